package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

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
    /**
     * The ways to pay the price in instalments; null when the reply has none.
     */
    List<CommercialOffer.Installment> installments;
    /** The promotions that apply to this offer, as the product cards list them; may be null. */
    List<CommercialOffer.Teaser> teasers;
    /** The units in stock; null when the reply has no AvailableQuantity key. */
    @SerializedName(value = "availableQuantity", alternate = {"AvailableQuantity"})
    Integer availableQuantity;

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

    public final Integer getAvailableQuantity() {
        return this.availableQuantity;
    }

    public final boolean isAvailable() {
        return this.available;
    }

    /**
     * Never null: an offer without instalments gives an empty list.
     */
    public final List<CommercialOffer.Installment> getInstallments() {
        return this.installments != null ? this.installments : new ArrayList<>();
    }

    /**
     * Never null: an offer without promotions gives an empty list.
     */
    public final List<CommercialOffer.Teaser> getTeasers() {
        return this.teasers != null ? this.teasers : new ArrayList<>();
    }

    /**
     * A promotion of the offer, shown by name (such as "2x1 en playeras").
     */
    public static class Teaser implements Serializable {
        String name;

        public final String getName() {
            return this.name;
        }
    }

    /**
     * One way to pay in instalments: how many, of what value each, with which payment system.
     */
    public static class Installment implements Serializable {
        Integer count;
        Double value;
        String paymentSystemName;

        public final Integer getCount() {
            return this.count;
        }

        public final Double getValue() {
            return this.value;
        }

        public final String getPaymentSystemName() {
            return this.paymentSystemName;
        }
    }
}
