package unnamed;

import android.os.Bundle;

/**
 * Passes events from the measurement service to one MeasurementListener (the service side holds
 * the proxy, the app side the listener).
 */
public final class EventListenerProxy {

    public final MeasurementListener listener;

    public EventListenerProxy(MeasurementListener listener) {
        this.listener = listener;
    }

    public void onEvent(String origin, String name, Bundle params, long timestampMillis) {
        listener.onEvent(origin, name, params, timestampMillis);
    }
}
