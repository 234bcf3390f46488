/*
 * Holds a shared atomic counter seeded from the milliseconds since boot, truncated to an int.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class IdGenerator {
    public static final AtomicInteger idCounter = new AtomicInteger((int) SystemClock.elapsedRealtime());
}
