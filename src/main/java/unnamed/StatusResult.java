package unnamed;

/**
 * The status of a finished request: its response code, its message and the developer's message.
 */
public class StatusResult {

    public int code;
    public String message;
    public String debugMessage;

    public StatusResult() {
    }

    public StatusResult(int code, String message, String debugMessage) {
        this.code = code;
        this.message = message;
        this.debugMessage = debugMessage;
    }
}
