package unnamed;

/**
 * Body of VtexStoreService.getReviewsByProduct and calculateAverageReviewByProduct: the product
 * whose reviews are asked for.
 */
public class ReviewsRequest {

    String productId;
    /**
     * Only the two-argument constructor sets it; with the one-argument constructor Gson leaves the
     * key out.
     */
    Integer page;

    public ReviewsRequest(String productId) {
        this.productId = productId;
    }

    public ReviewsRequest(String productId, int page) {
        this.productId = productId;
        this.page = page;
    }
}
