package unnamed;

/**
 * Thrown by a builder's build() where the message lacks a field that it requires.
 */
public final class MessageNotInitializedException extends RuntimeException {

    public MessageNotInitializedException() {
        super("Message was missing required fields.");
    }
}
