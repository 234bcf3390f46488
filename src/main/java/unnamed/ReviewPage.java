package unnamed;

import java.util.List;

/**
 * Reply of VtexStoreService.getReviewsByProduct: one page of a product's reviews. The review list
 * screen keeps only those whose status is "approved".
 */
public class ReviewPage {

    /**
     * Null when the reply has no reviews key.
     */
    List<Review> reviews;

    public final List<Review> getReviews() {
        return reviews;
    }
}
