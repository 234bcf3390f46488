package unnamed;

/**
 * The host of a review list (ReviewListActivity). Review rows have no actions of their own, so it
 * only marks who the rows belong to.
 */
public interface ReviewItemListener {
}
