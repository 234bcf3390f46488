package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The remote sign-in service seen through its binder: transact sends a parcel that starts with the
 * interface token (descriptor) under a transaction code, one way, and recycles it.
 */
public class SignInService {

    public final IBinder remote;
    public final String descriptor;

    public SignInService(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public void transact(Parcel data, int code) throws RemoteException {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
