package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The bag's view model (BagActivity keeps it in the application's store, so it outlives the
 * screen). loadCart fetches the order form of the session and publishes it in
 * repository.cartData, which cart points at; a session without an order form yet gets a new,
 * empty one, whose id is kept in the session (and saved as "orderId"). A failed request publishes
 * nothing, so the bag keeps what it showed.
 */
public class AddToBagViewModel extends ViewModel {

    /** The supplier path value of the order-form requests. */
    static final String SUPPLIER = "examplestore";

    public final Repository repository = new Repository();
    /** The order form the bag observes; BagActivity points it at repository.cartData. */
    public CartLiveData cart;

    public void loadCart(String orderFormId) {
        final SessionManager session = SessionManager.getInstance();
        VtexStoreService service = AppConfig.getInstance().service;
        if (orderFormId == null || orderFormId.isEmpty()) {
            service.createOrderForm(session.apiKey, session.token, SUPPLIER, new JsonObject()).enqueue(new Callback<Cart>() {
                @Override
                public void onResponse(Call<Cart> call, Response<Cart> response) {
                    Cart created = response.body();
                    if (response.isSuccessful() && created != null) {
                        session.orderFormId = created.getOrderFormId();
                        SessionManager.save(session.context, created.getOrderFormId(), "orderId");
                        publish(created);
                    }
                }

                @Override
                public void onFailure(Call<Cart> call, Throwable t) {
                }
            });
            return;
        }
        service.getOrderForm(session.apiKey, session.token, SUPPLIER, orderFormId).enqueue(new Callback<Cart>() {
            @Override
            public void onResponse(Call<Cart> call, Response<Cart> response) {
                if (response.isSuccessful() && response.body() != null) {
                    publish(response.body());
                }
            }

            @Override
            public void onFailure(Call<Cart> call, Throwable t) {
            }
        });
    }

    private void publish(Cart loaded) {
        ((CartLiveData) repository.cartData).update(loaded);
    }

    /** Where the bag's order form is published. */
    public static final class Repository {
        public final MutableLiveData<Cart> cartData = new CartLiveData();
    }
}
