/*
 * Shows a horizontally paged gallery of one product's images, taken from a single SKU of that
 * product. initViews reads the product id, start position and selected SKU id from the intent, and
 * queues a product request with this activity as the callback. It then builds the list with a
 * horizontal layout, PageSnapper and an OptionArray over mediaItems. When success gets the
 * product, updateGallery picks the SKU, refills mediaItems with its non-swatch images and notifies
 * the adapter. Errors and failures show an error toast.
 */
package com.cyvabex.app.Products;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.ck.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallUtil;
import unnamed.ApiCallback;
import retrofit2.Response;
import unnamed.AppConfig;
import unnamed.ProductImage;
import unnamed.BagItem;
import unnamed.ClickDispatcher;
import unnamed.EcommerceTracker;
import unnamed.ItemPositionListener;
import unnamed.MarginItemDecoration;
import unnamed.ImageGalleryAdapter;
import androidx.recyclerview.widget.PagerSnapHelper;
import unnamed.ProductModel;
import unnamed.SessionManager;
import unnamed.ToastHelper;
import unnamed.VtexStoreService;

public class ProductGalleryActivity extends BaseActivity implements ItemPositionListener, ApiCallback {

    public RecyclerView recyclerView;
    /**
     * The list handed to the adapter. updateGallery clears and refills this same object in place
     * and then notifies, so the list must never be replaced.
     */
    public final ArrayList mediaItems = new ArrayList();
    public ImageGalleryAdapter adapter;
    public EcommerceTracker tracker;
    public String productId = "";
    /**
     * An empty string means "use the first SKU". A null value, which happens when the intent has
     * extras but no productIdSelected, matches no SKU, so the gallery stays empty.
     */
    public String selectedProductId = "";
    /**
     * Serves both as the fallback start position and as the index of the first product and SKU.
     */
    public final Integer defaultIndex = 0;
    public Integer position = defaultIndex;
    public ProductModel product;

    @Override
    public final int getLayoutResId() {
        return com.cyvabex.ck.R.layout.activity_product_gallery;
    }

    @Override
    public final void initViews() {
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            this.productId = intent.getStringExtra("productId");
            // Falls back to 0 when the extra is absent.
            this.position = intent.getIntExtra("position", defaultIndex);
            this.selectedProductId = intent.getStringExtra("productIdSelected");
        }
        tracker = new EcommerceTracker(this);
        ImageView closeButton = this.findViewById(R.id.button_close);
        closeButton.setOnClickListener(new ClickDispatcher(23,this));
        VtexStoreService storeService = (VtexStoreService) AppConfig.getInstance().service;
        SessionManager session = BaseActivity.analytics;
        // success tells responses apart by the method tag "getProductById", so this string and the
        // check in success must change together.
        ApiCallUtil.enqueue(storeService.getProductById(session.apiKey, session.token, "examplestore", this.productId), "mainAPI", "getProductById", this);

        recyclerView = this.findViewById(R.id.list);
        // Clears any fling listener, so the PageSnapper attached next starts from none.
        recyclerView.setOnFlingListener(null);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        MarginItemDecoration margin=new MarginItemDecoration();
        recyclerView.addItemDecoration(margin);
        LinearLayoutManager llm= new LinearLayoutManager(this);
        llm.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(llm);
        adapter= new ImageGalleryAdapter(mediaItems,this,this,true,4);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Position callbacks are ignored; the start position comes only from the intent.
     */
    @Override
    public final void onItemPosition(Integer index) {}

    @Override
    public final void error(String service, String method, Object error, String message) {
        ToastHelper.make(R.style.mytoast_error, this, message).show();
        // Only errors are reported to the tracker, labelled with this screen's name; failures just
        // show the toast.
        tracker.trackError(message, "Galleria del producto");
    }
    @Override
    public final void failure(String service, String method, String message) {
        ToastHelper.make(R.style.mytoast_error, this, message).show();
    }
    @Override
    public final void success(String service, String method, Object respuesta) {
        Response apiResponse = (Response) respuesta;
        if (method.equals("getProductById")) {
            // Takes the first product in the response body; an empty body list gives none.
            List products = (List) apiResponse.body();
            this.product = products.isEmpty() ? null : (ProductModel) products.get(defaultIndex.intValue());
            this.updateGallery();
            if (product != null) {
                updateGallery();
            }
        }
    }
    /**
     * Picks the SKU whose images will be shown and rebuilds mediaItems from them. Any exception
     * ends the method at the catch, leaving the list as far as it got.
     */
    public final void updateGallery() {
        try {
            BagItem selectedSku = null;
            if ("".equals(this.selectedProductId)) {
                selectedSku = (BagItem) this.product.getItems().get(defaultIndex.intValue());
            } else {
                // The loop does not stop at a match, so when two SKUs share the id, the last one
                // wins.
                for (int x = 0; x < this.product.getItems().size(); x++) {
                    if (((BagItem) this.product.getItems().get(x)).getId().equals(this.selectedProductId)) {
                        selectedSku = (BagItem) this.product.getItems().get(x);
                    }
                }
            }

            // Only a SKU with at least one image replaces the list. Otherwise the previous images
            // stay on screen.
            if (selectedSku != null && selectedSku.getImages() != null && !selectedSku.getImages().isEmpty()) {
                List attachments = selectedSku.getImages();
                mediaItems.clear();
                if (attachments != null && !attachments.isEmpty()) {
                    for (ProductImage sedAttachment : (List<ProductImage>) attachments) {
                        if (sedAttachment.getLabel() != null) {
                            // Images with a null label are skipped as well. For example, labels
                            // "main", "swatch" and null leave only "main".
                            if (!sedAttachment.getLabel().equals("swatch")) {
                                mediaItems.add(sedAttachment);
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
            recyclerView.scrollToPosition(position);
        }
        catch (Exception ex){
            ex.getLocalizedMessage();
        }
    }
}
