/*
 * Supplies random numbers from the calling thread's ThreadLocalRandom, so each thread draws from
 * its own generator without shared locking.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomSourceBase {
    @Override
    public final double nextDouble2() {
        // Returns a value from 0 inclusive up to 1 exclusive.
        return ThreadLocalRandom.current().nextDouble(1.0d);
    }

    @Override
    public final int nextInt2(int from, int until) {
        // from is inclusive and until exclusive. ThreadLocalRandom throws IllegalArgumentException
        // when from is not less than until.
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public final Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }
}
