package unnamed;

/**
 * A product put in the bag, as the product lists report it to the marketing event tracker
 * (EventTracker.track): which list added it (kind: 1 the home carousels, 3 the search results, 4
 * the product sliders) and the product.
 */
public final class TrackedProduct {

    public final int kind;
    public final ProductModel product;

    public TrackedProduct(int kind, ProductModel product) {
        this.kind = kind;
        this.product = product;
    }

    @Override
    public String toString() {
        return "TrackedProduct{kind=" + kind + ", product=" + (product != null ? product.getProductId() : null) + "}";
    }
}
