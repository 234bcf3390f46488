package unnamed;

/**
 * The per-version part of InsetsState: whether the insets were already consumed.
 */
public class InsetsImpl {

    public boolean consumed;

    public boolean isConsumed() {
        return consumed;
    }
}
