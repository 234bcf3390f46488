package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.ck.R;

import java.util.List;

/**
 * The colour and size chips of the size sheets the product lists open (ProductAdapter,
 * ProductSliderAdapter, ProductSliderAdapter2). A colour tap picks the first SKU of that colour,
 * shows its image and price and rebuilds the size chips for it; a size tap picks the SKU of the
 * chosen colour and size, which the sheet's add button then puts in the bag. The kind says which
 * list it serves: 12, 15 and 17 sizes, 13, 16 and 18 colours (of the three adapters in that
 * order); list is the colour catalogue entries shown (colours) or the size RecyclerView (sizes).
 */
public final class VariantSelectionListener implements ColorSelectionListener, SizeSelectionListener {

    public final RecyclerView.Adapter adapter;
    public final ProductModel product;
    public final Object list;
    public final int kind;

    public VariantSelectionListener(RecyclerView.Adapter adapter, ProductModel product, Object list, int kind) {
        this.adapter = adapter;
        this.product = product;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void onColorSelected(Integer position) {
        List colors = (List) this.list;
        if (colors == null || position == null || position < 0 || position >= colors.size()) {
            return;
        }
        ColorCatalog.Color chosen = (ColorCatalog.Color) colors.get(position);
        // The catalogue spells "Metálico" with an accent; the products don't.
        String name = chosen.getName().equalsIgnoreCase("Metálico") ? "Metalico" : chosen.getName();
        for (int i = 0; i < colors.size(); i++) {
            ((ColorCatalog.Color) colors.get(i)).selected = i == position;
        }
        SpecValue specValue = findColorValue(name);
        int index = firstItemOfColor(name);
        BagItem item = index >= 0 ? product.getItems().get(index) : null;
        if (adapter instanceof ProductAdapter) {
            ProductAdapter productAdapter = (ProductAdapter) adapter;
            productAdapter.selectedColor = specValue;
            productAdapter.selectedColorName = name;
            if (index >= 0) {
                productAdapter.selectedIndex = index;
            }
            if (productAdapter.colorAdapter != null) {
                productAdapter.colorAdapter.notifyDataSetChanged();
            }
            productAdapter.updateVariant(item);
            productAdapter.setupSizeOptions(product, productAdapter.sizeList);
        } else if (adapter instanceof ProductSliderAdapter2) {
            ProductSliderAdapter2 slider = (ProductSliderAdapter2) adapter;
            slider.selectedColor = specValue;
            if (index >= 0) {
                slider.selectedIndex = index;
            }
            if (slider.swatchAdapter != null) {
                slider.swatchAdapter.notifyDataSetChanged();
            }
            slider.bindPrices(item);
            slider.buildSizeOptions(product, slider.sizeList);
        } else {
            ProductSliderAdapter slider = (ProductSliderAdapter) adapter;
            slider.selectedColor = specValue;
            if (index >= 0) {
                slider.selectedPosition = index;
            }
            if (slider.colorAdapter != null) {
                slider.colorAdapter.notifyDataSetChanged();
            }
            slider.bindProductImageAndPrice(item);
            slider.setupSizeSelector(product, slider.sizeRecycler);
        }
    }

    @Override
    public void onSizeSelected(Boolean available, String size) {
        RecyclerView sizeList = (RecyclerView) this.list;
        if (available == null || !available) {
            ToastHelper.make(R.style.mytoast_success, sizeList.getContext(),
                    "La talla que seleccionaste no se encuentra disponbile por el momento.").show();
            return;
        }
        if (sizeList.getAdapter() instanceof SizeAdapter) {
            ((SizeAdapter) sizeList.getAdapter()).setSelectedSize(size);
        }
        if (adapter instanceof ProductAdapter) {
            ProductAdapter productAdapter = (ProductAdapter) adapter;
            String color = productAdapter.selectedColor != null ? productAdapter.selectedColor.getName() : null;
            int index = VariantFinder.findIndex(color, size, product.getItems());
            // -1 makes addToBag answer that the size is not available.
            productAdapter.selectedIndex = index;
            if (index >= 0) {
                productAdapter.updateVariant(product.getItems().get(index));
            }
        } else if (adapter instanceof ProductSliderAdapter2) {
            ProductSliderAdapter2 slider = (ProductSliderAdapter2) adapter;
            slider.selectedSize = size;
            String color = slider.selectedColor != null ? slider.selectedColor.getName() : null;
            int index = VariantFinder.findIndex(color, size, product.getItems());
            slider.selectedIndex = index;
            if (index >= 0) {
                slider.bindPrices(product.getItems().get(index));
            }
        } else {
            ProductSliderAdapter slider = (ProductSliderAdapter) adapter;
            slider.pendingSelection = size;
            String color = slider.selectedColor != null ? slider.selectedColor.getName() : null;
            int index = VariantFinder.findIndex(color, size, product.getItems());
            slider.selectedPosition = index;
            if (index >= 0) {
                slider.bindProductImageAndPrice(product.getItems().get(index));
            }
        }
    }

    /** The value of the product's COLOR variation with this name, or null. */
    private SpecValue findColorValue(String name) {
        if (product.getSkuSpecifications() == null) {
            return null;
        }
        for (SkuSpecification spec : (List<SkuSpecification>) product.getSkuSpecifications()) {
            if (StringUtil.isSpecNamed(spec, "COLOR") && spec.getValues() != null) {
                for (SpecValue value : spec.getValues()) {
                    if (value.getName() != null && value.getName().equalsIgnoreCase(name)) {
                        return value;
                    }
                }
            }
        }
        return null;
    }

    /** The first available SKU of the colour, else the first of that colour at all, else -1. */
    private int firstItemOfColor(String name) {
        List<BagItem> items = product.getItems();
        if (items == null) {
            return -1;
        }
        int any = -1;
        for (int i = 0; i < items.size(); i++) {
            BagItem item = items.get(i);
            if (item == null || item.getColors() == null || item.getColors().isEmpty()
                    || !name.equalsIgnoreCase(item.getColors().get(0))) {
                continue;
            }
            if (any < 0) {
                any = i;
            }
            if (item.getSellers() != null && !item.getSellers().isEmpty()
                    && item.getSellers().get(0).getOffer() != null
                    && item.getSellers().get(0).getOffer().isAvailable()) {
                return i;
            }
        }
        return any;
    }
}
