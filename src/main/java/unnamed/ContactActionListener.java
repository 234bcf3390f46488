package unnamed;

/**
 * What a product row of the contact product lists does when tapped (ProductListAdapter).
 */
public interface ContactActionListener {
    void navigateToContactAction();
}
