package unnamed;

import java.util.List;

/**
 * Logs one event at a level (1 to 5) with up to three arguments; severe and raw pick the log target
 * within a level (MultiTypeHandler with an EventHub payload).
 */
public interface EventLogger {

    void dispatchEvent(int eventType, String message, List args, boolean isSevere, boolean isRaw);
}
