package unnamed;

import java.util.LinkedHashSet;

/**
 * The camera library's internal list of capture sessions: the ones that are closing, in the
 * order they began to close, changed under lock.
 */
public final class SessionRegistry {

    public final Object lock = new Object();
    public final LinkedHashSet<CaptureSessionImpl> closingSessions = new LinkedHashSet<>();
}
