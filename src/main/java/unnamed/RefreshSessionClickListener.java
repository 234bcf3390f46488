/*
 * Starts the next screen for a click on RefreshSessionActivity, chosen by kind; only kind 1 has an
 * action, and a click of any other kind does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cyvabex.app.Login.RecoverPassword;
import com.cyvabex.app.Main.RefreshSessionActivity;

/** The click listener of RefreshSessionActivity: 1 "forgot my password" opens the password recovery. */
public final class RefreshSessionClickListener implements View.OnClickListener {

    private final RefreshSessionActivity activity;
    private final int kind;

    public RefreshSessionClickListener(RefreshSessionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            // The activity is not finished here, so it stays below the recovery screen and backing
            // out returns to it.
            activity.startActivity(new Intent(activity, RecoverPassword.class));
        }
    }
}
