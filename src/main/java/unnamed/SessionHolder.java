package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The state behind a result observer (ResponseHandler kind 2): while active, a finished result
 * (one with data, or the "no data" code 5) is passed to the listener; once deactivated, later
 * results are dropped.
 */
public final class SessionHolder {

    public final AtomicBoolean active = new AtomicBoolean(true);
    public ResultListener listener;

    public SessionHolder(ResultListener listener) {
        this.listener = listener;
    }

    /** Stops passing results on; the observer may still be attached. */
    public void deactivate() {
        active.set(false);
    }
}
