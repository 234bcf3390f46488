package unnamed;

import androidx.lifecycle.Observer;

import com.cyvabex.app.Main.ui.perfil.contact.ContactFormSendFragment;

/**
 * Observer of the contact screens' view model. Kind 3: the "ticket sent" screen shows the number
 * of the ticket just created.
 */
public final class ResponseObserver implements Observer<Object> {

    public final int kind;
    public final Object host;

    public ResponseObserver(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onChanged(Object value) {
        ContactFormSendFragment fragment = (ContactFormSendFragment) host;
        TicketResponse.Ticket ticket = (TicketResponse.Ticket) value;
        if (ticket != null && ticket.getId() != null) {
            fragment.messageText.setText(fragment.getString(com.cyvabex.ck.R.string.contact_ticket_sent, ticket.getId()));
        }
    }
}
