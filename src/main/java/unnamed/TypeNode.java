package unnamed;

/**
 * A type, seen through its constructor: the declaration it is built from and the supertypes that
 * constructor has.
 */
public interface TypeNode {

    Constructor getConstructor();

    /** What a type is made from. */
    interface Constructor {
        /** The declaring class or type parameter; null for a type without one. */
        ClassifierNode getDeclaration();

        Iterable getSupertypes();
    }
}
