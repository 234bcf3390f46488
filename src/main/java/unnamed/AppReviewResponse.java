package unnamed;

/**
 * Reply of createAppReview. No caller reads its body, so no fields are mapped.
 */
public class AppReviewResponse {
}
