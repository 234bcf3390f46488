package unnamed;

/**
 * Told which product of a list or carousel the user tapped; the hosts open its detail screen.
 */
public interface ProductClickListener {

    void onProductClick(ProductModel product);
}
