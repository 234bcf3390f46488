/*
 * Turns the store's product reply into an open size sheet. onResponse checks the reply, then picks
 * by the adapter's runtime type: ProductAdapter builds its own sheet, while for the two slider
 * adapters this class fills a TouchOutsideDialog through openSheet. It stores the sheet's views
 * and a starting SKU index in the adapter's public fields before calling the adapter's bind
 * methods and showing the dialog. A failed call or an unusable reply instead releases the adapter
 * through SheetDismissListener.release and shows an error toast.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.ck.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The reply to the "add to bag" tap on a product card (ItemActionClickListener): the product as
 * the store has it now, with every SKU and its stock. It opens the adapter's size sheet on that
 * product with the card's colour preselected, where the user picks colour and size and adds the
 * SKU to the bag. The code tells which card was tapped (0 the search list, 1 the search grid, 7
 * the home carousels, 8 the product sliders); a product the store no longer has only shows a
 * notice.
 */
public final class ProductDetailCallback implements Callback<List<ProductModel>> {

    /**
     * Held as Object because it may be a ProductAdapter, a ProductSliderAdapter2 or a
     * ProductSliderAdapter; any other type falls through to the ProductSliderAdapter cast in
     * onResponse and activity().
     */
    public final Object adapter;
    /**
     * The tapped card's row, used as the key into the slider's stored SKU choice (positionIndexMap
     * or selectedSizeByPosition).
     */
    public final int position;
    /**
     * Only ProductAdapter.showSizeDialog receives it; the slider sheets start with selectedColor
     * set to null.
     */
    public final String color;
    /**
     * Passed to the SheetDismissListener that runs when the sheet is dismissed.
     */
    public final int code;

    public ProductDetailCallback(Object adapter, int position, String color, int code) {
        this.adapter = adapter;
        this.position = position;
        this.color = color;
        this.code = code;
    }

    @Override
    public void onResponse(Call<List<ProductModel>> call, Response<List<ProductModel>> response) {
        // An error status is treated like an empty body, so both end in the notice below.
        List<ProductModel> products = response.isSuccessful() ? response.body() : null;
        // The product must have at least one SKU, because every sheet indexes getItems() right
        // away.
        if (products == null || products.isEmpty() || products.get(0) == null
                || products.get(0).getItems() == null || products.get(0).getItems().isEmpty()) {
            // No sheet opens here, so the adapter goes straight to SheetDismissListener.release
            // instead of through a dismiss listener.
            SheetDismissListener.release(adapter);
            ToastHelper.make(R.style.mytoast_error, activity(), "Producto no disponible").show();
            return;
        }
        ProductModel product = products.get(0);
        // ProductAdapter builds its own sheet; it gets the product in currentProduct before
        // showSizeDialog runs.
        if (adapter instanceof ProductAdapter) {
            ProductAdapter productAdapter = (ProductAdapter) adapter;
            productAdapter.currentProduct = product;
            productAdapter.showSizeDialog(product, color);
        } else if (adapter instanceof ProductSliderAdapter2) {
            openSliderSheet((ProductSliderAdapter2) adapter, product);
        } else {
            openCarouselSheet((ProductSliderAdapter) adapter, product);
        }
    }

    @Override
    public void onFailure(Call<List<ProductModel>> call, Throwable t) {
        // A network or parse failure ends the same way as an unusable reply.
        SheetDismissListener.release(adapter);
        ToastHelper.make(R.style.mytoast_error, activity(), "Producto no disponible").show();
    }

    /**
     * Returns the activity of whichever adapter this callback holds, testing the types in the same
     * order as onResponse.
     */
    private Activity activity() {
        if (adapter instanceof ProductAdapter) {
            return ((ProductAdapter) adapter).activity;
        }
        if (adapter instanceof ProductSliderAdapter2) {
            return ((ProductSliderAdapter2) adapter).activity;
        }
        return ((ProductSliderAdapter) adapter).activity;
    }

