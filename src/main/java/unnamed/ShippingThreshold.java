package unnamed;

/**
 * One free-shipping threshold of the store (SessionManager.thresholds): a bag whose total reaches
 * amount ships free. The amount is in whole pesos, not hundredths.
 */
public class ShippingThreshold {

    Double amount;

    public ShippingThreshold(Double amount) {
        this.amount = amount;
    }

    public final Double getAmount() {
        return amount;
    }
}
