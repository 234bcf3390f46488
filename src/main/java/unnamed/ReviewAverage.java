package unnamed;

/**
 * Reply of calculateAverageReviewByProduct: how many reviews a product has and their mean score.
 * The product screen treats a null or zero count as no reviews.
 */
public class ReviewAverage {
    Integer count;
    Float average;

    public final Integer getCount() {
        return this.count;
    }

    /**
     * Boxed so a missing key stays null; the product screen unboxes it only after a non-zero count.
     */
    public final Float getAverage() {
        return this.average;
    }
}
