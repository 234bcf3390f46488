package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * A RemoteClientBase whose service is a RemoteServiceProxy for one interface descriptor.
 */
public class RemoteServiceClient extends RemoteClientBase {
    public final String descriptor;

    public RemoteServiceClient(String descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    protected IInterface createService(IBinder binder) {
        return new RemoteServiceProxy(binder, descriptor);
    }
}
