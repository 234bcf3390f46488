/*
 * Wraps a type parameter so that it appears as a copy inside another declaration. Nearly every
 * query forwards to the wrapped parameter. The containing declaration is replaced, the index is
 * shifted by a fixed offset, and the parameter always reports itself as captured from an outer
 * declaration.
 */
package unnamed;

import java.util.List;

public final class InnerCopyTypeParameter implements TypeParameterNode {
   public final TypeParameterNode delegate;
   public final DeclarationNode containingDeclaration;
   public final int indexOffset;

   @Override
   public final TypeParameterNode getOriginal() {
      // Returns the delegate's original, so this wrapper never reports itself as the original.
      return this.delegate.getOriginal();
   }

   public InnerCopyTypeParameter(TypeParameterNode delegate, DeclarationNode containingDeclaration, int indexOffset) {
      this.delegate = delegate;
      this.containingDeclaration = containingDeclaration;
      this.indexOffset = indexOffset;
   }

   @Override
   public final StorageProvider getStorageProvider() {
      return this.delegate.getStorageProvider();
   }

   @Override
   public final boolean isReified() {
      return this.delegate.isReified();
   }

   @Override
   public final boolean isCapturedFromOuterDeclaration() {
      return true;
   }

   @Override
   public final int getVariance() {
      return this.delegate.getVariance();
   }

   @Override
   public final DeclarationNode getContainingDeclaration() {
      return this.containingDeclaration;
   }

   @Override
   public final TypeConstructorNode getTypeConstructor() {
      return this.delegate.getTypeConstructor();
   }

   @Override
   public final AnnotationSet getAnnotations() {
      return this.delegate.getAnnotations();
   }

   @Override
   public final int getIndex() {
      // Shifts the delegate's position; for example, delegate index 1 with offset 2 gives 3.
      return this.indexOffset + this.delegate.getIndex();
   }

   @Override
   public final Name getName() {
      return this.delegate.getName();
   }

   @Override
   public final List getUpperBounds() {
      return this.delegate.getUpperBounds();
   }

   @Override
   public final SourceInfo getSource() {
      return this.delegate.getSource();
   }

   @Override
   public final Object accept(DeclarationNodeVisitor visitor, Object data) {
      // Dispatch goes through the delegate's accept, not through this wrapper.
      return this.delegate.accept(visitor, data);
   }

   @Override
   public final String toString() {
      return this.delegate + "[inner-copy]";
   }

   @Override
   public final SimpleTypeNode getDefaultType() {
      return this.delegate.getDefaultType();
   }
}
