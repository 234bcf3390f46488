/*
 * Runs the product detail screen. It reads a product id and display extras from the launching
 * intent, then asks the store service for the product and its review average, and fills the
 * gallery, price, color, size and rating views from the replies. Every network reply comes back
 * through success, error or failure, which switch on the method-name string given to
 * ApiCallUtil.enqueue, so each request's name must match a case label there. The chosen variant is
 * shared state: selectedColor, selectedSize and selectedVariantIndex are written by the load
 * handler, setupColors, selectVariant and onSizeSelected, and read by updateVariantViews and the
 * add-to-cart path. Adding to cart goes through addToCart, which checks gift-card rules against
 * the session cart and then either opens a gift-card dialog or posts the variant through
 * addSelectedItemToOrder.
 */
package com.cyvabex.app.Products;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evmerex.sizebutton.EvmerexButton;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.ck.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import unnamed.EcommerceTracker;
import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.AppConfig;
import unnamed.ApiCallUtil;
import retrofit2.Response;
import unnamed.VtexStoreService;
import androidx.viewbinding.ViewBindings;
import unnamed.CheckoutState;
import unnamed.ColorAdapter;
import unnamed.ColorCatalog;
import unnamed.ColorSelectionListener;
import unnamed.ColorSelectionHandler;
import unnamed.DateFocusListener;
import unnamed.DateSetListener;
import unnamed.DelayedTask;
import unnamed.ProductDetailClickListener;
import unnamed.DetailClickListener;
import unnamed.ThrowHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import unnamed.GiftCardDialogBinding;
import unnamed.ImageClickListener;
import unnamed.ImageGalleryAdapter;
import android.view.animation.AccelerateDecelerateInterpolator;
import unnamed.ProgressDrawable;
import unnamed.CommercialOffer;
import unnamed.OptionListener;
import unnamed.Cart;
import unnamed.OrderItem;
import unnamed.OrderItemsRequest;
import unnamed.PageIndicatorDecoration;
import unnamed.ProductModel;
import unnamed.ProductClickListener;
import unnamed.ProductImage;
import unnamed.BagItem;
import com.google.gson.JsonObject;
import unnamed.NoResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.Review;
import unnamed.ReviewAverage;
import unnamed.ReviewsRequest;
import unnamed.ReviewPage;
import androidx.appcompat.app.AppCompatDelegate;
import unnamed.Seller;
import unnamed.SessionManager;
import unnamed.SizeAdapter;
import unnamed.SizeClickHandler;
import unnamed.SizeOrderFunction;
import unnamed.SizeSelectionListener;
import unnamed.SpecValue;
import unnamed.SkuSpecification;
import unnamed.ToastHelper;
import unnamed.SuggestionListener;
import unnamed.SuggestionsAdapter;
import unnamed.PurchaseEntry;
import unnamed.PurchaseTracker;
import unnamed.InputValidator;
import unnamed.UserSession;
import unnamed.StringUtil;
import unnamed.ProductEvent;
import unnamed.WishlistCallback;
import unnamed.ResponseHandler;
import unnamed.WishlistRequest;
import unnamed.WishlistResponse;
import unnamed.WishlistState;

/**
 * Acts as the callback target for its own API requests and for the adapters and listeners it
 * creates. Several interface methods are deliberately empty because this screen has nothing to do
 * for those events.
 */
