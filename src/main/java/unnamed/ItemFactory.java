package unnamed;

/**
 * Makes the rows of the store locator's favourites list (kind 19). The store has no favourite
 * stores to offer yet, so the list stays empty.
 */
public final class ItemFactory {

    public final int kind;

    public ItemFactory(int kind) {
        this.kind = kind;
    }
}
