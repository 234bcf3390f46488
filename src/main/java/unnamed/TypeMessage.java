package unnamed;

/**
 * The message of a type that a DeclarationMessage names (its item and extra values). Its fields
 * are not read anywhere in unnamed/, so it holds only what its parser kept.
 */
public final class TypeMessage extends GeneratedProtoMessage {

    public static final TypeMessage DEFAULT_INSTANCE = new TypeMessage();

    /** A builder that holds a copy of prototype, to merge other values into. */
    public static TypeMessageBuilder newBuilder(TypeMessage prototype) {
        TypeMessageBuilder builder = new TypeMessageBuilder();
        builder.mergeFrom(prototype);
        return builder;
    }
}
