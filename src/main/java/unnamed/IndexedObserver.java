package unnamed;

import androidx.lifecycle.Observer;

import com.cyvabex.app.Main.NavigationActivity;

/**
 * Observes the shared view model's state for the shell (kind 11): any screen that changes what
 * the toolbar shows (NotificationsActivity after the news are read) posts to it, and the shell
 * redraws its notification dot from the session.
 */
public final class IndexedObserver implements Observer<Object> {

    private final int kind;
    private final NavigationActivity host;

    public IndexedObserver(int kind, NavigationActivity host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onChanged(Object state) {
        if (kind == 11 && host.notificationDotContainer != null) {
            host.updateNotificationDot();
        }
    }
}
