package unnamed;

/**
 * The message that MessageLite holds as its fields. Its fields are read nowhere in unnamed/.
 */
public final class FieldsMessage {
}
