package unnamed;

import java.util.Map;

/**
 * One record for Logger: the class and the method it comes from, its named values (such as the
 * intent and the exception of a failed launch) and a throwable, which may be null.
 */
public final class LogEntry {

    public final Class source;
    public final String operation;
    public final Map params;
    public final Throwable thrown;

    public LogEntry(Class source, String operation, Map params, Throwable thrown) {
        this.source = source;
        this.operation = operation;
        this.params = params;
        this.thrown = thrown;
    }
}
