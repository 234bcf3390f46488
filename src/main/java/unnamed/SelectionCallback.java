package unnamed;

/**
 * Marks the screen that hosts the selectable product rows of a contact message
 * (ContactMessageFragmentPrivate); the rows keep their selection on the items themselves.
 */
public interface SelectionCallback {
}
