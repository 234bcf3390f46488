package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * A client of a bound remote service. connect stores the service interface made from the binder;
 * getService hands it out and throws while the client is not connected.
 */
public abstract class RemoteClientBase {
    private IInterface service;

    protected abstract IInterface createService(IBinder binder);

    public void connect(IBinder binder) {
        this.service = createService(binder);
    }

    public void disconnect() {
        this.service = null;
    }

    public boolean isConnected() {
        return service != null;
    }

    public IInterface getService() {
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }
}
