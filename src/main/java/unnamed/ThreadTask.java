package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * One per-user task run by ThreadHelper after a sign-in or sign-up, told apart by kind: 0
 * identifies the user's contact (contact field id and value) for the app's messaging, 1 sets the
 * value as the analytics user id (a null value clears it).
 */
public final class ThreadTask implements Runnable {

    private final int contactFieldId;
    private final String value;
    private final int kind;

    public ThreadTask(int contactFieldId, String value, int kind) {
        this.contactFieldId = contactFieldId;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ThreadHelper.contactFieldId = contactFieldId;
                ThreadHelper.contact = value;
                break;
            default:
                FirebaseAnalytics.getInstance(FirebaseApp.getInstance().getApplicationContext()).setUserId(value);
                break;
        }
    }
}
