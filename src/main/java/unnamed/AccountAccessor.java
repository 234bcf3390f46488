package unnamed;

import android.os.IInterface;

/**
 * The Play services account accessor ("com.google.android.gms.common.internal.IAccountAccessor")
 * that a signed-in client hands to its API (ActionRunnable kind 9): in process, or a RemoteProxy.
 */
public interface AccountAccessor extends IInterface {
}
