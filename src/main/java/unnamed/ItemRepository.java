package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The addresses screens' shared state, kept in the activity's store so the list and the form see
 * the same instance. The address list posts the address the user taps into liveData; the list
 * screen (FragmentObserver kind 0) then puts it into item and opens the form in update mode,
 * and the form (EditAddressFragment) fills its fields from item.
 */
public class ItemRepository extends ViewModel {

    /** The tapped address of the list, or null. */
    public final MutableLiveData<AddressRecord> liveData = new MutableLiveData<>();
    /** The same live value as liveData, under the name the address rows publish to. */
    public final MutableLiveData<AddressRecord> selection = liveData;
    /** The address being edited, or null while a new one is made. */
    public final MutableLiveData<AddressRecord> item = new MutableLiveData<>();
}
