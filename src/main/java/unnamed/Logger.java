package unnamed;

/**
 * Writes a LogEntry to the error channel: "Class.method" followed by its values, and the
 * throwable's text when there is one.
 */
public final class Logger {

    private Logger() {
    }

    public static void log(LogEntry entry) {
        String where = entry.source.getSimpleName() + "." + entry.operation;
        Object details = entry.thrown == null ? entry.params : entry.params + " " + entry.thrown;
        Logs.errorChannel.log(where, details);
    }
}
