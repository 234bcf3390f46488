package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cyvabex.app.Main.BagActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.app.Main.NotificationsActivity;

/**
 * The shell's toolbar and update-dialog buttons: kind 0 the notifications button opens
 * NotificationsActivity, 1 the bag button opens BagActivity, 2 the "update" button of the
 * forced-update dialog opens the app's page in the store app (the dialog stays up, as it can't
 * be cancelled).
 */
public final class NavigationClickListener implements View.OnClickListener {

    private final NavigationActivity host;
    private final int kind;

    public NavigationClickListener(NavigationActivity host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                host.startActivity(new Intent(host, NotificationsActivity.class));
                break;
            case 1:
                host.startActivity(new Intent(host, BagActivity.class));
                break;
            default:
                openStorePage(host);
                break;
        }
    }

    /**
     * Opens this app's page in the store app, or in the browser when no store app is installed.
     */
    public static void openStorePage(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
