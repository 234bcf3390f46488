package unnamed;

/**
 * The constructor of the types that a type parameter or a class stands for, as the reflection
 * library describes it; InnerCopyTypeParameter only hands it on, so its use shows no member.
 */
public interface TypeConstructorNode {
}
