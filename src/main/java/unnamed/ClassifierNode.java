package unnamed;

/**
 * A declaration that classifies types (a class or a type parameter); getOriginal is the
 * declaration it was copied from, or itself.
 */
public interface ClassifierNode {

    ClassifierNode getOriginal();
}
