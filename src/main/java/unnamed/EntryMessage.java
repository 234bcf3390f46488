package unnamed;

/**
 * The message of MessageLite's entries, that its schema names by class. Its fields are read nowhere
 * in unnamed/.
 */
public final class EntryMessage {
}
