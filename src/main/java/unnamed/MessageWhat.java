package unnamed;

import android.util.Log;

/**
 * A note the push service posts on its handler when a call had nothing to do, by code: 10, no
 * request was needed (the push token was already sent, or a click came without a session id).
 * It only logs, so the order of the service's work can be followed in the log.
 */
public final class MessageWhat implements Runnable {

    public static final int NOTHING_TO_SEND = 10;

    public final int what;

    public MessageWhat(int what) {
        this.what = what;
    }

    @Override
    public void run() {
        Log.d("PushTokenManager", what == NOTHING_TO_SEND ? "Nothing to send" : "Message " + what);
    }
}
