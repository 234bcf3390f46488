package unnamed;

import com.cyvabex.app.Products.ProductDetailActivity;

/**
 * The size list of the product screen, kind 6: a tapped size goes to the screen's onSizeSelected,
 * which picks the variant or shows that the size is not available.
 */
public final class SizeClickHandler implements SizeSelectionListener {

    public final int kind;
    public final ProductDetailActivity activity;

    public SizeClickHandler(int kind, ProductDetailActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onSizeSelected(Boolean available, String size) {
        activity.onSizeSelected(available, size);
    }
}
