package unnamed;

/**
 * The log targets of the analytics runtime; warning takes messages that an event was dropped.
 */
public final class AnalyticsLogger {

    public ConnectionSpecSelector warning;
    public boolean initialized;
}
