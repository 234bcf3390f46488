package unnamed;

import java.util.List;

/**
 * A support ticket as the contact screens send it ("ticket" of createZendeskTicket's body):
 * subject, first comment, custom fields, the desk user as requester and submitter, and tags.
 */
public class ZendeskTicket {

    String subject;
    TicketDescription comment;
    List<ZendeskCustomField> customFields;
    Long requesterId;
    Long submitterId;
    List<TicketTag> tags;

    public ZendeskTicket(String subject, TicketDescription comment, List<ZendeskCustomField> customFields, Long requesterId, Long submitterId, List<TicketTag> tags) {
        this.subject = subject;
        this.comment = comment;
        this.customFields = customFields;
        this.requesterId = requesterId;
        this.submitterId = submitterId;
        this.tags = tags;
    }
}
