package unnamed;

import java.io.Serializable;

/**
 * A seller of a product variant (BagItem.getSellers()) with its commercial offer; the screens and
 * analytics read the first seller's offer for price and stock.
 */
public class Seller implements Serializable {
    CommercialOffer offer;

    public final CommercialOffer getOffer() {
        return this.offer;
    }
}
