package unnamed;

/**
 * Reply of createOrUpdateZendeskUser: the support user the contact ticket is filed for.
 */
public class ZendeskUserResponse {
    ZendeskUserResponse.User user;

    public final ZendeskUserResponse.User getUser() {
        return this.user;
    }

    /**
     * Its id is sent as both requester and submitter of the ticket.
     */
    public static class User {
        Long id;

        public final Long getId() {
            return this.id;
        }
    }
}
