/*
 * Draws two independent random sampling buckets in [0.0, 1.0), one for traces and one for
 * fragments. It also builds a trace TokenBucket and a network TokenBucket that share the same
 * rate, clock and config. isComplete looks only at the first session's verbosity.
 */
package unnamed;

import android.content.Context;

import java.util.Random;

public final class TraceSampler {
    public final double traceBucket;
    public final double fragmentBucket;
    public final PerfConfig configManager;
    public TokenBucket traceLogger;
    public TokenBucket networkLogger;

    public TraceSampler(Context context, RateSpec rate) {
        Clock logger = new Clock(12);
        double nextDouble = new Random().nextDouble();
        double nextDouble2 = new Random().nextDouble();
        PerfConfig configManager = PerfConfig.getInstance();
        this.traceLogger = null;
        this.networkLogger = null;
        // Random.nextDouble returns values in this range, so these checks pass. If one failed and
        // ErrorUtils.fail returned, throw null would raise a NullPointerException.
        if (!(0.0d <= nextDouble && nextDouble < 1.0d)) {
            ErrorUtils.fail("Sampling bucket ID should be in range [0.0, 1.0).");
            throw null;
        }
        if (!(0.0d <= nextDouble2 && nextDouble2 < 1.0d)) {
            ErrorUtils.fail("Fragment sampling bucket ID should be in range [0.0, 1.0).");
            throw null;
        }
        this.traceBucket = nextDouble;
        this.fragmentBucket = nextDouble2;
        this.configManager = configManager;
        this.traceLogger = new TokenBucket(rate, logger, this.configManager, "Trace");
        this.networkLogger = new TokenBucket(rate, logger, this.configManager, "Network");
        ContextCache.init(context);
    }

    /**
     * True only when the list is non-empty and its first session has a verbosity count above 0 and
     * a verbosity of 2; later sessions are ignored.
     */
    public static boolean isComplete(SessionList sessions) {
        return sessions.size() > 0
                && ((PerfSession) sessions.get(0)).verbosityCount() > 0
                && ((PerfSession) sessions.get(0)).verbosity() == 2;
    }

}
