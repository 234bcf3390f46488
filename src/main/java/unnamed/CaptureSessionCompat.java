package unnamed;

import java.util.concurrent.Executor;

/**
 * The camera library's synchronized capture session, the kind of CaptureSessionImpl that
 * DispatchRunnable kind 8 closes.
 */
public final class CaptureSessionCompat extends CaptureSessionImpl {

    public CaptureSessionCompat(SessionRegistry registry, Executor executor) {
        super(registry, executor);
    }
}
