package unnamed;

/**
 * The connection the measurement core opens to the Play Store's install referrer service
 * (ActionRunnable kind 11): the package whose referrer is asked for, and owner, the DispatchAdapter
 * in its install referrer role (target the measurement core).
 */
public final class ReferrerConnection {

    public final String packageName;
    public final Object owner;

    public ReferrerConnection(String packageName, Object owner) {
        this.packageName = packageName;
        this.owner = owner;
    }
}
