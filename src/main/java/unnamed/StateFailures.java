package unnamed;

/**
 * The outlined throw of a check that something the caller needs is there (the camera library's
 * use case without an option unpacker): the message is the text and the name of what lacks it.
 */
public final class StateFailures {

    private StateFailures() {
    }

    public static void raiseMissing(String message, String name) {
        throw new IllegalStateException(message + name);
    }
}
