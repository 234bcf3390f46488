/*
 * Shows an in-app message dialog on the current activity, at most one at a time. display looks for
 * a dialog fragment with a fixed tag and checks the pending flag. If neither is set, it marks a
 * display pending and posts a MessageDisplayTask with this displayer and the message values to the
 * environment's handler.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class InAppMessageDisplayer {
    public final ActivityTracker activityTracker;
    public final Dispatcher dispatcher;
    public final Environment environment;
    public final Notifier notifier;
    public boolean pending;

    public InAppMessageDisplayer(Environment environment2, Notifier notifier2, Dispatcher dispatcher2, ActivityTracker activityTracker2) {
        this.environment = environment2;
        this.notifier = notifier2;
        this.dispatcher = dispatcher2;
        this.activityTracker = activityTracker2;
    }

    public final void display(String str, String str2, String str3, String str4, long j, String str5) {
        Fragment fragment;
        FragmentManager supportFragmentManager;
        Activity activity = this.activityTracker.getCurrentActivity();
        if (activity instanceof FragmentActivity) {
            supportFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        } else {
            supportFragmentManager = null;
        }
        if (supportFragmentManager != null) {
            fragment = supportFragmentManager.findFragmentByTag("MOBILE_ENGAGE_IAM_DIALOG_TAG");
        } else {
            fragment = null;
        }
        // Show at most one in-app dialog at a time
        if (fragment == null && !this.pending) {
            this.pending = true;
            this.environment.handler.post(new MessageDisplayTask(this, str, str2, str3, str4, str5, j));
        }
    }
}
