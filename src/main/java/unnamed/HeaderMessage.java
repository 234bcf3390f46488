package unnamed;

/**
 * The message that MessageLite holds as its header. Its fields are read nowhere in unnamed/.
 */
public final class HeaderMessage {
}
