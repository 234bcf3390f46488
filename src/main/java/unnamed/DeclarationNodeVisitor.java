package unnamed;

/**
 * A visitor of the reflection library's declarations, with data of its own; InnerCopyTypeParameter
 * only hands it on, so its use shows no member.
 */
public interface DeclarationNodeVisitor {
}
