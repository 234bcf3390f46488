package unnamed;

import java.util.concurrent.Executor;

/**
 * The camera library's internal capture session as DispatchRunnable kinds 7 and 8 use it:
 * sessionWrapper holds the platform session once openCaptureSession has run (null before), the
 * registry keeps the sessions that are closing, and executor is the camera's executor that the
 * end of a close runs on.
 */
public class CaptureSessionImpl {

    public CaptureSessionHandle sessionWrapper;
    public final SessionRegistry registry;
    public final Executor executor;

    public CaptureSessionImpl(SessionRegistry registry, Executor executor) {
        this.registry = registry;
        this.executor = executor;
    }

    /** A closed session is no longer one that is closing. */
    public void onSessionClosed(CaptureSessionImpl session) {
        synchronized (registry.lock) {
            registry.closingSessions.remove(session);
        }
    }
}
