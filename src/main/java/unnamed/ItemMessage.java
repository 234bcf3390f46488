package unnamed;

/**
 * The message of MessageLite's items, that its schema names by class. Its fields are read nowhere
 * in unnamed/.
 */
public final class ItemMessage {
}
