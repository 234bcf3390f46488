package unnamed;

/**
 * The tag every ticket from the app carries, so the desk can tell the channel the ticket came
 * from.
 */
public class TicketTag {

    String name = "app_android";

    public final String getName() {
        return name;
    }
}
