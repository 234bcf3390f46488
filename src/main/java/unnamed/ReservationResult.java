package unnamed;

/**
 * The store's answer to an event reservation (buyTicket): whether it was made and the message to
 * show.
 */
public class ReservationResult {

    private boolean success;
    private String message;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