    /**
     * Inflates the size sheet and hands its views to the adapter, which fills them. Its close
     * button dismisses it and its add button runs ClickHandler with addKind.
     */
    private View openSheet(Activity activity, TouchOutsideDialog dialog, ProductModel product) {
        // Inflated with no parent, since the view has none until setContentView attaches it to the
        // dialog.
        View sheet = activity.getLayoutInflater().inflate(R.layout.activity_add_to_size_bolsa, null);
        dialog.setContentView(sheet);
        // Any way the sheet is dismissed runs SheetDismissListener with this adapter and code.
        dialog.setOnDismissListener(new SheetDismissListener(adapter, code));
        ((TextView) sheet.findViewById(R.id.product_name)).setText(product.getProductName());
        sheet.findViewById(R.id.ivClose).setOnClickListener(new BackClickListener(25, dialog));
        ((RecyclerView) sheet.findViewById(R.id.listColorsModal)).setLayoutManager(
                new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // Returned so the caller can look up the sheet's other views and hand them to its adapter.
        return sheet;
    }

    /** The SKU a card showed: its stored choice, else the first available, else the first. */
    private static int startIndex(ProductModel product, Integer stored) {
        // A stored index is used only if it lies inside the SKU list; for example, a stored 3 with
        // 2 SKUs falls through to the search.
        if (stored != null && stored >= 0 && stored < product.getItems().size()) {
            return stored;
        }
        // A SKU counts as available when its first seller's offer says so; SKUs with no sellers or
        // no offer are skipped, and index 0 is the fallback.
        for (int i = 0; i < product.getItems().size(); i++) {
            BagItem item = product.getItems().get(i);
            if (item != null && item.getSellers() != null && !item.getSellers().isEmpty()
                    && item.getSellers().get(0).getOffer() != null && item.getSellers().get(0).getOffer().isAvailable()) {
                return i;
            }
        }
        return 0;
    }

    private void openSliderSheet(ProductSliderAdapter2 slider, ProductModel product) {
        TouchOutsideDialog dialog = new TouchOutsideDialog(slider.activity);
        View sheet = openSheet(slider.activity, dialog, product);
        // These fields are set before bindPrices and updateVariants, which run on the adapter and
        // fill these views.
        slider.product = product;
        slider.productImage = (ImageView) sheet.findViewById(R.id.image);
        slider.priceLabel = (TextView) sheet.findViewById(R.id.product_price);
        slider.oldPriceLabel = (TextView) sheet.findViewById(R.id.product_descuento);
        slider.sizeLabel = (TextView) sheet.findViewById(R.id.tvEligeSize);
        slider.sizeList = (RecyclerView) sheet.findViewById(R.id.list_sizes);
        slider.colorList = (RecyclerView) sheet.findViewById(R.id.listColorsModal);
        slider.addButton = (Button) sheet.findViewById(R.id.btnEditBag);
        // Kind 16 is the slider's add action; the carousel sheet uses 12.
        slider.addButton.setOnClickListener(new ClickHandler(16, slider, dialog));
        // Reset so no colour or picture from an earlier sheet carries over into this one.
        slider.lastImageUrl = null;
        slider.selectedColor = null;
        // Both indexes start at the card's SKU; for example, a stored 1 with 3 SKUs sets both to
        // 1.
        slider.selectedIndex = slider.initialIndex = startIndex(product, slider.positionIndexMap.get(position));
        slider.bindPrices(product.getItems().get(slider.selectedIndex));
        slider.updateVariants(slider.colorList);
        dialog.show();
    }

    private void openCarouselSheet(ProductSliderAdapter carousel, ProductModel product) {
        TouchOutsideDialog dialog = new TouchOutsideDialog(carousel.activity);
        View sheet = openSheet(carousel.activity, dialog, product);
        // Unlike the slider, the carousel keeps its dialog in sizeDialog.
        carousel.sizeDialog = dialog;
        carousel.product = product;
        carousel.productImage = (ImageView) sheet.findViewById(R.id.image);
        carousel.priceView = (TextView) sheet.findViewById(R.id.product_price);
        carousel.originalPriceView = (TextView) sheet.findViewById(R.id.product_descuento);
        carousel.sizeLabel = (TextView) sheet.findViewById(R.id.tvEligeSize);
        carousel.sizeRecycler = (RecyclerView) sheet.findViewById(R.id.list_sizes);
        carousel.buyButton = (Button) sheet.findViewById(R.id.btnEditBag);
        carousel.buyButton.setOnClickListener(new ClickHandler(12, carousel, dialog));
        carousel.lastImageUrl = null;
        carousel.selectedColor = null;
        carousel.selectedPosition = carousel.selectedVariantIndex = startIndex(product, carousel.selectedSizeByPosition.get(position));
        carousel.bindProductImageAndPrice(product.getItems().get(carousel.selectedPosition));
        // Looks up the colour list again by id; it is the one openSheet already gave a horizontal
        // layout.
        carousel.refreshSelectedVariant((RecyclerView) sheet.findViewById(R.id.listColorsModal));
        dialog.show();
    }
}
