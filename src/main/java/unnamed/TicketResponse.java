package unnamed;

/**
 * Reply of createZendeskTicket. ticket is null when no ticket was created; the contact screens
 * only test it and hand it to the confirmation screen.
 */
public class TicketResponse {
    TicketResponse.Ticket ticket;

    public final TicketResponse.Ticket getTicket() {
        return this.ticket;
    }

    public static class Ticket {
        /** The desk's ticket number, shown on the "ticket sent" screen. */
        Long id;
        String subject;
        String status;

        public final Long getId() {
            return this.id;
        }
    }
}
