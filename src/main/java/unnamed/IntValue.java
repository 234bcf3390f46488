package unnamed;

/**
 * A character matcher: the separators MultiTypeHandler.tokenize splits a text at.
 */
public interface IntValue {

    boolean matches(char c);
}
