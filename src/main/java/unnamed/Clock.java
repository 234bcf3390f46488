package unnamed;

/**
 * Small classes of the performance library that R8 merged into one, told apart by kind; kind 12
 * is the clock that TraceSampler's rate limiters read the time from.
 */
public final class Clock {

    public final int kind;

    public Clock(int kind) {
        this.kind = kind;
    }
}
