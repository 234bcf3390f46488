package unnamed;

/**
 * An app event about the session, posted on the EventBus so that any screen still listening can
 * react. RefreshSessionActivity posts SIGNED_OUT (1) when the user leaves the renew-session
 * screen and is signed out.
 */
public class SessionEvent {

    public static final int SIGNED_OUT = 1;

    public final int kind;

    public SessionEvent(int kind) {
        this.kind = kind;
    }
}
