package unnamed;

import com.cyvabex.app.MyApplication;

import java.util.ArrayList;

/**
 * Events of the push service (PendingCall) kept in arrival order until the app can take them;
 * application is set once it can (PushTokenManager.flushPending replays the kept ones to it).
 */
public final class PendingQueue {

    public final ArrayList<PendingCall> items = new ArrayList<>();
    public MyApplication application;
}
