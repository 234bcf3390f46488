package unnamed;

import android.os.RemoteException;

/**
 * Registers a listener proxy with the measurement service once the client is bound (queued by
 * TypedHolder3.addListener when the service isn't there yet). The kind is the caller's (3).
 */
public final class RegisterListenerTask implements Runnable {

    public final MeasurementClient client;
    public final EventListenerProxy proxy;
    public final int kind;

    public RegisterListenerTask(MeasurementClient client, EventListenerProxy proxy, int kind) {
        this.client = client;
        this.proxy = proxy;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            client.service.registerOnMeasurementEventListener(proxy);
        } catch (RemoteException e) {
            // The service went away; the proxy stays in the client's list for the next bind.
        }
    }
}
