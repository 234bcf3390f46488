package unnamed;

import com.cyvabex.app.Products.ProductDetailActivity;

import java.util.List;

/**
 * The colour list of the product screen's own variants (setupColors). kind 23: the picked catalog
 * colour becomes the screen's selectedColor (the COLOR specification value of that name), only it
 * stays marked, and the variant, images, price and sizes follow it.
 */
public final class ColorSelectionHandler implements ColorSelectionListener {

    public final int kind;
    public final ProductDetailActivity activity;
    public final List colors;

    public ColorSelectionHandler(int kind, ProductDetailActivity activity, List colors) {
        this.kind = kind;
        this.activity = activity;
        this.colors = colors;
    }

    @Override
    public void onColorSelected(Integer position) {
        if (position == null || position < 0 || position >= colors.size() || activity.product == null) {
            return;
        }
        ColorCatalog.Color picked = (ColorCatalog.Color) colors.get(position);
        // The catalog writes "Metálico" where the specification says "Metalico".
        String name = picked.getName().equalsIgnoreCase("Met\u00e1lico") ? "Metalico" : picked.getName();
        SpecValue match = null;
        if (activity.product.getSkuSpecifications() != null) {
            for (SkuSpecification spec : (List<SkuSpecification>) activity.product.getSkuSpecifications()) {
                if (spec.getField() == null || !"COLOR".equalsIgnoreCase(spec.getField().getName()) || spec.getValues() == null) {
                    continue;
                }
                for (SpecValue value : spec.getValues()) {
                    if (value.getValue().equalsIgnoreCase(name)) {
                        match = value;
                        break;
                    }
                }
            }
        }
        if (match == null) {
            return;
        }
        for (ColorCatalog.Color color : (List<ColorCatalog.Color>) colors) {
            color.selected = color == picked;
        }
        activity.selectedColor = match;
        activity.colorAdapter.notifyDataSetChanged();
        activity.selectVariant(match.getValue(), activity.selectedSize);
        activity.updateVariantViews(true);
    }
}
