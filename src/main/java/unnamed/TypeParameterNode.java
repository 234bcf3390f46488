package unnamed;

import java.util.List;

/**
 * A type parameter of a declaration as the reflection library describes it: its name, index and
 * variance, whether it is reified or captured from an outer declaration, its upper bounds, the
 * declaration that holds it, and the parts every descriptor has (original, annotations, source,
 * a visitor's entry). InnerCopyTypeParameter is one that an inner class copies from its outer one.
 */
public interface TypeParameterNode {

    TypeParameterNode getOriginal();

    StorageProvider getStorageProvider();

    boolean isReified();

    boolean isCapturedFromOuterDeclaration();

    int getVariance();

    DeclarationNode getContainingDeclaration();

    TypeConstructorNode getTypeConstructor();

    AnnotationSet getAnnotations();

    int getIndex();

    Name getName();

    List getUpperBounds();

    SourceInfo getSource();

    Object accept(DeclarationNodeVisitor visitor, Object data);

    SimpleTypeNode getDefaultType();
}
