package unnamed;

import android.os.IBinder;

/**
 * The ServiceProxy a RemoteServiceClient talks through once connected.
 */
public class RemoteServiceProxy extends ServiceProxy {
    public RemoteServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
