package unnamed;

import android.os.IBinder;

/**
 * The account half of a SignInResponse: whether the account could be resolved, and the binder of
 * the account accessor when it could.
 */
public final class AccountResult {

    public final ConnectionStatus connectionResult;
    public final IBinder accessorBinder;

    public AccountResult(ConnectionStatus connectionResult, IBinder accessorBinder) {
        this.connectionResult = connectionResult;
        this.accessorBinder = accessorBinder;
    }
}
