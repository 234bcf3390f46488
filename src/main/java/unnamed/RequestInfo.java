package unnamed;

/**
 * What a request to the remote measurement service says about the app: its package, and whether
 * the app instance id may be sent with it.
 */
public final class RequestInfo {

    public final String packageName;
    public final boolean withInstanceId;

    public RequestInfo(String packageName, boolean withInstanceId) {
        this.packageName = packageName;
        this.withInstanceId = withInstanceId;
    }
}
