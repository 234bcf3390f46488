package unnamed;

/**
 * Told which shipping option the shopper picked in the delivery step's list.
 */
public interface ShippingSelectionListener {

    void onShippingSelected(int selectedIndex, ShippingOption option);
}
