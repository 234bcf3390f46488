package unnamed;

/**
 * The message that MessageLite holds as its extension. Its fields are read nowhere in unnamed/.
 */
public final class ExtensionMessage {
}
