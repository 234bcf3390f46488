package unnamed;

/**
 * One review in a ReviewPage. The status says whether it was moderated; only "approved" reviews
 * are shown.
 */
public class Review {

    String status;
    /** The reviewer's rating, 1 to 5. */
    Integer rating;
    String title;
    String text;
    String reviewerName;

    public final String getStatus() {
        return status;
    }

    public final Integer getRating() {
        return rating;
    }

    public final String getTitle() {
        return title;
    }

    public final String getText() {
        return text;
    }

    public final String getReviewerName() {
        return reviewerName;
    }
}
