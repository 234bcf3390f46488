package unnamed;

/**
 * A type as the reflection library describes it (here a type parameter's default type);
 * InnerCopyTypeParameter only hands it on, so its use shows no member.
 */
public interface SimpleTypeNode {
}
