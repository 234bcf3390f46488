package unnamed;

/**
 * What went wrong with a request: the message, the developer's message and the response code.
 */
public final class ErrorDetails {

    public final String message;
    public final String debugMessage;
    public final int code;

    public ErrorDetails(String message, String debugMessage, int code) {
        this.message = message;
        this.debugMessage = debugMessage;
        this.code = code;
    }
}
