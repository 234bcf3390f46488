package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * The Play Store's install referrer service as the measurement core calls it (ActionRunnable kind
 * 11): the referrer details for the package named in params, or null.
 */
public interface ReferrerService {

    Bundle getReferrer(Bundle params) throws RemoteException;
}
