package unnamed;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

/**
 * Kind 9: the answer to the home's notification permission request (HomeFragment asks once, on
 * Android 13 and later). Android keeps the grant itself; the answer is logged and kept in
 * notificationsAllowed for the rest of the run (null until the user has answered).
 */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public static Boolean notificationsAllowed;

    public final int kind;

    public PermissionResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        if (kind == 9) {
            notificationsAllowed = granted;
            Log.i("HomeFragment", "Notification permission " + (Boolean.TRUE.equals(granted) ? "granted" : "denied"));
        }
    }
}