public class ProductDetailActivity extends BaseActivity implements ApiCallback, OptionListener, ProductClickListener,
        SizeSelectionListener, ColorSelectionListener, ImageClickListener, CompoundButton.OnCheckedChangeListener,
        SuggestionListener {
    public static final int DEFAULT_STATE;
    /**
     * Built over galleryImages in initViews. updateGallery refills that same list and then calls
     * notifyDataSetChanged on this adapter.
     */
    public ImageGalleryAdapter imageAdapter;
    public TextView flagText;
    public ImageView ratingStar1;
    public ImageView ratingStar2;
    public ColorAdapter colorAdapter;
    public ImageView ratingStar3;
    public ImageView ratingStar4;
    public ImageView ratingStar5;
    /**
     * Null until the getProductById reply arrives. The methods that walk its items, such as
     * selectVariant, setupColors, onSizeSelected and updateVariantViews, read it without a null
     * check, so they must only run after the load.
     */
    public ProductModel product;
    public LinearLayout attributesLayout;
    public View productInfoLayout;
    public LinearLayout unfoldsLayout;
    public ImageButton shareButton;
    public LinearLayout sizeGuideLayout;
    public ImageButton favoriteButton;
    public LinearLayout sizeHeaderLayout;
    public ImageButton drawerButton;
    public LinearLayout evmerexLayout;
    public TextView productName;
    public ConstraintLayout sizeGuideConstraint;
    public TextView productPrice;
    public WebView sizesWebView;
    public TextView productPriceWithDiscount;
    public TextView descriptionText;
    public EcommerceTracker analytics;
    public TextView suggestionsTitle;
    public TextView placeholderText;
    public TextView availableText;
    public ConstraintLayout giftDataLayout;
    public GiftCardDialogBinding giftDialogBinding;
    public PageIndicatorDecoration pageIndicator;
    public Dialog giftDialog;
    public TextView ratingsCountText;
    public TextView ratingText;
    public TextView noGuideText;
    public RecyclerView colorsModalRecycler;
    public ImageView cartButton;
    public ImageView unfoldsIcon;
    public ImageView closeGuideButton;
    public ImageView favoritesButton;
    public View favoritesDotContainer;
    public TextView favoritesDotText;
    public RecyclerView sizesRecycler;
    public RecyclerView suggestionsRecycler;
    public RecyclerView colorsRecycler;
    public SizeAdapter sizeAdapter;
    public Button addToCartButton;
    public Button availabilityButton;
    public Button storesButton;
    public Button storeAvailabilityButton;
    public View notificationContainer;
    public TextView notificationText;
    public ProgressBar progressBar;
    public RecyclerView galleryRecycler;
    /**
     * Filled only by updateGallery. That method clears and refills this list in place, because
     * imageAdapter was constructed over it.
     */
    public final ArrayList galleryImages = new ArrayList<>();
    /**
     * Refilled by updateColorOptions and shown by the colorAdapter built over it in initViews.
     * setupColors later stores an adapter over its own separate list in colorAdapter.
     */
    public final ArrayList colorOptions = new ArrayList<>();
    public String productId = "";
    /**
     * Comes from the "carrousel" extra. onSizeSelected uses it to pick the tracking flag: a value
     * containing "product" tracks with TRUE, null tracks with FALSE, and any other value is not
     * tracked.
     */
    public String carousel = "";
    /**
     * Comes from the "descuento" extra. When true, initViews shows a reduced screen built from the
     * "image" and "name_product" extras, updateGallery also keeps unlabeled images, and failure
     * suppresses its error toast.
     */
    public Boolean showDiscount;
    public String imageUrl;
    public String productNameExtra;
    /**
     * Index into product.getItems() of the variant that will be added to the cart. onSizeSelected
     * sets it to -1 for an unavailable size, and it can also be left at items.size(). addToCart
     * and addSelectedItemToOrder both bound-check it before use.
     */
    public Integer selectedVariantIndex;
    public Boolean toggled;
    /**
     * The full size list for the current product. showSizes hands it to SizeAdapter as the second
     * list, next to the possibly narrower visibleSizes.
     */
    public final ArrayList sizeOptions;
    /**
     * Selects what showSizes displays. 0 shows the given sizes, and 1 to 5 show tinySizes,
     * smallSizes, mediumSizes, largeSizes or xlSizes in full. updateVariantViews recomputes it
     * from the product's sizes.
     */
    public Integer sizeGroup;
    public final ArrayList visibleSizes;
    /**
     * These five lists act as size groups. updateVariantViews picks the group that holds the first
     * matching size, and showSizes then shows that whole list instead of the product's own sizes.
     */
    public final ArrayList tinySizes;
    public final ArrayList smallSizes;
    public final ArrayList mediumSizes;
    public final ArrayList largeSizes;
    public final ArrayList xlSizes;
    /**
     * Replaced only by a getProductByProductReference reply that holds more than one product.
     * onColorSelected indexes it by the tapped position, and updateColorOptions reads each
     * product's colors from it.
     */
    public List relatedProducts;
    public Integer ratingsCount;
    public Float averageRating;
    /**
     * Passed to trackScreenView together with the login state once the product loads.
     */
    public final String screenName;
    public List catalogEntries;
    public Integer pendingCount;
    /**
     * Set only when updateVariantViews preselects a size that is in stock. setupColors passes it
     * to selectVariant, where null means any size.
     */
    public String selectedSize;
    public final Handler handler;
    /**
     * Recomputed on each addToCart call. It decides whether the gift-card dialog opens instead of
     * posting the item straight away.
     */
    public Boolean isGiftCard;
    /**
     * Incremented by countUnavailableVariants and never reset in this class, so repeated calls add
     * to the earlier total.
     */
    public Integer outOfStockCount;
    /**
     * The chosen color spec value. Null means no color filter, so size, gallery and variant
     * matching then consider all items. initViews resets it, and setupColors sets it only while it
     * is still null.
     */
    public SpecValue selectedColor;
    /**
     * Starts true so that the first updateVariantViews call runs countUnavailableVariants and
     * setupColors. setupColors clears it when it finds a visible color or size spec, which stops
     * that call chain from running again.
     */
    public boolean showAllSizes;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Sets the per-screen defaults. A selectedVariantIndex of 0 means that, before any reply, the
     * first item is the candidate variant, and a null selectedColor and selectedSize mean no
     * filter.
     */
    public ProductDetailActivity() {
        Boolean no = Boolean.FALSE;
        showDiscount = no;
        imageUrl = "";
        productNameExtra = "";
        Integer zero = 0;
        selectedVariantIndex = zero;
        toggled = no;
        sizeOptions = new ArrayList<>();
        sizeGroup = zero;
        visibleSizes = new ArrayList<>();
        tinySizes = new ArrayList<>();
        smallSizes = new ArrayList<>();
        mediumSizes = new ArrayList<>();
        largeSizes = new ArrayList<>();
        xlSizes = new ArrayList<>();
        relatedProducts = new ArrayList<>();
        new ArrayList<>();
        ratingsCount = zero;
        averageRating = 0.0F;
        screenName = "PDP";
        catalogEntries = new ArrayList<>();
        pendingCount = zero;
        selectedSize = null;
        handler = new Handler();
        isGiftCard = no;
        outOfStockCount = zero;
        selectedColor = null;
        showAllSizes = true;
    }

    /**
     * Requests the logged-in user's wishlist. The reply is handled by WishlistCallback rather than
     * by success, and a createWishlist reply calls this method again to reload.
     */
    public final void loadWishlist() {
        // A logged-out session makes no request, so the wishlist and the favorites badge stay as
        // they are.
        if (BaseActivity.analytics.user != null) {
            VtexStoreService service = (VtexStoreService) AppConfig.getInstance().service;
            SessionManager session = BaseActivity.analytics;
            service.getWishlistByDocumentId(session.apiKey, session.token, "cyvabex", new WishlistRequest(session.user.getId()))
                    .enqueue(new WishlistCallback(5, this));
        }
    }

    /**
     * Walks the items in order and, for each item that has at least one seller, checks the first
     * seller's offer. It stops at the first available item. For example, availability [no, no,
     * yes, no] adds 2. Items with null or empty sellers are skipped and not counted.
     */
    public final void countUnavailableVariants() {
        ProductModel current = product;
        if (current != null && !current.getItems().isEmpty()) {
            for (BagItem item : (List<BagItem>) product.getItems()) {
                if (item != null && item.getSellers() != null && !item.getSellers().isEmpty()) {
                    boolean available = ((Seller) item.getSellers().get(0)).getOffer().isAvailable();
                    if (available) {
                        return;
                    }
                    outOfStockCount = outOfStockCount.intValue() + 1;
                }
            }
        }
    }

    /**
     * Rebuilds colorOptions from the related products. For every color name of every related
     * product, each catalog color whose name matches is flagged as selected and added once. The
     * list is then redrawn.
     */
    public final void updateColorOptions(List catalog) {
        ArrayList options = colorOptions;
        options.clear();
        Iterator iterator = relatedProducts.iterator();
        while (iterator.hasNext()) {
            for (String colorName : (List<String>) ((ProductModel) iterator.next()).getColors()) {
                for (ColorCatalog.Color color : (List<ColorCatalog.Color>) catalog) {
                    // The comparison is case-sensitive. A catalog name equal, ignoring case, to
                    // "Metálico" is compared after replacing the exact "Metálico" spelling with
                    // "Metalico", and the raw name is also tried. So a related color "Metalico"
                    // matches a catalog entry "Metálico".
                    if ((color.getName().equalsIgnoreCase("Met\u00e1lico")
                            ? color.getName().replace("Met\u00e1lico", "Metalico") : color.getName())
                            .equals(colorName) || color.getName().equals(colorName)) {
                        color.selected = Boolean.TRUE;
                        if (!options.contains(color)) {
                            options.add(color);
                        }
                    }
                }
            }
        }
        colorAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the number of wishlist items on the favorites icon. Both views must exist. The count
     * falls back to 0 for a logged-out session, a missing wishlist or items list, or any
     * exception, and a count of 0 hides the badge.
     */
    public final void updateFavoritesBadge() {
        if (favoritesDotContainer != null && favoritesDotText != null) {
            int size;
            try {
                SessionManager session = BaseActivity.analytics;
                if (session.user != null) {
                    ProductEvent wishlist = session.wishlist;
                    if (wishlist != null && wishlist.getItems() != null) {
                        size = BaseActivity.analytics.wishlist.getItems().size();
                    } else {
                        size = 0;
                    }
                } else {
                    size = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                size = 0;
            }
            if (size > 0) {
                // The text is capped, so a wishlist of 150 items shows "99".
                favoritesDotText.setText(String.valueOf(Math.min(size, 99)));
                favoritesDotContainer.setVisibility(View.VISIBLE);
            } else {
                favoritesDotContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Refills the gallery from the given images and skips null entries. It must run on the UI
     * thread, because it ends by notifying imageAdapter.
     */
    public final void updateGallery(List images) {
        ArrayList gallery = galleryImages;
        gallery.clear();
        for (ProductImage image : (List<ProductImage>) images) {
            if (image != null) {
                // A labeled image is kept unless its label is exactly "swatch". The continue
                // statement keeps labeled images out of the showDiscount check below.
                if (image.getLabel() != null) {
                    if (!image.getLabel().equals("swatch")) {
                        gallery.add(image);
                    }
                    continue;
                }
                // Unlabeled images are shown only on the reduced screen opened with the
                // "descuento" extra.
                if (showDiscount) {
                    gallery.add(image);
                }
            }
        }
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the price of one variant from its first seller's offer and clears any strike-through
     * left by updateVariantViews. With a discount, this method puts the list price in
     * productPriceWithDiscount and the offer price in productPrice, both red. updateVariantViews
     * uses the opposite arrangement.
     */
    public final void showVariantPrice(BagItem item) {
        CommercialOffer offer = ((Seller) item.getSellers().get(0)).getOffer();
        productPrice.setPaintFlags(productPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        // Uses equals on the two price objects, so both must be the same boxed type to count as
        // equal.
        if (offer.getPrice().equals(offer.getListPrice())) {
            productPrice.setTextColor(getResources().getColor(R.color.textLabelColor));
            TextView priceView = productPrice;
            String price = "" + offer.getPrice();
            // The value is printed to a string and then parsed, so any numeric type works. For
            // example, 1234.5 is shown as "$1,234.50" and 0 as "$0.00".
            priceView.setText("$" + new DecimalFormat("###,###,##0.00").format(Double.parseDouble(price)));
            productPriceWithDiscount.setVisibility(View.GONE);
        } else {
            TextView basePriceView = productPriceWithDiscount;
            String basePrice = "" + offer.getListPrice();
            basePriceView.setText("$" + new DecimalFormat("###,###,##0.00").format(Double.parseDouble(basePrice)));
            productPriceWithDiscount.setTextColor(getResources().getColor(R.color.red));
            productPrice.setTextColor(getResources().getColor(R.color.red));
            TextView priceView = productPrice;
            String price = "" + offer.getPrice();
            priceView.setText("$" + new DecimalFormat("###,###,##0.00").format(Double.parseDouble(price)));
            productPriceWithDiscount.setVisibility(View.VISIBLE);
        }
        new ArrayList<>(offer.getInstallments());
    }

    /**
     * Chooses the variant for a color and size, where null for either means any. Disabled items
     * are skipped. On a match it stores the item's index and redraws the price through
     * showVariantPrice. With no match it leaves both the index and the price unchanged.
     */
    public final void selectVariant(String color, String size) {
        BagItem match = null;
        for (BagItem item : (List<BagItem>) product.getItems()) {
            if (!item.isEnabled()) {
                continue;
            }
            boolean sizeMatches = true;
            boolean available = false;
            boolean colorMatches = color != null && item.getColors() != null && !item.getColors().isEmpty()
                    ? ((String) item.getColors().get(0)).equalsIgnoreCase(color) : true;
            // The size key is the trimmed first entry of sizes when present. Otherwise it is the
            // name with "talla:" removed in any case and "GIFT CARD" removed, but only when the
            // name contains one of them. For example, "Talla: M" gives "M", and a name with
            // neither gives null.
            String itemSize = item.getSizes() != null && !item.getSizes().isEmpty() ? ((String) item.getSizes().get(0)).trim()
                    : !item.getName().toLowerCase().contains("talla:") && !item.getName().toUpperCase().contains("GIFT CARD") ? null
                    : item.getName().replaceAll("(?i)talla:", "").replace("GIFT CARD", "").trim();
            // With a size given, an item whose size key is null never matches, because
            // equalsIgnoreCase(null) is false.
            if (size != null) {
                sizeMatches = size.equalsIgnoreCase(itemSize);
            }
            if (!colorMatches || !sizeMatches) {
                continue;
            }
            // A missing seller or offer throws here. The catch leaves available false, so the item
            // can still be kept as the first match.
            try {
                available = ((Seller) item.getSellers().get(0)).getOffer().isAvailable();
            } catch (Exception e) {}
            // an available variant wins, otherwise the first matching one is kept
            if (available) {
                match = item;
                break;
            }
            if (match == null) {
                match = item;
            }
        }
        if (match != null) {
            selectedVariantIndex = product.getItems().indexOf(match);
            showVariantPrice(match);
        }
    }

    /**
     * Binds the size list and rebuilds the flexbox layout manager and the SizeAdapter on every
     * call. Because it stores the new adapter in sizeAdapter, any adapter a caller set up before
     * calling it is replaced.
     */
    public final void showSizes(ArrayList sizes) {
        // An empty list returns before anything changes, so the previous sizes and adapter stay on
        // screen.
        if (sizes.isEmpty()) {
            return;
        }
        ArrayList options = this.sizeOptions;
        options.clear();
        options.addAll(sizes);
        ArrayList visible = this.visibleSizes;
        visible.clear();
        // For groups 1 to 5 the chosen group list is shown whole and is not intersected with the
        // given sizes. For example, with sizeGroup 2, every entry of smallSizes appears.
        switch (sizeGroup) {
            case 0:
                visible.addAll(sizes);
                break;
            case 1:
                visible.addAll(tinySizes);
                break;
            case 2:
                visible.addAll(smallSizes);
                break;
            case 3:
                visible.addAll(mediumSizes);
                break;
            case 4:
                visible.addAll(largeSizes);
                break;
            case 5:
                visible.addAll(xlSizes);
                break;
            default:
                break;
        }
        // Removes duplicates and keeps first-seen order, so [M, L, M] becomes [M, L].
        LinkedHashSet unique = new LinkedHashSet<>(visible);
        visible.clear();
        visible.addAll(unique);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(0);
        manager.setJustifyContent(0);
        manager.setAlignItems(2);
        sizesRecycler.setLayoutManager(manager);
        SizeAdapter adapter = sizeAdapter = new SizeAdapter(visible, options, this, this);
        sizesRecycler.setAdapter(adapter);
        sizeAdapter.notifyDataSetChanged();
    }

    // 2131231219 is the filled star drawable, 2131231220 the empty one
    public final void showRating(float rating) {
        // Fills stars by thresholds on the rating: 1.0 or below gives one filled star (so 0 also
        // shows one), up to 2.0 gives two, up to 3.0 three, up to 4.0 four, and above 4.0 five.
        // For example, 3.5 fills four stars and the text reads "3.5".
        ratingText.setText("" + rating);
        if (rating <= 1.0F) {
            StringUtil.setDrawable(this, 2131231219, null, ratingStar1);
            StringUtil.setDrawable(this, 2131231220, null, ratingStar2);
            StringUtil.setDrawable(this, 2131231220, null, ratingStar3);
            StringUtil.setDrawable(this, 2131231220, null, ratingStar4);
            StringUtil.setDrawable(this, 2131231220, null, ratingStar5);
        } else if (rating <= 2.0F) {
            StringUtil.setDrawable(this, 2131231219, null, ratingStar1);
            StringUtil.setDrawable(this, 2131231219, null, ratingStar2);
            StringUtil.setDrawable(this, 2131231220, null, ratingStar3);
            StringUtil.setDrawable(this, 2131231220, null, ratingStar4);
            StringUtil.setDrawable(this, 2131231220, null, ratingStar5);
        } else if (rating <= 3.0F) {
            StringUtil.setDrawable(this, 2131231219, null, ratingStar1);
            StringUtil.setDrawable(this, 2131231219, null, ratingStar2);
            StringUtil.setDrawable(this, 2131231219, null, ratingStar3);
            StringUtil.setDrawable(this, 2131231220, null, ratingStar4);
            StringUtil.setDrawable(this, 2131231220, null, ratingStar5);
        } else {
            ImageView firstStar = ratingStar1;
            if (rating <= 4.0F) {
                StringUtil.setDrawable(this, 2131231219, null, firstStar);
                StringUtil.setDrawable(this, 2131231219, null, ratingStar2);
                StringUtil.setDrawable(this, 2131231219, null, ratingStar3);
                StringUtil.setDrawable(this, 2131231219, null, ratingStar4);
                StringUtil.setDrawable(this, 2131231220, null, ratingStar5);
            } else {
                StringUtil.setDrawable(this, 2131231219, null, firstStar);
                StringUtil.setDrawable(this, 2131231219, null, ratingStar2);
                StringUtil.setDrawable(this, 2131231219, null, ratingStar3);
                StringUtil.setDrawable(this, 2131231219, null, ratingStar4);
                StringUtil.setDrawable(this, 2131231219, null, ratingStar5);
            }
        }
        ratingText.setText("" + rating);
    }

    /**
     * These callbacks have nothing to do on this screen. They exist only to satisfy the listener
     * interfaces passed to the adapters.
     */
    @Override
    public final void onOptionSelected(ProductModel option) {}

    @Override
    public final void onSuggestionsLoaded() {}

    /**
     * Tracks the selection and opens a new detail screen whose bundle carries only productId. In
     * that new screen the other extras read by initViews are absent, so carousel reads null and
     * size taps are tracked with FALSE.
     */
    @Override
    public final void onProductClick(ProductModel clicked) {
        analytics.trackSelectItem(clicked);
        Bundle bundle = new Bundle();
        bundle.putString("productId", clicked.getProductId());
        BaseActivity.appState.openActivity(this, ProductDetailActivity.class, bundle);
    }

    /**
     * Handles a tap on a size chip. When the size is available, it finds the matching variant's
     * index and shows the add button. When it is not, it sets the index to -1, shows the
     * availability text and hides the add button. It then marks the chip as selected and tracks
     * the choice.
     */
    @Override
    public final void onSizeSelected(Boolean available, String size) {
        boolean isAvailable = available;
        boolean showButton = false;
        if (isAvailable) {
            int index = 0;
            for (BagItem item : (List<BagItem>) product.getItems()) {
                // An item matches when its first color equals the selected color, if one is set,
                // and its size key matches the tapped size ignoring case and spaces. The key is
                // the first entry of sizes, or the name with one "Talla:", "talla:", "TALLA:" or
                // "GIFT CARD" form removed, or "". For example, a name "Talla: 7 1/2" gives
                // "71/2", which matches the tap "7 1/2".
                if (selectedColor != null
                        ? ((String) item.getColors().get(0)).toUpperCase().equals(selectedColor.getValue().toUpperCase()) && (item.getSizes() != null
                        ? (String) item.getSizes().get(0)
                        : item.getName().contains("Talla:") ? item.getName().replace("Talla:", "")
                        : item.getName().contains("talla:") ? item.getName().replace("talla:", "")
                        : item.getName().contains("TALLA:") ? item.getName().replace("TALLA:", "")
                        : item.getName().contains("GIFT CARD") ? item.getName().replace("GIFT CARD", "") : "").replace(" ", "")
                        .equalsIgnoreCase(size.replace(" ", ""))
                        : (item.getSizes() != null ? (String) item.getSizes().get(0)
                        : item.getName().contains("Talla:") ? item.getName().replace("Talla:", "")
                        : item.getName().contains("talla:") ? item.getName().replace("talla:", "")
                        : item.getName().contains("TALLA:") ? item.getName().replace("TALLA:", "")
                        : item.getName().contains("GIFT CARD") ? item.getName().replace("GIFT CARD", "") : "").replace(" ", "")
                        .equalsIgnoreCase(size.replace(" ", ""))) {
                    break;
                }
                index++;
            }
            // When no item matches, the index ends at items.size(). addToCart's bound check
            // rejects that value and only hides the progress bar.
            selectedVariantIndex = index;
            availableText.setVisibility(View.GONE);
            evmerexLayout.setVisibility(View.GONE);
            addToCartButton.setVisibility(View.VISIBLE);
            showButton = true;
        } else {
            // -1 marks "no addable variant". addSelectedItemToOrder rejects it and shows the
            // unavailable-size message.
            selectedVariantIndex = -1;
            availableText.setVisibility(View.VISIBLE);
            evmerexLayout.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) attributesLayout.getLayoutParams();
            // Anchors the attributes block below the now visible availability text, so the two do
            // not overlap.
            layoutParams.topToBottom = R.id.tallDisponible;
            attributesLayout.setLayoutParams(layoutParams);
            addToCartButton.setVisibility(View.GONE);
        }
        sizeAdapter.setSelectedSize(size);
        // An empty carousel string, which is the default when the intent had no extras, matches
        // neither branch, so the tap is not tracked.
        String source = carousel;
        if (source != null && source.contains("product")) {
            analytics.trackSelectAttribute(product, size, Boolean.TRUE);
        }
        if (carousel == null) {
            try {
                analytics.trackSelectAttribute(product, size, Boolean.FALSE);
            } catch (Exception e) {}
        }
        // With a color chosen, the views are not refreshed here. showButton is true only on the
        // available path.
        if (selectedColor == null) {
            updateVariantViews(showButton);
        }
    }

    /**
     * Handles replies that arrived with an error body. The four load requests fail silently. Cart
     * requests also hide the progress bar, and every other method shows a generic "Error" toast
     * and tracks the message without touching the progress bar. The message goes only to tracking
     * and is never shown to the user.
     */
    @Override
    public final void error(String apiName, String method, Object body, String message) {
        switch (method) {
            case "getProductById":
            case "getCompleteYL":
            case "getReviewsByProduct":
            case "getReviewAverageByProduct":
                break;
            case "createOrder":
            case "addItemsToOrder":
                {
                    BaseActivity.appState.hideProgress(this, progressBar);
                    ToastHelper.make(R.style.mytoast_error, this, "Error").show();
                    analytics.trackError(message, "Detalle de Producto");
                    break;
                }
            default:
                ToastHelper.make(R.style.mytoast_error, this, "Error").show();
                analytics.trackError(message, "Detalle de Producto");
                return;
        }
    }

    @Override
    public final void onOptionToggled(ProductModel option) {
        toggled = !toggled;
    }

    /**
     * Handles requests that failed without a reply. The product load and the cart requests hide
     * the progress bar and toast the message unless the screen is in discount mode. Suggestions
     * and reviews fail silently, and any other method always toasts.
     */
    @Override
    public final void failure(String apiName, String method, String message) {
        switch (method) {
            case "getProductById":
            case "createOrder":
            case "addItemsToOrder":
                {
                    BaseActivity.appState.hideProgress(this, progressBar);
                    if (!showDiscount) {
                        ToastHelper.make(R.style.mytoast_error, this, message).show();
                    }
                    break;
                }
            case "getCompleteYL":
            case "getReviewsByProduct":
            case "getReviewAverageByProduct":
                break;
            default:
                ToastHelper.make(R.style.mytoast_error, this, message).show();
                return;
        }
    }

    /**
     * Opens the related product at the tapped position. An out-of-range position, such as any tap
     * while relatedProducts is still empty, throws inside the try, and the catch ignores it, so
     * the tap does nothing.
     */
    @Override
    public final void onColorSelected(Integer position) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("productId", ((ProductModel) relatedProducts.get(position)).getProductId());
            BaseActivity.appState.openActivity(this, ProductDetailActivity.class, bundle);
        } catch (Exception e) {}
    }

    /**
     * Opens the full gallery at the tapped image. It passes the id of the first item, or, when a
     * color is chosen, the id of the first item whose first color equals it ignoring case.
     */
    @Override
    public final void onImageClick(Integer position) {
        Bundle bundle = new Bundle();
        bundle.putString("productId", product.getProductId());
        bundle.putInt("position", position);
        bundle.putString("productIdSelected", ((BagItem) product.getItems().get(0)).getId());
        if (selectedColor != null) {
            for (int i = 0; i < product.getItems().size(); i++) {
                if (((String) ((BagItem) product.getItems().get(i)).getColors().get(0)).toUpperCase()
                        .equals(selectedColor.getValue().toUpperCase())) {
                    bundle.putString("productIdSelected", ((BagItem) product.getItems().get(i)).getId());
                    break;
                }
            }
        }
        BaseActivity.appState.openActivityForResult(this, ProductGalleryActivity.class, bundle);
    }

    @Override
    public final void onSuggestionsCleared() {}

    @Override
    public final void onOptionRemoved(ProductModel option) {}

    /**
     * When the gallery returns result code 521, this screen closes as well through onBackPressed.
     * Any other code is ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode != 521) {
            return;
        }
        onBackPressed();
    }

    /**
     * Makes the dialog's yes and no boxes behave as a pair. Checking one unchecks the other, and
     * that fires this listener again for the other box. Checking yes shows the recipient fields
     * and hides the force-select hint. Unchecking yes hides the fields, and unchecking no does
     * nothing. giftDialogBinding must already exist, which addToCart ensures before it attaches
     * this listener.
     */
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        int id = button.getId();
        if (id == R.id.cbSI) {
            GiftCardDialogBinding binding = giftDialogBinding;
            if (checked) {
                ((CheckBox) binding.noCheckBox).setChecked(false);
                ((LinearLayout) giftDialogBinding.dataLayout).setVisibility(View.VISIBLE);
                ((TextView) giftDialogBinding.forceSelectText).setVisibility(View.GONE);
                return;
            }
            ((LinearLayout) binding.dataLayout).setVisibility(View.GONE);
            return;
        }
        if (id == R.id.cbNO && checked) {
            ((CheckBox) giftDialogBinding.yesCheckBox).setChecked(false);
            ((LinearLayout) giftDialogBinding.dataLayout).setVisibility(View.GONE);
            ((TextView) giftDialogBinding.forceSelectText).setVisibility(View.GONE);
        }
    }

    @Override
    public final Dialog onCreateDialog(int id) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(this, android.R.style.Widget_Material_DatePicker, new DateSetListener(), year,
                month, day);
        dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        calendar.add(Calendar.DAY_OF_MONTH, 180);
        dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        return super.onCreateDialog(id);
    }

    @Override
    public final void onPause() {
        super.onPause();
        handler.removeCallbacks(null);
    }

    /**
     * Refreshes the favorites badge and the cart count each time the screen comes back to the
     * front.
     */
    @Override
    public final void onResume() {
        super.onResume();
        updateFavoritesBadge();
        evmerexLayout.setVisibility(View.GONE);
        // bagCount must be non-null. The cart badge is hidden for "" or "0", and for example "3"
        // shows "3".
        if (!BaseActivity.analytics.bagCount.isEmpty() && !BaseActivity.analytics.bagCount.equals("0")) {
            notificationContainer.setVisibility(View.VISIBLE);
            notificationText.setText(BaseActivity.analytics.bagCount);
        } else {
            notificationContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Wires up every view, starts the product and review-average requests, and sets the click
     * listeners. The requests are enqueued before the adapters exist, but their replies are
     * handled through success, error or failure.
     */
    @Override
    public final void initViews() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Stores the session singleton in the shared static field before anything reads it.
        // loadWishlist and both requests below use BaseActivity.analytics, so this line must come
        // first.
        catalogEntries = (BaseActivity.analytics = SessionManager.getInstance()).sizeGuides;
        analytics = new EcommerceTracker(this);
        loadWishlist();
        // Clears the global checkout flag, and the same FALSE value is passed later to
        // ImageGalleryAdapter.
        Boolean disabled = CheckoutState.active = Boolean.FALSE;
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new NoResultCallback());
        Intent intent = getIntent();
        // Without any extras, the defaults from the constructor stay in place: productId "",
        // carousel "" and showDiscount false. When extras exist but a key is missing,
        // getStringExtra gives null, so carousel becomes null and is tracked with FALSE.
        if (intent.getExtras() != null) {
            productId = intent.getStringExtra("productId");
            carousel = intent.getStringExtra("carrousel");
            showDiscount = intent.getBooleanExtra("descuento", false);
            imageUrl = intent.getStringExtra("image");
            productNameExtra = intent.getStringExtra("name_product");
        }
        attributesLayout = (LinearLayout) findViewById(R.id.ll_attributes);
        unfoldsLayout = (LinearLayout) findViewById(R.id.ll_unfolds);
        unfoldsIcon = (ImageView) findViewById(R.id.ic_unfolds);
        shareButton = (ImageButton) findViewById(R.id.button_share);
        (drawerButton = (ImageButton) findViewById(R.id.button_drawer)).setVisibility(View.GONE);
        favoriteButton = (ImageButton) findViewById(R.id.button_fav);
        EvmerexButton evmerexButton = (EvmerexButton) findViewById(R.id.btnEvmerex);
        sizeGuideLayout = (LinearLayout) findViewById(R.id.ll_guiaTallas);
        sizeGuideConstraint = (ConstraintLayout) findViewById(R.id.clGuidaDeTallas);
        closeGuideButton = (ImageView) findViewById(R.id.btnCloseGuia);
        noGuideText = (TextView) findViewById(R.id.txtNoGuideSize);
        sizesWebView = (WebView) findViewById(R.id.wb_sizes);
        sizeHeaderLayout = (LinearLayout) findViewById(R.id.headerSize);
        storeAvailabilityButton = (Button) findViewById(R.id.btnDisponibilidadTienda);
        giftDataLayout = (ConstraintLayout) findViewById(R.id.cldataInfo);
        TextInputEditText nameInput = (TextInputEditText) findViewById(R.id.tietNameSend);
        TextInputEditText aliasInput = (TextInputEditText) findViewById(R.id.tietAlias);
        TextInputEditText emailInput = (TextInputEditText) findViewById(R.id.tietEmail);
        TextInputEditText confirmEmailInput = (TextInputEditText) findViewById(R.id.tietConfirmarEmail);
        TextInputEditText messageInput = (TextInputEditText) findViewById(R.id.tietMessage);
        TextInputEditText dateInput = (TextInputEditText) findViewById(R.id.tietDateSend);
        TextView forceSelectText = (TextView) findViewById(R.id.forceSelect);
        TextInputLayout nameLayout = (TextInputLayout) findViewById(R.id.tielNameSend);
        TextInputLayout aliasLayout = (TextInputLayout) findViewById(R.id.tilAlias);
        TextInputLayout emailLayout = (TextInputLayout) findViewById(R.id.tielEmailSend);
        TextInputLayout confirmEmailLayout = (TextInputLayout) findViewById(R.id.tielConfirmarEmail);
        TextInputLayout messageLayout = (TextInputLayout) findViewById(R.id.tielMessage);
        TextInputLayout dateLayout = (TextInputLayout) findViewById(R.id.tielDateSend);
        CheckBox yesCheckBox = (CheckBox) findViewById(R.id.cbSI);
        CheckBox noCheckBox = (CheckBox) findViewById(R.id.cbNO);
        LinearLayout dataLayout = (LinearLayout) findViewById(R.id.LLDataPresent);
        TextView americanSizeText = (TextView) findViewById(R.id.text_size_american);
        RecyclerView badgesRecycler = (RecyclerView) findViewById(R.id.rvBadgesGS);
        RecyclerView clusterBadgesRecycler = (RecyclerView) findViewById(R.id.rvBadgesCluster);
        evmerexLayout = (LinearLayout) findViewById(R.id.clEvmerex);
        selectedColor = null;
        colorsModalRecycler = (RecyclerView) findViewById(R.id.listColorsModal);
        LinearLayoutManager modalManager = new LinearLayoutManager(this, 0, false);
        colorsModalRecycler.setLayoutManager(modalManager);
        ImageButton backButton = (ImageButton) findViewById(R.id.button_back1);
        backButton.setOnClickListener(new DetailClickListener(this, 2));
        // Only the top padding is replaced with the 16 margin dimension. The other three sides
        // keep their current values.
        int topPadding = getResources().getDimensionPixelSize(R.dimen.margin_padding_16);
        backButton.setPadding(backButton.getPaddingLeft(), topPadding, backButton.getPaddingRight(),
                backButton.getPaddingBottom());
        // In night mode the back button uses the white icon so it stays visible on a dark
        // background.
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            backButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_back_white));
        }
        cartButton = (ImageView) findViewById(R.id.button_cart);
        favoritesButton = (ImageView) findViewById(R.id.button_favorites);
        favoritesDotContainer = findViewById(R.id.favorites_notification_dot_container);
        favoritesDotText = (TextView) findViewById(R.id.favorites_notification_dot_text);
        addToCartButton = (Button) findViewById(R.id.button_1);
        availabilityButton = (Button) findViewById(R.id.button_disponibilidad);
        storesButton = (Button) findViewById(R.id.button_tiendas);
        suggestionsTitle = (TextView) findViewById(R.id.text_suggestions);
        placeholderText = (TextView) findViewById(R.id.text_placeholer);
        availableText = (TextView) findViewById(R.id.tallDisponible);
        ratingStar1 = (ImageView) findViewById(R.id.huella_uno_bottom);
        ratingStar2 = (ImageView) findViewById(R.id.huella_dos_bottom);
        ratingStar3 = (ImageView) findViewById(R.id.huella_tres_bottom);
        ratingStar4 = (ImageView) findViewById(R.id.huella_cuatro_bottom);
        ratingStar5 = (ImageView) findViewById(R.id.huella_cinco_bottom);
        flagText = (TextView) findViewById(R.id.flag);
        productInfoLayout = findViewById(R.id.product_info_layout);
        productName = (TextView) findViewById(R.id.product_name);
        descriptionText = (TextView) findViewById(R.id.tv_description);
        productPrice = (TextView) findViewById(R.id.product_price);
        productPriceWithDiscount = (TextView) findViewById(R.id.product_price_with_discount);
        TextView countText = (TextView) findViewById(R.id.text_number_ratings);
        ratingsCountText = countText;
        // Underlines the review count so it reads as tappable. It has its own click listener
        // further down.
        countText.setPaintFlags(countText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        ratingText = (TextView) findViewById(R.id.text_rating);
        (this.suggestionsRecycler = (RecyclerView) findViewById(R.id.list_suggestions)).setVisibility(View.GONE);
        suggestionsTitle.setVisibility(View.INVISIBLE);
        placeholderText.setVisibility(View.GONE);
        RecyclerView suggestions = this.suggestionsRecycler;
        getBaseContext();
        suggestions.setLayoutManager(new LinearLayoutManager(this, 0, false));
        progressBar = (ProgressBar) findViewById(R.id.progress);
        ProgressDrawable loadingDrawable = new ProgressDrawable(2);
        progressBar.setIndeterminateDrawable(loadingDrawable);
        // The progress bar stays up until a getProductById success or failure hides it.
        BaseActivity.appState.showProgress(this, progressBar);
        VtexStoreService productService = (VtexStoreService) AppConfig.getInstance().service;
        SessionManager session = BaseActivity.analytics;
        // The method name "getProductById" is the key that success, error and failure switch on
        // for this reply.
        ApiCallUtil.enqueue(productService.getProductById(session.apiKey, session.token, "cyvabex", productId), "mainAPI",
                "getProductById", this);
        VtexStoreService reviewService = (VtexStoreService) AppConfig.getInstance().service;
        SessionManager reviewSession = BaseActivity.analytics;
        String appKey = reviewSession.apiKey;
        String appToken = reviewSession.token;
        String id = productId;
        // Requests the review average. The reply fills the review count and the stars in the
        // getReviewAverageByProduct case of success.
        ApiCallUtil.enqueue(reviewService.calculateAverageReviewByProduct(appKey, appToken, "cyvabex", new ReviewsRequest(id, 0)), "mainAPI",
                "getReviewAverageByProduct", this);
        evmerexLayout.setVisibility(View.GONE);
        (galleryRecycler = (RecyclerView) findViewById(R.id.list)).setOnFlingListener(null);
        new PagerSnapHelper().attachToRecyclerView(galleryRecycler);
        (pageIndicator = new PageIndicatorDecoration()).activeColor = getColor(R.color.white);
        pageIndicator.inactiveColor = getColor(R.color.transparent);
        new ArrayList<>();
        new AccelerateDecelerateInterpolator();
        galleryRecycler.addItemDecoration(pageIndicator);
        LinearLayoutManager galleryManager = new LinearLayoutManager(this);
        galleryManager.setOrientation(0);
        galleryRecycler.setLayoutManager(galleryManager);
        ArrayList images = galleryImages;
        ImageGalleryAdapter galleryAdapter = imageAdapter = new ImageGalleryAdapter(images, this, this, disabled, 4);
        galleryRecycler.setAdapter(galleryAdapter);
        colorsRecycler = (RecyclerView) findViewById(R.id.list_colors);
        LinearLayoutManager colorsManager = new LinearLayoutManager(this, 0, false);
        colorsRecycler.setLayoutManager(colorsManager);
        ArrayList colors = colorOptions;
        ColorAdapter adapter = colorAdapter = new ColorAdapter(colors, this, this, false);
        colorsRecycler.setAdapter(adapter);
        sizesRecycler = (RecyclerView) findViewById(R.id.list_sizes);
        notificationContainer = findViewById(R.id.notification_dot_container);
        this.notificationText = (TextView) findViewById(R.id.notification_dot_text);
        WebView webView = sizesWebView;
        // The size-guide WebView runs with JavaScript and pinch zoom enabled, hides the on-screen
        // zoom buttons, and starts with an empty cache and history.
        if (webView != null) {
            webView.setWebViewClient(new WebViewClient());
            sizesWebView.getSettings().setJavaScriptEnabled(true);
            sizesWebView.getSettings().setSupportZoom(true);
            sizesWebView.getSettings().setBuiltInZoomControls(true);
            sizesWebView.getSettings().setBuiltInZoomControls(true);
            sizesWebView.getSettings().setDisplayZoomControls(false);
            sizesWebView.clearCache(true);
            sizesWebView.clearHistory();
        }
        cartButton.setOnClickListener(new DetailClickListener(this, 3));
        // Watches the session wishlist state for changes, tied to this activity. A missing state
        // skips the observer, and any exception is only printed.
        if (favoritesButton != null) {
            try {
                WishlistState wishlistState = BaseActivity.analytics.wishlistState;
                if (wishlistState != null) {
                    wishlistState.items.observe(this, new ResponseHandler(10, this));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            favoritesButton.setOnClickListener(new ProductDetailClickListener(this, 0));
        }
        // On the reduced screen, the share, favorite, store and size-guide controls and the
        // attributes are hidden. The title and the single gallery image come from the intent
        // extras instead of the product data.
        if (showDiscount) {
            shareButton.setVisibility(View.GONE);
            favoriteButton.setVisibility(View.GONE);
            storeAvailabilityButton.setVisibility(View.GONE);
            evmerexLayout.setVisibility(View.GONE);
            attributesLayout.setVisibility(View.GONE);
            sizeGuideLayout.setVisibility(View.GONE);
            String name = productNameExtra;
            // Cuts the size suffix from the title, so "Playera Talla: M" becomes "Playera". A name
            // without "Talla:" is shown unchanged.
            int sizeStart = name.indexOf("Talla:");
            String shownName = sizeStart != -1 ? name.substring(0, sizeStart).trim() : name;
            productName.setText(shownName);
            String url = imageUrl;
            ProductImage image = new ProductImage();
            image.setUrl(url);
            ArrayList singleImage = new ArrayList<>();
            singleImage.add(image);
            updateGallery(singleImage);
            giftDataLayout.setVisibility(View.GONE);
        }
        drawerButton.setOnClickListener(new DetailClickListener(this, 4));
        favoriteButton.setOnClickListener(new DetailClickListener(this, 5));
        addToCartButton.setOnClickListener(new DetailClickListener(this, 6));
        shareButton.setOnClickListener(new DetailClickListener(this, 7));
        ratingsCountText.setOnClickListener(new DetailClickListener(this, 0));
        if (unfoldsIcon != null) {
            unfoldsLayout.setOnClickListener(new ProductDetailClickListener(this, 1));
        }
        sizeGuideLayout.setOnClickListener(new ProductDetailClickListener(this, 2));
        closeGuideButton.setOnClickListener(new ProductDetailClickListener(this, 3));
        storeAvailabilityButton.setOnClickListener(new ProductDetailClickListener(this, 4));
    }

    /**
     * Dispatches every successful reply by its method name. The body is taken from the Retrofit
     * Response and cast to the type each case expects.
     */
    @Override
    public final void success(String apiName, String method, Object response) {
        Object body = ((Response) response).body();
        switch (method) {
            case "getProductById":
                {
                    BaseActivity.appState.hideProgress(this, progressBar);
                    productInfoLayout.setVisibility(View.VISIBLE);
                    List list = (List) body;
                    // An empty product list shows a toast and closes the screen. The tracking
                    // calls after this branch still run.
                    if (list.isEmpty()) {
                        ToastHelper.make(R.style.mytoast_success, this, "Producto no disponible por el momento.").show();
                        onBackPressed();
                    } else {
                        ProductModel first = (ProductModel) list.get(0);
                        product = first;
                        if (first != null) {
                            // Converts the description to HTML. Newlines become <br>, and
                            // otherwise each bullet "•" gets a <br> in front of it, so "A • B"
                            // renders with "• B" on its own line.
                            boolean multiline = first.getDescription().contains("\n");
                            ProductModel current = product;
                            if (multiline) {
                                Spanned spanned = Html.fromHtml(current.getDescription().replace("\n", "<br>"));
                                descriptionText.setText(spanned);
                            } else {
                                Spanned spanned = Html.fromHtml(current.getDescription().replace("\u2022", "<br>\u2022"));
                                descriptionText.setText(spanned);
                            }
                            // preselect the first available variant (of the selected color, if any)
                            int index = 0;
                            // If no item is available, selectedVariantIndex keeps its previous
                            // value, which is 0 on first load.
                            for (BagItem item : (List<BagItem>) product.getItems()) {
                                if (selectedColor != null) {
                                    if (((Seller) item.getSellers().get(0)).getOffer().isAvailable()
                                            && ((String) item.getColors().get(0)).toUpperCase()
                                            .equals(selectedColor.getValue().toUpperCase())) {
                                        selectedVariantIndex = index;
                                        break;
                                    }
                                } else if (((Seller) item.getSellers().get(0)).getOffer().isAvailable()) {
                                    selectedVariantIndex = index;
                                    break;
                                }
                                index++;
                            }
                            updateVariantViews(true);
                        }
                        // The suggestions query uses the product's first category and, when
                        // present, its first gender. Its reply comes back as "getCompleteYL".
                        String category = (String) ((ProductModel) list.get(0)).getCategories().get(0);
                        JsonObject query = new JsonObject();
                        query.addProperty("categories", category);
                        if (product.getGenders() != null && !product.getGenders().isEmpty()) {
                            query.addProperty("gender", (String) product.getGenders().get(0));
                        }
                        VtexStoreService service = (VtexStoreService) AppConfig.getInstance().service;
                        SessionManager session = BaseActivity.analytics;
                        ApiCall<List<ProductModel>> call = service.getCompleteTheLookProducts(session.apiKey, session.token, "lightsoft", query);
                        getBaseContext();
                        ApiCallUtil.enqueue(call, "mainAPI", "getCompleteYL", this);
                    }
                    UserSession user = SessionManager.getInstance().user;
                    EcommerceTracker helper = analytics;
                    String screen = screenName;
                    if (user != null) {
                        helper.trackScreenView(screen, "logged");
                    } else {
                        helper.trackScreenView(screen, "not logged");
                    }
                    analytics.trackViewItem(Boolean.TRUE, product);
                    analytics.trackViewItem(Boolean.FALSE, product);
                    analytics.trackSelectItem(product);
                    try {
                        PurchaseTracker.getInstance().trackView(product.getProductId());
                    } catch (Exception e) {}
                    break;
                }
            case "getProductByProductReference":
                {
                    BaseActivity.appState.hideProgress(this, progressBar);
                    List list = (List) body;
                    // A single-product list is treated like an empty one, so relatedProducts stays
                    // unchanged. When updateColorOptions throws, control falls through to the
                    // break and the error is ignored.
                    if (list != null && !list.isEmpty() && list.size() > 1) {
                        relatedProducts = list;
                        try {
                            updateColorOptions(BaseActivity.analytics.colors);
                            return;
                        } catch (Exception e) {}
                    }
                    break;
                }
            case "getCompleteYL":
                {
                    List list = (List) body;
                    // Builds one Firebase "view_promotion" event that names every suggested
                    // product, and takes its category and variant from the first suggestion.
                    if (list != null && !list.isEmpty() && list.size() > 0) {
                        FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(analytics.context);
                        Parcelable[] items = new Parcelable[list.size()];
                        for (int i = 0; list.size() > i; i++) {
                            ProductModel suggestion = (ProductModel) list.get(i);
                            Bundle item = new Bundle();
                            item.putString("item_name", suggestion.getProductName());
                            items[i] = item;
                        }
                        Bundle itemsBundle = new Bundle();
                        itemsBundle.putParcelableArray("items", items);
                        Bundle event = new Bundle();
                        event.putString("item_id", "1");
                        event.putString("item_name", "Completa tu Look");
                        event.putString("item_category", (String) ((ProductModel) list.get(0)).getCategories().get(0));
                        List genders = ((ProductModel) list.get(0)).getGenders();
                        if (genders != null && !genders.isEmpty()) {
                            event.putString("item_variant", (String) genders.get(0));
                        }
                        event.putString("item_brand", "ck".toUpperCase());
                        event.putString("index", "1");
                        event.putString("event", "view_carrousel");
                        event.putBundle("items", itemsBundle);
                        firebase.logEvent("view_promotion", event);
                        // The activity serves as every listener the suggestions adapter needs,
                        // which is why several of its interface methods are empty.
                        SuggestionsAdapter adapter = new SuggestionsAdapter(list, this, this, this, BaseActivity.analytics, this, this, this);
                        this.suggestionsRecycler.setAdapter(adapter);
                        this.suggestionsRecycler.setVisibility(View.VISIBLE);
                        suggestionsTitle.setVisibility(View.VISIBLE);
                        placeholderText.setVisibility(View.VISIBLE);
                        return;
                    }
                    // A null or empty suggestions list keeps the block hidden. INVISIBLE keeps the
                    // title's space in the layout, while GONE removes the other views.
                    this.suggestionsRecycler.setVisibility(View.GONE);
                    suggestionsTitle.setVisibility(View.INVISIBLE);
                    placeholderText.setVisibility(View.GONE);
                    return;
                }
            case "createOrder":
                {
                    // Stores the new cart's id in preferences and in the session, and records its
                    // item count as a string, for example "0" for a new empty cart. It then
                    // re-runs addToCart, which now sees a non-null cart.
                    Cart order = (Cart) body;
                    SessionManager.save(this, order.getOrderFormId(), "orderId");
                    BaseActivity.analytics.orderFormId = order.getOrderFormId();
                    BaseActivity.analytics.bagCount = "" + order.getItems().size();
                    BaseActivity.analytics.cart = order;
                    addToCart();
                    return;
                }
            case "updateWishlist":
                {
                    // Refreshes the session wishlist from the shared state and then records two
                    // tracking calls with different flag values.
                    WishlistResponse wishlistResponse = (WishlistResponse) body;
                    SessionManager session = BaseActivity.analytics;
                    session.wishlist.update(session.wishlistState);
                    EcommerceTracker helper = analytics;
                    Boolean yes = Boolean.TRUE;
                    ProductModel current = product;
                    Boolean no = Boolean.FALSE;
                    helper.trackAddToCart(yes, current, no, no);
                    analytics.trackAddToCart(no, product, no, no);
                    return;
                }
            case "createWishlist":
                {
                    WishlistResponse wishlistResponse = (WishlistResponse) body;
                    loadWishlist();
                    return;
                }
            case "getReviewsByProduct":
                {
                    ReviewPage reviews = (ReviewPage) body;
                    if (reviews != null && !reviews.getReviews().isEmpty()) {
                        Review firstReview = (Review) reviews.getReviews().get(0);
                        return;
                    }
                    break;
                }
            case "getReviewAverageByProduct":
                try {
                    ReviewAverage average = (ReviewAverage) body;
                    // A missing or zero count resets the stored values and draws stars for 0,
                    // which by showRating's thresholds still fills one star.
                    if (average.getCount() == null || average.getCount().intValue() == 0) {
                        ratingsCountText.setText("0 rese\u00f1as");
                        ratingsCount = 0;
                        averageRating = 0.0F;
                        showRating(0.0F);
                        return;
                    }
                    int count = average.getCount();
                    TextView countView = ratingsCountText;
                    // A count of exactly 1 uses the singular "reseña". Any other count uses the
                    // plural.
                    if (count == 1) {
                        countView.setText("1 rese\u00f1a");
                        showRating(average.getAverage());
                        ratingsCount = 1;
                        averageRating = average.getAverage();
                        return;
                    }
                    countView.setText(average.getCount() + " rese\u00f1as");
                    showRating(average.getAverage());
                    ratingsCount = average.getCount();
                    averageRating = average.getAverage();
                    return;
                } catch (Exception e) {}
                // Reached only when reading the reply throws, for example on a null body. The text
                // falls back to zero, and the stars are left as they were.
                ratingsCount = 0;
                averageRating = 0.0F;
                ratingsCountText.setText("0 rese\u00f1as");
                ratingText.setText("0");
                break;
            case "addItemsToOrder":
                {
                    try {
                        // A body that fails to read leaves the previous bag count and cart in
                        // place. The progress bar is hidden and the confirmation is shown either
                        // way.
                        Cart order = (Cart) body;
                        BaseActivity.analytics.bagCount = "" + order.getItems().size();
                        BaseActivity.analytics.cart = order;
                    } catch (Exception e) {}
                    BaseActivity.appState.hideProgress(this, progressBar);
                    try {
                        BaseActivity.appState.showAddedToCart(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    EcommerceTracker helper = analytics;
                    Boolean yes = Boolean.TRUE;
                    ProductModel current = product;
                    Boolean no = Boolean.FALSE;
                    helper.trackAddToCart(yes, current, yes, no);
                    analytics.trackAddToCart(no, product, yes, no);
                    break;
                }
            default:
                break;
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_product_detail;
    }

    /**
     * Entry point for adding the chosen variant. Each early exit hides the progress bar. The cart
     * rules decide whether adding may go ahead, and then it either posts the item or, for a gift
     * card, builds and shows the recipient dialog.
     */
    public final void addToCart() {
        ProductModel current = product;
        if (current == null || current.getItems() == null || product.getItems().isEmpty()) {
            BaseActivity.appState.hideProgress(this, progressBar);
            return;
        }
        Integer index = selectedVariantIndex;
        // Only the upper bound is checked here. A -1 index gets through and is rejected later in
        // addSelectedItemToOrder.
        if (index == null || index.intValue() >= product.getItems().size()) {
            BaseActivity.appState.hideProgress(this, progressBar);
            return;
        }
        // Clears any earlier gift-card details, so a normal item is posted with null gift data.
        SessionManager.getInstance().giftCardData = null;
        Boolean canAdd = Boolean.FALSE;
        isGiftCard = canAdd;
        Cart order = BaseActivity.analytics.cart;
        ProductModel selected = product;
        // A product counts as a gift card when its uppercased name equals the txt_giftcard string
        // resource. With a cart present but a null product name, canAdd stays false and the method
        // returns silently.
        if (order != null) {
            if (selected != null && selected.getProductName() != null) {
                if (product.getProductName().toUpperCase().equals(getString(R.string.txt_giftcard))) {
                    // a gift card can only be bought in an empty cart
                    if (order.getItems() != null && !order.getItems().isEmpty()) {
                        Toast.makeText(this, getText(R.string.dont_buy_giftcard), Toast.LENGTH_LONG).show();
                    } else {
                        canAdd = Boolean.TRUE;
                        isGiftCard = canAdd;
                    }
                } else if (order.getItems() != null && !order.getItems().isEmpty()) {
                    // nothing else can join a cart holding a gift card
                    canAdd = Boolean.TRUE;
                    for (BagItem item : (List<BagItem>) order.getItems()) {
                        if (item.getName().contains("GIFT CARD")) {
                            Toast.makeText(this, getText(R.string.dont_buy_giftcard), Toast.LENGTH_LONG).show();
                            canAdd = Boolean.FALSE;
                            break;
                        }
                    }
                } else {
                    canAdd = Boolean.TRUE;
                }
            }
        } else {
            // With no session cart, adding is always allowed. The gift-card check may throw on a
            // null name, and the catch leaves isGiftCard false.
            try {
                if (selected.getProductName().toUpperCase().equals(getString(R.string.txt_giftcard))) {
                    isGiftCard = Boolean.TRUE;
                }
            } catch (Exception e) {}
            canAdd = Boolean.TRUE;
        }
        if (!canAdd) {
            BaseActivity.appState.hideProgress(this, progressBar);
            return;
        }
        if (!isGiftCard) {
            addSelectedItemToOrder();
            return;
        }
        Dialog dialog = new Dialog(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_present_giftcard, null, false);
        int missingId = R.id.LLDataPresent;
        // Finds each dialog view in turn, setting missingId before every lookup. The first null
        // lookup breaks out with missingId naming that view, and ThrowHelper.fail reports it. For
        // example, a layout without btnContinuar fails with btnContinuar's resource name. Some
        // layouts are only checked for presence and are not kept.
        findViews: {
            LinearLayout dataLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.LLDataPresent);
            if (dataLayout == null) {
                break findViews;
            }
            RelativeLayout root = (RelativeLayout) view;
            missingId = R.id.btnContinuar;
            Button continueButton = (Button) ViewBindings.findChildViewById(view, R.id.btnContinuar);
            if (continueButton == null) {
                break findViews;
            }
            missingId = R.id.cbNO;
            CheckBox noCheckBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.cbNO);
            if (noCheckBox == null) {
                break findViews;
            }
            missingId = R.id.cbSI;
            CheckBox yesCheckBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.cbSI);
            if (yesCheckBox == null) {
                break findViews;
            }
            missingId = R.id.forceSelect;
            TextView forceSelectText = (TextView) ViewBindings.findChildViewById(view, R.id.forceSelect);
            if (forceSelectText == null) {
                break findViews;
            }
            missingId = R.id.tielConfirmarEmail;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.tielConfirmarEmail) == null) {
                break findViews;
            }
            missingId = R.id.tielDateSend;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.tielDateSend) == null) {
                break findViews;
            }
            missingId = R.id.tielEmailSend;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.tielEmailSend) == null) {
                break findViews;
            }
            missingId = R.id.tielMessage;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.tielMessage) == null) {
                break findViews;
            }
            missingId = R.id.tielNameSend;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.tielNameSend) == null) {
                break findViews;
            }
            missingId = R.id.tietAlias;
            TextInputEditText aliasInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.tietAlias);
            if (aliasInput == null) {
                break findViews;
            }
            missingId = R.id.tietConfirmarEmail;
            TextInputEditText confirmEmailInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.tietConfirmarEmail);
            if (confirmEmailInput == null) {
                break findViews;
            }
            missingId = R.id.tietDateSend;
            TextInputEditText dateInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.tietDateSend);
            if (dateInput == null) {
                break findViews;
            }
            missingId = R.id.tietEmailSend;
            TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.tietEmailSend);
            if (emailInput == null) {
                break findViews;
            }
            missingId = R.id.tietMessage;
            TextInputEditText messageInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.tietMessage);
            if (messageInput == null) {
                break findViews;
            }
            missingId = R.id.tietNameSend;
            TextInputEditText nameInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.tietNameSend);
            if (nameInput == null) {
                break findViews;
            }
            missingId = R.id.tilAlias;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.tilAlias) == null) {
                break findViews;
            }
            // The binding must be stored before the listeners are attached, because
            // onCheckedChanged reads giftDialogBinding.
            GiftCardDialogBinding binding = new GiftCardDialogBinding(0);
            binding.dataLayout = dataLayout;
            binding.continueButton = continueButton;
            binding.noCheckBox = noCheckBox;
            binding.yesCheckBox = yesCheckBox;
            binding.forceSelectText = forceSelectText;
            binding.aliasInput = aliasInput;
            binding.confirmEmailInput = confirmEmailInput;
            binding.dateInput = dateInput;
            binding.emailInput = emailInput;
            binding.messageInput = messageInput;
            binding.nameInput = nameInput;
            giftDialogBinding = binding;
            giftDialog = dialog;
            dialog.setContentView(root);
            giftDialog.setCancelable(true);
            ((Button) giftDialogBinding.continueButton).setOnClickListener(new DetailClickListener(this, 1));
            ((CheckBox) giftDialogBinding.yesCheckBox).setOnCheckedChangeListener(this);
            ((CheckBox) giftDialogBinding.noCheckBox).setOnCheckedChangeListener(this);
            ((TextInputEditText) giftDialogBinding.dateInput).setOnFocusChangeListener(new DateFocusListener(7, this));
            giftDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            giftDialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
            // This overrides the setCancelable(true) above, so the dialog cannot be dismissed with
            // back or an outside tap, and only its own buttons close it.
            giftDialog.setCancelable(false);
            giftDialog.show();
            return;
        }
        ThrowHelper.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Posts the chosen variant to the current cart. The index must be in range and the first
     * seller's offer must be available. Otherwise the progress bar is hidden and the
     * unavailable-size message is shown.
     */
    public final void addSelectedItemToOrder() {
        Integer index = selectedVariantIndex;
        if (index != null && index.intValue() >= 0 && selectedVariantIndex.intValue() < product.getItems().size()
                && ((Seller) ((BagItem) product.getItems().get(selectedVariantIndex)).getSellers().get(0)).getOffer().isAvailable()) {
            OrderItemsRequest request = new OrderItemsRequest();
            ArrayList items = new ArrayList<>();
            if (product.getItems().size() > selectedVariantIndex.intValue()) {
                // The request holds one item for the variant's id, with the session's giftCardData
                // attached. addToCart cleared that data to null, so it stays null unless it was
                // set after that.
                items.add(new OrderItem(Integer.valueOf(1), Integer.valueOf(0),
                        ((BagItem) product.getItems().get(selectedVariantIndex.intValue())).getId(),
                        BaseActivity.analytics.giftCardData));
                request.setItems(items);
                // Stores the item being added in the session, where the purchase tracker entry
                // below also reads it.
                BaseActivity.analytics.selectedItem = (BagItem) product.getItems().get(selectedVariantIndex);
                try {
                    ArrayList tracked = new ArrayList<>();
                    ProductModel current = product;
                    tracked.add(new PurchaseEntry(2, BaseActivity.analytics.selectedItem));
                    PurchaseTracker.getInstance().trackCart(tracked);
                    tracked.toString();
                } catch (Exception e) {}
                BaseActivity.appState.showProgress(this, this.progressBar);
                // Adds to the order form whose id the session holds, and the reply comes back as
                // "addItemsToOrder".
                ApiCallUtil.enqueue(((VtexStoreService) AppConfig.getInstance().service).addOrderFormItems(BaseActivity.analytics.apiKey, BaseActivity.analytics.token, "cyvabex", BaseActivity.analytics.orderFormId, request), "mainAPI", "addItemsToOrder", this);
                return;
            }
        }
        BaseActivity.appState.hideProgress(this, progressBar);
        showErrorToast("La talla que seleccionaste no se encuentra disponbile por el momento.");
    }

    /**
     * Builds the color picker the first time a color is needed and chooses the initial color. It
     * does nothing once selectedColor is set. Without SKU specifications, it instead redraws the
     * gallery and price for the current index.
     */
    public final void setupColors() {
        if (this.selectedColor == null) {
            if (product.getSkuSpecifications() != null) {
                for (SkuSpecification spec : (List<SkuSpecification>) product.getSkuSpecifications()) {
                    if (StringUtil.isSpecNamed(spec, "COLOR") && spec.getField().isVisible()) {
                        List values = spec.getValues();
                        RecyclerView modalRecycler = this.colorsModalRecycler;
                        showAllSizes = true;
                        // Clears showAllSizes when any visible spec's uppercased field name is
                        // COLOR, TALLA ROPA or TALLA CALZADO. Once it is cleared, the
                        // updateVariantViews call below does not re-enter this method.
                        for (SkuSpecification other : (List<SkuSpecification>) product.getSkuSpecifications()) {
                            String name = other.getField().getName().toUpperCase();
                            if (!name.equals("COLOR") && !name.equals("TALLA ROPA") && !name.equals("TALLA CALZADO")
                                    || !other.getField().isVisible()) {
                                continue;
                            }
                            showAllSizes = false;
                        }
                        ArrayList colors = new ArrayList<>();
                        // Collects catalog colors in the order of the spec values, keeping only
                        // values that have an enabled item of that first color. A catalog name
                        // "Metálico" is compared as "Metalico". The contains guard adds each color
                        // once.
                        for (SpecValue value : (List<SpecValue>) values) {
                            for (BagItem item : (List<BagItem>) product.getItems()) {
                                if (!item.getColors().isEmpty() && ((String) item.getColors().get(0)).equalsIgnoreCase(value.getValue())
                                        && item.isEnabled()) {
                                    for (ColorCatalog.Color color : (List<ColorCatalog.Color>) BaseActivity.analytics.colors) {
                                        if ((color.getName().equalsIgnoreCase("Met\u00e1lico") ? "Metalico" : color.getName())
                                                .equalsIgnoreCase(value.getValue()) && !colors.contains(color)) {
                                            colors.add(color);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // The initial color is the spec value whose text equals the first
                        // collected color's name. For example, a first color "Metálico" that was
                        // matched through a value "Metalico" finds no equal value here, so
                        // selectedColor stays null and position 0 is selected.
                        if (!colors.isEmpty()) {
                            if (this.selectedColor == null) {
                                for (SpecValue value : (List<SpecValue>) values) {
                                    if (value.getValue().equalsIgnoreCase(((ColorCatalog.Color) colors.get(0)).getName())) {
                                        this.selectedColor = value;
                                        break;
                                    }
                                }
                            }
                            for (ColorCatalog.Color color : (ArrayList<ColorCatalog.Color>) colors) {
                                color.selected = this.selectedColor != null
                                        && color.getName().equalsIgnoreCase(this.selectedColor.getValue());
                            }
                            ColorSelectionHandler colorHandler = new ColorSelectionHandler(23, this, colors);
                            // The new adapter over the collected colors replaces colorAdapter.
                            // From here on, updateColorOptions notifies this adapter and not the
                            // one over colorOptions.
                            modalRecycler.setAdapter(colorAdapter = new ColorAdapter(colors, this, colorHandler, true));
                            modalRecycler.setVisibility(View.VISIBLE);
                            if (this.selectedColor != null) {
                                for (int i = 0; i < colors.size(); i++) {
                                    if (((ColorCatalog.Color) colors.get(i)).getName().equalsIgnoreCase(this.selectedColor.getValue())) {
                                        colorAdapter.select(i);
                                        break;
                                    }
                                }
                            } else {
                                colorAdapter.select(0);
                            }
                        } else {
                            modalRecycler.setVisibility(View.GONE);
                        }
                        // Narrows the variant to the chosen color and the remembered size before
                        // the views are refreshed.
                        SpecValue color = this.selectedColor;
                        if (color != null) {
                            selectVariant(color.getValue(), selectedSize);
                        }
                        updateVariantViews(true);
                        if (!showAllSizes) {
                            colorAdapter.select(0);
                        }
                    }
                    // A visible clothing-size spec also turns off the show-all mode.
                    if (StringUtil.isSpecNamed(spec, "TALLA ROPA") && spec.getField().isVisible()) {
                        showAllSizes = false;
                    }
                }
            } else if (selectedVariantIndex.intValue() >= 0) {
                // Without SKU specifications, the current variant's own images, when it has any,
                // and its price are shown.
                BagItem item = (BagItem) product.getItems().get(selectedVariantIndex);
                if (item.getImages() != null && !item.getImages().isEmpty()) {
                    updateGallery(item.getImages());
                }
                showVariantPrice(item);
            }
        }
    }

    /**
     * Redraws the screen for the current variant: name, size-guide visibility, flag, gallery,
     * price, favorite state and the sorted size list with its preselected size. The available flag
     * decides between the add button and the availability text. A negative index only switches off
     * the purchase buttons.
     */
    public final void updateVariantViews(boolean available) {
        if (selectedVariantIndex.intValue() >= 0) {
            try {
                // Everything below runs inside this try. An exception anywhere stops the remaining
                // updates, and the catch discards it silently.
                BagItem variant = (BagItem) product.getItems().get(selectedVariantIndex);
                // With a color chosen, the first item of that color replaces the indexed variant
                // for images and price, whatever its size.
                if (this.selectedColor != null) {
                    for (BagItem item : (List<BagItem>) product.getItems()) {
                        if (!item.getColors().isEmpty() && ((String) item.getColors().get(0)).equalsIgnoreCase(this.selectedColor.getValue())) {
                            variant = item;
                            break;
                        }
                    }
                }
                ProductModel current = product;
                // This check needs the exact name "GIFT CARD". A gift card hides the favorite
                // button while keeping its space, hides the size guide, and shows the attributes
                // only when a description exists.
                if (current != null && current.getProductName() != null && !product.getProductName().isEmpty()
                        && product.getProductName().equals("GIFT CARD")) {
                    favoriteButton.setVisibility(View.INVISIBLE);
                    sizeGuideLayout.setVisibility(View.GONE);
                    if (product.getDescription().isEmpty()) {
                        attributesLayout.setVisibility(View.GONE);
                    } else {
                        attributesLayout.setVisibility(View.VISIBLE);
                    }
                }
                if (available) {
                    availableText.setVisibility(View.GONE);
                    addToCartButton.setVisibility(View.VISIBLE);
                } else {
                    availableText.setVisibility(View.VISIBLE);
                    addToCartButton.setVisibility(View.GONE);
                }
                // In show-all mode it first counts unavailable variants and builds the color
                // picker. setupColors can call this method again after clearing showAllSizes.
                if (showAllSizes) {
                    countUnavailableVariants();
                    setupColors();
                }
                storesButton.setVisibility(View.GONE);
                availabilityButton.setVisibility(View.GONE);
                productName.setText(product.getProductName());
                // The category is the second "/" segment. For example, "/Mujer/Playeras/" splits
                // to ["", "Mujer", "Playeras"] and gives "Mujer". When the first segment is not
                // empty, the second category entry is read instead, so at least two entries must
                // exist.
                if (!product.getCategories().isEmpty() && ((String) product.getCategories().get(0)).split("/").length > 1) {
                    boolean firstEmpty = ((String) product.getCategories().get(0)).split("/")[0].isEmpty();
                    ProductModel categorized = product;
                    String category;
                    if (firstEmpty) {
                        category = ((String) categorized.getCategories().get(0)).split("/")[1];
                    } else {
                        category = ((String) categorized.getCategories().get(1)).split("/")[1];
                    }
                    // bags, accessories, socks and fragrances have no size guide
                    if (!category.equals("Bolsas") && !category.equalsIgnoreCase("Accesorios")
                            && !((BagItem) product.getItems().get(0)).getNameComplete().contains("Calcetines")
                            && !category.equalsIgnoreCase("Fragancias")) {
                        sizeGuideLayout.setVisibility(View.VISIBLE);
                    } else {
                        sizeGuideLayout.setVisibility(View.GONE);
                    }
                }
                try {
                    if (product.getFlags() != null && !product.getFlags().isEmpty()) {
                        flagText.setText((CharSequence) product.getFlags().get(0));
                        flagText.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (variant != null) {
                    try {
                        // The gallery changes only when the variant has images. Otherwise the
                        // previous images stay.
                        if (variant.getImages() != null && !variant.getImages().isEmpty()) {
                            if (this.selectedColor != null) {
                                for (BagItem item : (List<BagItem>) product.getItems()) {
                                    if (!item.getColors().isEmpty()
                                            && ((String) item.getColors().get(0)).equalsIgnoreCase(this.selectedColor.getValue())) {
                                        updateGallery(item.getImages());
                                        break;
                                    }
                                }
                            } else {
                                updateGallery(variant.getImages());
                            }
                        }
                        // Here a discount puts the list price, struck through, in productPrice and
                        // the offer price in productPriceWithDiscount. For example, list 899 with
                        // price 599 shows "$899.00" struck and "$599.00".
                        CommercialOffer offer = ((Seller) variant.getSellers().get(0)).getOffer();
                        boolean samePrice = offer.getPrice().equals(offer.getListPrice());
                        TextView priceView = productPrice;
                        if (samePrice) {
                            StringBuilder builder = new StringBuilder().append("$");
                            String listPrice = "" + offer.getListPrice();
                            Pattern pattern = InputValidator.DECIMAL;
                            NumberFormat format = new DecimalFormat("###,###,##0.00");
                            priceView.setText(builder.append(format.format(Double.parseDouble(listPrice))).toString());
                            priceView.setPaintFlags(priceView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                            productPriceWithDiscount.setVisibility(View.GONE);
                            productPrice.setTextColor(getResources().getColor(R.color.textLabelColor));
                        } else {
                            String listPrice = "" + offer.getListPrice();
                            Pattern pattern = InputValidator.DECIMAL;
                            priceView.setText("$" + new DecimalFormat("###,###,##0.00").format(Double.parseDouble(listPrice)));
                            TextView struckPrice = productPrice;
                            struckPrice.setPaintFlags(struckPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            productPrice.setTextColor(getResources().getColor(R.color.textLabelColor));
                            TextView discountView = productPriceWithDiscount;
                            String price = "" + offer.getPrice();
                            discountView.setText("$" + new DecimalFormat("###,###,##0.00").format(Double.parseDouble(price)));
                            productPriceWithDiscount.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The heart is shown as selected when the session wishlist holds this product.
                    // An exception, such as a missing wishlist, leaves its state unchanged.
                    favoriteButton.setSelected(BaseActivity.analytics.wishlist.isFavorite(product.getProductId()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Gathers the size key of every item of the chosen color, or of all items when no
                // color is set, using the same key rules as selectVariant. A size counts as
                // available when any of its items is in stock.
                ArrayList sizes = new ArrayList<>();
                ArrayList unavailableSizes = new ArrayList<>();
                Set availableSizes = new LinkedHashSet<>();
                String selected = "";
                try {
                    for (BagItem item : (List<BagItem>) product.getItems()) {
                        boolean matchesColor = this.selectedColor != null && !item.getColors().isEmpty()
                                && ((String) item.getColors().get(0)).equalsIgnoreCase(this.selectedColor.getValue());
                        if (this.selectedColor == null || matchesColor) {
                            boolean inStock = ((Seller) item.getSellers().get(0)).getOffer().isAvailable();
                            String size;
                            if (item.getSizes() != null && !item.getSizes().isEmpty()) {
                                size = ((String) item.getSizes().get(0)).trim();
                            } else if (!item.getName().toLowerCase().contains("talla:")
                                    && !item.getName().toUpperCase().contains("GIFT CARD")) {
                                size = null;
                            } else {
                                size = item.getName().replaceAll("(?i)talla:", "").replace("GIFT CARD", "").trim();
                            }
                            if (size != null) {
                                sizes.add(size);
                                if (inStock) {
                                    // The preselected size is that of an in-stock item whose sizes
                                    // list or name equals the shown variant's.
                                    if (variant != null && (item.getSizes() != null && item.getSizes().equals(variant.getSizes())
                                            || item.getName().equals(variant.getName()))) {
                                        selected = size;
                                    }
                                    availableSizes.add(size);
                                }
                            }
                        }
                    }
                    // Only sizes with no in-stock item are unavailable. For example, items M in
                    // stock, M out of stock and L out of stock give sizes [M, M, L], available {M}
                    // and unavailable [L].
                    for (String size : (ArrayList<String>) sizes) {
                        if (!availableSizes.contains(size)) {
                            unavailableSizes.add(size);
                        }
                    }
                    // the first size found in one of the known groups picks the group
                    sizeGroup = 0;
                    for (String size : (ArrayList<String>) sizes) {
                        if (tinySizes.contains(size)) {
                            sizeGroup = 1;
                            break;
                        }
                        if (smallSizes.contains(size)) {
                            sizeGroup = 2;
                            break;
                        }
                        if (mediumSizes.contains(size)) {
                            sizeGroup = 3;
                            break;
                        }
                        if (largeSizes.contains(size)) {
                            sizeGroup = 4;
                            break;
                        }
                        if (xlSizes.contains(size)) {
                            sizeGroup = 5;
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Keeps only sizes that appear as a value of some SKU spec, in spec order. If
                    // none appear, the collected list is kept as it is.
                    Set specSizes = new LinkedHashSet<>();
                    for (SkuSpecification spec : (List<SkuSpecification>) product.getSkuSpecifications()) {
                        for (String size : (ArrayList<String>) sizes) {
                            for (SpecValue value : (List<SpecValue>) spec.getValues()) {
                                if (value.getValue().equals(size)) {
                                    specSizes.add(size);
                                }
                            }
                        }
                    }
                    if (!specSizes.isEmpty()) {
                        sizes.clear();
                        sizes.addAll(specSizes);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LinkedHashSet uniqueSizes = new LinkedHashSet<>(sizes);
                sizes.clear();
                sizes.addAll(uniqueSizes);
                // Known letter and baby sizes are matched after uppercasing, so "m" counts as a
                // letter size and is kept as "m".
                List sizeOrder = Arrays.asList(new String[]{"0-3M", "3-6M", "6-9M", "12M", "18M", "2T", "3T", "XS",
                        "XCH", "ECH", "S", "CH", "M", "L", "G", "XL", "EG", "XG", "XXL", "XXG", "XXXL", "XXXG",
                        "4XL", "4XG", "5XL", "5XG", "6XL", "6XG", "7XL", "7XG"});
                ArrayList letterSizes = new ArrayList<>();
                ArrayList numericSizes = new ArrayList<>();
                ArrayList otherSizes = new ArrayList<>();
                for (String size : (ArrayList<String>) sizes) {
                    if (sizeOrder.contains(size.toUpperCase())) {
                        letterSizes.add(size);
                        continue;
                    }
                    // Whole or decimal numbers are sorted numerically and placed after the letter
                    // sizes. Any other text keeps its collected order and goes last.
                    if (size.matches("^\\d+(\\.\\d+)?$")) {
                        try {
                            numericSizes.add(Double.valueOf(Double.parseDouble(size)));
                            continue;
                        } catch (NumberFormatException e) {
                            continue;
                        }
                    }
                    otherSizes.add(size);
                }
                letterSizes.sort(Comparator.comparingInt(new SizeOrderFunction(1, sizeOrder)));
                Collections.sort(numericSizes);
                sizes.clear();
                sizes.addAll(letterSizes);
                // Numbers are printed back with ".0" removed, so 10.0 becomes "10" and 7.5 stays
                // "7.5".
                for (Double number : (ArrayList<Double>) numericSizes) {
                    sizes.add(number.toString().replace(".0", ""));
                }
                sizes.addAll(otherSizes);
                // The in-stock list is the sorted sizes minus the unavailable ones, so it keeps
                // the same order as the chips.
                Set remaining = new LinkedHashSet<>(sizes);
                remaining.removeAll(unavailableSizes);
                ArrayList inStockSizes = new ArrayList<>(remaining);
                showSizes(sizes);
                sizeAdapter.setAvailableSizes(inStockSizes);
                sizeAdapter.setSelectedSize(selected);
                // The next showSizes call builds its own adapter and stores it in sizeAdapter. The
                // adapter bound afterwards is that one, and the calls after it go to it.
                sizeAdapter = new SizeAdapter(sizes, inStockSizes, this, new SizeClickHandler(6, this));
                showSizes(sizes);
                sizeAdapter.setAvailableSizes(inStockSizes);
                // When the remembered size is missing or not listed, the first in-stock size is
                // used, then the first size, then none. For example, "" with in-stock [S, M] gives
                // "S".
                if (selected.isEmpty() || !sizes.contains(selected)) {
                    if (!inStockSizes.isEmpty()) {
                        selected = (String) inStockSizes.get(0);
                    } else if (!sizes.isEmpty()) {
                        selected = (String) sizes.get(0);
                    } else {
                        selected = null;
                    }
                }
                if (selected != null) {
                    sizeAdapter.setSelectedSize(selected);
                    // An out-of-stock fallback is only highlighted. It does not change
                    // selectedSize or the variant.
                    if (inStockSizes.contains(selected)) {
                        selectedSize = selected;
                        SpecValue color = this.selectedColor;
                        selectVariant(color != null ? color.getValue() : null, selected);
                    }
                }
                // With no size in stock, the add button is hidden, the plural "Tallas no
                // disponibles" is shown, and the attributes block is anchored below that text.
                if (inStockSizes.size() <= 0) {
                    addToCartButton.setVisibility(View.GONE);
                    evmerexLayout.setVisibility(View.GONE);
                    availableText.setVisibility(View.VISIBLE);
                    availableText.setText("Talla no disponible".replace("Talla no disponible", "Tallas no disponibles"));
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) attributesLayout.getLayoutParams();
                    layoutParams.topToBottom = R.id.tallDisponible;
                    attributesLayout.setLayoutParams(layoutParams);
                } else {
                    availableText.setVisibility(View.GONE);
                    if (!product.getCategories().isEmpty() && ((String) product.getCategories().get(0)).split("/").length > 1) {
                        boolean firstEmpty = ((String) product.getCategories().get(0)).split("/")[0].isEmpty();
                        ProductModel categorized = product;
                        String category;
                        if (firstEmpty) {
                            category = ((String) categorized.getCategories().get(0)).split("/")[1];
                        } else {
                            category = ((String) categorized.getCategories().get(1)).split("/")[1];
                        }
                        if (!category.equals("Bolsas") && !category.equalsIgnoreCase("Accesorios")
                                && !((BagItem) product.getItems().get(0)).getNameComplete().contains("Calcetines")
                                && !category.equalsIgnoreCase("Fragancias")) {
                            sizesRecycler.setVisibility(View.VISIBLE);
                        } else {
                            sizesRecycler.setVisibility(View.GONE);
                            evmerexLayout.setVisibility(View.GONE);
                        }
                    }
                }
                try {
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(1), 500L);
                } catch (Exception e) {
                    e.toString();
                }
            } catch (Exception e) {
                e.getMessage();
            }
            return;
        }
        // A negative index, set by an unavailable size tap, always hides the add, store and
        // availability buttons. The availability text follows the available flag.
        View availabilityView = availableText;
        if (available) {
            availabilityView.setVisibility(View.GONE);
        } else {
            availabilityView.setVisibility(View.VISIBLE);
            evmerexLayout.setVisibility(View.GONE);
        }
        addToCartButton.setVisibility(View.GONE);
        storesButton.setVisibility(View.GONE);
        availabilityButton.setVisibility(View.GONE);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) attributesLayout.getLayoutParams();
        layoutParams.topToBottom = R.id.tallDisponible;
        attributesLayout.setLayoutParams(layoutParams);
    }
}
