package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The performance library's trace as DispatchAdapter.buildMetric (kind 14) reads it: a named span
 * of work with its start and end times, its counters by name, the traces nested in it, its
 * attributes and the sessions it ran in. The library's own class keeps these members private, so
 * the merged builder needs this form of it.
 */
public final class Trace {

    /** The trace's name. */
    public final String Z;
    /** Counters by name. */
    public final Map<String, CounterEntry> y0 = new ConcurrentHashMap<>();
    /** Traces started inside this one, in the order they started. */
    public final ArrayList<Trace> B0 = new ArrayList<>();
    /** The sessions the trace ran in; readers copy it while holding its monitor. */
    public final List<SessionRecord> A0 = Collections.synchronizedList(new ArrayList<>());
    /** Set by start and stop; null until then. */
    public Timer E0;
    public Timer F0;
    private final Map<String, String> attributes = new ConcurrentHashMap<>();

    public Trace(String name) {
        this.Z = name;
    }

    public void start() {
        E0 = new Timer();
    }

    public void stop() {
        F0 = new Timer();
    }

    public Map<String, String> getAttributes() {
        return new HashMap<>(attributes);
    }

    /**
     * A point in time: s is the wall clock in microseconds, which a trace reports as its start;
     * durations come from the monotonic clock, so a wall clock change does not bend them.
     */
    public static final class Timer {
        public final long s;
        private final long elapsedMicros;

        public Timer() {
            this.s = System.currentTimeMillis() * 1000L;
            this.elapsedMicros = System.nanoTime() / 1000L;
        }

        /** Microseconds from this point to end. */
        public long c(Timer end) {
            return end.elapsedMicros - this.elapsedMicros;
        }
    }
}
