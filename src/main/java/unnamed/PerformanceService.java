package unnamed;

/**
 * The performance-monitoring component that PerformanceInitializer looks up from the Firebase app's
 * components; it shares the process-wide PerfLogger.
 */
public final class PerformanceService {
    public static final PerfLogger logger = PerfLogger.getInstance();
}
