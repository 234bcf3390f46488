package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * What the contact screens hand to each other. It is kept in the activity's ViewModelStore, so
 * the forms, the order and message steps and the "ticket sent" screen all see one instance.
 */
public class ContactViewModel extends ViewModel {

    /** The support desk's user the ticket is filed for (reply of "getOrCreateZenDeskUser"). */
    public final MutableLiveData<ZendeskUserResponse.User> zendeskUser = new MutableLiveData<>();
    /** The ticket just created; the confirmation screen shows it. */
    public final MutableLiveData<TicketResponse.Ticket> createdTicket = new MutableLiveData<>();
    /** The order the private contact is about (set by the order screens, refreshed by its detail). */
    public final MutableLiveData<Order> selectedOrder = new MutableLiveData<>();
    /** The topic picked on the order step; the message step shapes its form by its name. */
    public final MutableLiveData<ZenDeskTopic> selectedTopic = new MutableLiveData<>();
    /** The phone typed on the private form, without the "+52" prefix the requests add. */
    public final MutableLiveData<String> phone = new MutableLiveData<>();
}
