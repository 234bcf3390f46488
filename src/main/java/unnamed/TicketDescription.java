package unnamed;

/**
 * The first comment of a support ticket: the message the user typed.
 */
public class TicketDescription {

    String body;

    public TicketDescription(String body) {
        this.body = body;
    }

    public final String getBody() {
        return body;
    }
}
