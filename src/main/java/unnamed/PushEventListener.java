package unnamed;

import com.cyvabex.app.MyApplication;

/**
 * What the push service does for the app (PushTokenManager): send a new push token, stop the
 * pushes (unregister), track a tapped push, hand kept events to the app. dispatch is a token
 * handed over on the service's handler (ActionRunnable kind 8), sent like setToken.
 */
public interface PushEventListener {

    void unregister(ChatListenerHandler listener);

    void flushPending(MyApplication application);

    void setToken(String token);

    void onPushClicked(String sessionId);

    default void dispatch(String token) {
        setToken(token);
    }
}
