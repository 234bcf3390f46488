package unnamed;

import java.io.Serializable;

/**
 * The price and stock of a product variant at one seller (Seller.getOffer()): price is what the
 * customer pays, listPrice the price before discounts, in currency units.
 */
public class CommercialOffer implements Serializable {
    Double price;
    Double listPrice;
    Double priceWithoutDiscount;
    Double regularPrice;
    boolean available;

    public final Double getPrice() {
        return this.price;
    }

    public final Double getListPrice() {
        return this.listPrice;
    }

    public final Double getPriceWithoutDiscount() {
        return this.priceWithoutDiscount;
    }

    public final Double getRegularPrice() {
        return this.regularPrice;
    }

    public final boolean isAvailable() {
        return this.available;
    }
}
