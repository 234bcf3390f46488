package unnamed;

/**
 * A class declaration; its type constructor lists its direct supertypes.
 */
public interface ClassNode extends ClassifierNode {

    TypeNode.Constructor getTypeConstructor();
}
