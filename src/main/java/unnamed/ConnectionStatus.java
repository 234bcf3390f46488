package unnamed;

/**
 * The outcome of connecting to a Play services API (ActionRunnable kinds 9 and 15): errorCode 0 is
 * success; 4 means sign-in is required; 7777 asks the caller to retry later.
 */
public final class ConnectionStatus {

    public final int errorCode;

    public ConnectionStatus(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "ConnectionStatus{errorCode=" + errorCode + "}";
    }
}
