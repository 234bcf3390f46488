package unnamed;

/**
 * One review in a ReviewPage. The status says whether it was moderated; only "approved" reviews
 * are shown.
 */
public class Review {

    String status;

    public final String getStatus() {
        return status;
    }
}
