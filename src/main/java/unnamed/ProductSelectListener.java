package unnamed;

/**
 * Told when the customer picks the size of the product to look for in the stores.
 */
public interface ProductSelectListener {
    void onSizeSelected(String size);
}
