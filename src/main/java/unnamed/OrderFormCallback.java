package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes the reply of createOrderForm when a product list's size sheet adds to a bag that does not
 * exist yet (ClickHandler kinds 12, 14 and 16). The new order form becomes the session's bag, as
 * the bag screen keeps it (orderFormId, saved as "orderId", the cart and its line count), and then
 * the adapter that asked adds the chosen size to it. A failed or empty reply adds nothing.
 */
public final class OrderFormCallback implements Callback<Cart> {

    /** The list that asked: a ProductSliderAdapter, ProductAdapter or ProductSliderAdapter2. */
    public final Object adapter;

    public OrderFormCallback(Object adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(Call<Cart> call, Response<Cart> response) {
        Cart cart = response.body();
        if (!response.isSuccessful() || cart == null) {
            return;
        }
        SessionManager session = SessionManager.getInstance();
        session.orderFormId = cart.getOrderFormId();
        SessionManager.save(session.context, cart.getOrderFormId(), "orderId");
        session.cart = cart;
        // The count is kept as text, so three lines give "3".
        session.bagCount = "" + (cart.getItems() == null ? 0 : cart.getItems().size());
        if (adapter instanceof ProductSliderAdapter) {
            ((ProductSliderAdapter) adapter).addSelectedSizeToCart();
        } else if (adapter instanceof ProductAdapter) {
            ((ProductAdapter) adapter).addToBag();
        } else if (adapter instanceof ProductSliderAdapter2) {
            ((ProductSliderAdapter2) adapter).addSelectedToCart();
        }
    }

    @Override
    public void onFailure(Call<Cart> call, Throwable t) {
    }
}
