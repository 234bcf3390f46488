package unnamed;

/**
 * A declaration (a class, a function, a property) as the reflection library describes it;
 * InnerCopyTypeParameter only hands it on, so its use shows no member.
 */
public interface DeclarationNode {
}
