package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * The local side of a remote binder service: the binder calls go to and the interface descriptor
 * written at the head of each call.
 */
public class ServiceProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public ServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
