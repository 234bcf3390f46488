package unnamed;

/**
 * A function object R8 merged from several lambdas, told apart by kind; SuspendUtils hands kind 7
 * to the suspending call it makes.
 */
public final class KeyedAction {
    public final int kind;

    public KeyedAction(int kind) {
        this.kind = kind;
    }
}
