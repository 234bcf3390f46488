package unnamed;

import java.util.Random;

/**
 * A random source backed by a java.util.Random (ThreadLocalRandomSource uses the thread's own);
 * the draws below read it unless a subclass has a faster way.
 */
public abstract class RandomSourceBase {
    public abstract Random getRandom();

    public double nextDouble2() {
        return getRandom().nextDouble();
    }

    public int nextInt2(int from, int until) {
        if (from >= until) {
            throw new IllegalArgumentException("Random range is empty: [" + from + ", " + until + ").");
        }
        return from + getRandom().nextInt(until - from);
    }
}
