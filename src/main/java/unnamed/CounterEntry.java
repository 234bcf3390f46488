package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A named counter of a performance trace; count may be added to from any thread.
 */
public final class CounterEntry {
    public final String name;
    public final AtomicLong count = new AtomicLong();

    public CounterEntry(String name) {
        this.name = name;
    }
}
