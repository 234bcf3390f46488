package unnamed;

/**
 * Gives the schema of the message classes it supports (TypedHolder3 asks two of them in turn).
 */
public interface MessageTypeFactory {

    boolean supportsType(Class type);

    MessageSchemaInfo getFactory(Class type);
}
