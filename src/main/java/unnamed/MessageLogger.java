package unnamed;

/**
 * Where a log target (ConnectionSpecSelector in its logger role) writes: the target's level and
 * severity flags, the message and up to three arguments.
 */
public interface MessageLogger {
    void log(int level, boolean severe, boolean raw, String message, Object arg1, Object arg2, Object arg3);
}
