package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * The bag's order form as the bag screen observes it: every reply that returns the order form
 * (loading it, changing a quantity, removing a line) is pushed in with update, and the observer
 * redraws the bag. update must run on the main thread (the request callbacks do).
 */
public class CartLiveData extends MutableLiveData<Cart> {

    public void update(Cart cart) {
        setValue(cart);
    }
}
