package unnamed;

import android.os.RemoteException;

/**
 * The remote measurement service a ServiceClient is connected to (ActionRunnable kind 14).
 */
public interface RemoteService {

    String getAppInstanceId(RequestInfo request) throws RemoteException;
}
