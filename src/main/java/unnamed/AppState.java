package unnamed;

import android.content.Context;

/**
 * The signed-in state the favourite toggles read: getInstance gives the app's SessionManager,
 * whose user is null for a guest and whose showLogin opens the login screen.
 */
public final class AppState {

    private AppState() {
    }

    public static SessionManager getInstance(Context context) {
        return SessionManager.getInstance(context);
    }
}
