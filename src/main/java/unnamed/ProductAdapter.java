/*
 * Feeds a RecyclerView of product cards, with an optional header banner as row 0, and runs a
 * bottom sheet where a shopper picks a product's colour and size and adds that variant to the
 * cart. category, getItemCount and getItemViewType map each adapter position to a product and to
 * one of three card layouts. onCreateViewHolder inflates the matching holder, and onBindViewHolder
 * fills it with the default variant's image, prices, wishlist state, highlight badges,
 * installments and colour swatches. The sheet runs through showSizeDialog, refreshSelection,
 * setupColorOptions, updateVariant and setupSizeOptions, which leave the chosen variant in
 * selectedIndex for addToBag to send. These methods share mutable fields instead of passing
 * values: currentProduct, selectedIndex, selectedColor, the sheet's views and the four promotion
 * id lists that isPromotionApplicable and its matches helpers read.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.cyvabex.app.Main.ui.search.SearchResultFragment;
import com.cyvabex.ck.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The adapter uses the raw RecyclerView.Adapter type, so onBindViewHolder casts each holder by its
 * view type. Each cast holds only because onCreateViewHolder returns ProductViewHolder,
 * ProductStyleTwoViewHolder or MiniProductViewHolder for the same type number.
 */
public final class ProductAdapter extends RecyclerView.Adapter {
    /**
     * Static, so every instance shares it. Each constructor call overwrites it with its first
     * activity, and all Glide loads, toasts, dialogs and colour lookups in this class use
     * whichever activity was set last.
     */
    public static Context appContext;
    /**
     * Also static and overwritten by each constructor. The colour catalog, highlights, promotions,
     * wishlist, user and request credentials are all read from it. The highlight, promotion and
     * wishlist reads sit in try blocks that swallow failures, while the colour catalog is read
     * without one.
     */
    public static SessionManager sessionManager;
    /**
     * Brand ids of the promotion being tested. This list and the three below are replaced with
     * fresh lists for each promotion in onBindViewHolder, just before isPromotionApplicable runs.
     * Until a promotion passes the active, visible and date checks they stay null, and the matches
     * helpers then fall into their catch and return false.
     */
    public ArrayList brandIds;
    /**
     * SKU ids of the promotion, filled from its SKU list followed by its extra SKU list;
     * matchesSku compares only the first of them against the product's item ids.
     */
    public ArrayList skuIds;
    /**
     * Category ids that matchesCategory compares against the segments of the product's first
     * category path.
     */
    public ArrayList categoryIds;
    /**
     * Product ids that matchesProduct compares by exact string equality against the product's id.
     */
    public ArrayList productIds;
    /**
     * Promotion under test. It is set at the top of every loop pass in onBindViewHolder, even for
     * promotions that are then skipped. The matches helpers read its inclusive flags, and
     * isPromotionApplicable reads its collections.
     */
    public ProductCluster.Promotion currentPromotion;
    /**
     * Product that the sheet helpers, addToBag and the promotion checks work on. Style-one and
     * style-two binds overwrite it with the product they draw, so outside a bind it holds the last
     * product bound. refreshSelection and setupColorOptions read this field rather than the
     * product passed to showSizeDialog, so both need to refer to the same product.
     */
    public ProductModel currentProduct;
    /**
     * Last ColorAdapter created, either for a card's swatch strip or for the sheet's colour strip;
     * each new one replaces it.
     */
    public ColorAdapter colorAdapter;
    /**
     * Optional header banner. isComplete treats the list as having a header row only while this is
     * non-null with a non-blank image URL, and category takes row 0's product from it.
     */
    public BannerItem banner;
    public ClusterTagAdapter highlightAdapter;
    /**
     * The sheet views from here down are found again each time showSizeDialog runs. updateVariant,
     * refreshSelection and setupSizeOptions write into them, so before any sheet has been inflated
     * these fields are still null.
     */
    public ImageView productImage;
    public TextView priceView;
    public TextView sizeLabel;
    public TextView discountPriceView;
    public TextView availabilityView;
    public RecyclerView sizeList;
    public Button editBagButton;
    /**
     * Tag adapter created by the last bind that met a highlight without a style.
     */
    public RecyclerAdapter tagAdapter;
    /**
     * Index, in currentProduct's item list, of the variant the sheet has selected.
     * setupColorOptions sets it through indexOf and setupSizeOptions through VariantFinder, and
     * addToBag sends the item at this index. A value of -1 makes addToBag reset it to 0 and show
     * the unavailable-size toast.
     */
    public Integer selectedIndex;
    /**
     * For view type 0, chooses in onCreateViewHolder between the horizontal slider layout and the
     * standard style-one layout. It is read only when holders are created, so a change affects
     * only holders inflated afterwards.
     */
    public Boolean horizontal;
    /**
     * Maps an adapter position to a variant index that overrides the default variant on bind; the
     * override is used only when the stored index is below the product's item count.
     */
    public final HashMap selectedVariants;
    /**
     * Maps an adapter position to a colour name; onBindViewHolder reads the entry for the position
     * it is binding.
     */
    public final HashMap selectedColors;
    public Integer currentPage;
    /**
     * Banner group chosen by onCreateViewHolder for the style-two holder it is about to create. It
     * is reset to null on each such creation and handed to that holder, so each holder keeps the
     * group that matched when it was created.
     */
    public CategoryFacet bannerGroup;
    /**
     * Text compared against banner group names in onCreateViewHolder. While it is empty, only a
     * group whose name is empty or starts with the "&O" separator can match, because the empty
     * string contains only the empty string.
     */
    public String searchText;
    /**
     * Despite its name it holds highlight clusters. filterHighlights refills it in place with the
     * session highlights that match currentProduct, and each tag adapter receives its own copy.
     */
    public final ArrayList visibleColors;
    /**
     * URL that updateVariant last loaded into the sheet's image. showSizeDialog clears it so the
     * first variant of a new sheet always loads, even when its URL equals the previous sheet's.
     */
    public String currentImageUrl;
    public boolean loadingMore;
    /**
     * Card pattern read by getItemViewType. A value of 2 mixes style-one cards with a style-two
     * card at every fifth product, 4 uses the mini card for every product, and any other value
     * uses the style-two card for all products.
     */
    public int layoutStyle;
    /**
     * Colour value selected in the sheet. setupSizeOptions lists only variants whose first colour
     * equals its name, ignoring case, and VariantFinder receives that name; a null value lists the
     * sizes of every variant.
     */
    public SpecValue selectedColor;
    /**
     * Colour name the sheet starts from: the caller's argument, or the first colour of the default
     * variant when the caller passes null.
     */
    public String selectedColorName;
    /**
     * Counter that showSizeDialog uses while it scans for the first available variant.
     */
    public Integer availabilityIndex;
    /**
     * Variant whose price and list price the sheet shows; showSizeDialog's scans set it and
     * refreshSelection reads it.
     */
    public Integer selectedVariantIndex;
    /**
     * The product list exactly as passed in, not copied. getItemCount and category read it
     * directly, so changes its owner makes appear once the adapter is notified.
     */
    public final List products;
    /**
     * Banner groups. onCreateViewHolder matches them against searchText, and style-two binds look
     * them up to place banner images.
     */
    public final List bannerGroups;
    public final SearchResultFragment searchFragment;
    /**
     * Helper that shows the loading bar before addToBag enqueues its cart request.
     */
    public final InputValidator cartHelper;
    public final ProgressBar loadingBar;
    /**
     * Handed to every card's ColorAdapter.
     */
    public final SearchResultFragment fragment;
    public final SearchResultFragment secondaryFragment;
    /**
     * Second activity. Its layout inflater builds the sheet, and addToBag shows and hides the
     * progress bar on it.
     */
    public final Activity activity;

    /**
     * Arguments in order: the product list, the banner groups, the activity used as the static
     * context and as the progress bar's context, three SearchResultFragment references kept as
     * searchFragment, fragment and secondaryFragment, the session stored statically, and the
     * activity that inflates the sheet. Because the context and session are static, building a
     * second adapter changes them for the first one as well.
     */
    public ProductAdapter(ArrayList list, ArrayList arrayList, FragmentActivity fragmentActivity, SearchResultFragment fragmentMain, SearchResultFragment fragment2, SessionManager sessionManager, SearchResultFragment searchResultFragment, FragmentActivity fragmentActivity2) {
        super();
        Integer zero = 0;
        this.selectedIndex = zero;
        this.horizontal = Boolean.FALSE;
        new ArrayList<>();
        this.selectedVariants = new HashMap<>();
        this.selectedColors = new HashMap<>();
        this.currentPage = zero;
        this.bannerGroup = null;
        this.searchText = "";
        this.visibleColors = new ArrayList<>();
        this.currentImageUrl = null;
        this.loadingMore = false;
        // Starts in the five-row pattern, where every fifth product row becomes a style-two card.
        this.layoutStyle = 2;
        this.selectedColor = null;
        this.selectedColorName = null;
        this.availabilityIndex = zero;
        this.selectedVariantIndex = zero;
        this.products = list;
        this.bannerGroups = arrayList;
        appContext = fragmentActivity;
        this.searchFragment = fragmentMain;
        ProductAdapter.sessionManager = sessionManager;
        this.cartHelper = new InputValidator();
        this.horizontal = Boolean.FALSE;
        // Loader view handed to InputValidator while a cart request runs.
        this.loadingBar = new ProgressBar(fragmentActivity);
        this.fragment = fragment2;
        this.secondaryFragment = searchResultFragment;
        this.activity = fragmentActivity2;
    }

    /**
     * Parses the text as a double and formats it with digit grouping and exactly two decimals,
     * using the default locale's symbols. In an English locale "1234.567" gives "1,234.57" and
     * "2.5" gives "2.50". Callers pass "" + aNumber, so a null number becomes the text "null",
     * which throws NumberFormatException like any other non-numeric text.
     */
    public static String formatPrice(String str) {
        return new DecimalFormat("###,###,##0.00").format(Double.parseDouble(str));
    }

    /**
     * Removes the "talla:" prefix in any letter case and the literal "GIFT CARD" from a variant's
     * name, then trims, so "Talla: 28" becomes "28" and "TALLA:M " becomes "M". A null name gives
     * an empty string. setupSizeOptions falls back to this when a variant has no size list.
     */
    public static String cleanSizeName(BagItem productSize) {
        String sizeText = productSize.getName();
        if (sizeText == null) {
            return "";
        }
        return sizeText
                .replaceAll("(?i)talla:", "")
                .replace("GIFT CARD", "")
                .trim();
    }

    /**
     * Opens the bottom sheet for choosing a product's colour and size. It first picks the default
     * variant: the first available one, or, when a colour is given, the first available one in
     * that colour. It then inflates the sheet, stores its views in fields, and fills the colour
     * strip, image, prices and size list in one of three ways, depending on whether the product
     * has a visible colour specification, other specifications or none. After the dialog is shown,
     * product is dereferenced without checks, so it must not be null.
     */
    public final void showSizeDialog(ProductModel product, String selectedColor) {
        // Cleared so updateVariant treats this sheet's first image as new and loads it.
        this.currentImageUrl = null;
        this.selectedVariantIndex = this.availabilityIndex = 0;

        // First scan: selectedVariantIndex becomes the position of the first item whose first
        // seller's offer is available. The counter moves only on items that have sellers, so null
        // or seller-less items are not counted. With no available item the index stays 0.
        if (product != null && !product.getItems().isEmpty()) {
            for (BagItem size : (List<BagItem>) product.getItems()) {
                if (size != null && size.getSellers() != null && size.getSellers().size() > 0) {
                    boolean available = ((Seller) size.getSellers().get(0)).getOffer().isAvailable();
                    Integer counter = this.availabilityIndex;
                    if (available) {
                        this.selectedVariantIndex = counter;
                        break;
                    }
                    this.availabilityIndex = counter.intValue() + 1;
                }
            }
        }

        // Second scan, run only when a colour is given: the first available item whose first
        // colour equals it, ignoring case, replaces the default. Example: items [red unavailable,
        // red available, blue available] with "RED" give index 1. When no red item is available,
        // the first scan's result stays.
        if (selectedColor != null && product != null && product.getItems() != null) {
            for (int j = 0; j < product.getItems().size(); j++) {
                BagItem bagItem = (BagItem) product.getItems().get(j);
                if (bagItem != null && bagItem.getColors() != null && !bagItem.getColors().isEmpty() && ((String) bagItem.getColors().get(0)).equalsIgnoreCase(selectedColor) && bagItem.getSellers() != null && !bagItem.getSellers().isEmpty() && ((Seller) bagItem.getSellers().get(0)).getOffer().isAvailable()) {
                    this.selectedVariantIndex = j;
                    break;
                }
            }
        }

        // The dialog is built on the static context, while its layout is inflated with the
        // activity's inflater.
        TouchOutsideDialog bottomSheetDialog = new TouchOutsideDialog(appContext);
        Activity activity = this.activity;
        View sheetView = activity.getLayoutInflater().inflate(R.layout.activity_add_to_size_bolsa, null);
        bottomSheetDialog.setContentView(sheetView);
        // Dismiss listener kind 1 runs however the sheet is closed.
        bottomSheetDialog.setOnDismissListener(new SheetDismissListener(this, 1));
        bottomSheetDialog.show();

        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, activity.getResources().getDisplayMetrics());

        // The views are stored in fields before any refresh call below, because refreshSelection,
        // updateVariant and setupSizeOptions write into these fields.
        ImageView closeBtn = sheetView.findViewById(R.id.ivClose);
        TextView productNameText = sheetView.findViewById(R.id.product_name);
        TextView sizeAmericanText = sheetView.findViewById(R.id.text_size_american);
        this.priceView = sheetView.findViewById(R.id.product_price);
        sizeList = sheetView.findViewById(R.id.list_sizes);
        editBagButton = sheetView.findViewById(R.id.btnEditBag);
        availabilityView = sheetView.findViewById(R.id.disponible);
        this.productImage = sheetView.findViewById(R.id.image);
        sizeLabel = sheetView.findViewById(R.id.tvEligeSize);
        this.discountPriceView = sheetView.findViewById(R.id.product_descuento);
        // Cleared so a colour left from an earlier sheet does not filter this product's sizes.
        this.selectedColor = null;

        final RecyclerView recyclerViewColors = sheetView.findViewById(R.id.listColorsModal);
        recyclerViewColors.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false));

        // Close-button handler kind 25 receives the dialog it dismisses.
        closeBtn.setOnClickListener(new BackClickListener(25, bottomSheetDialog));
        productNameText.setText(product.getProductName());
        this.selectedColorName = selectedColor;

        // Without a colour from the caller, the default variant's first colour becomes the target,
        // so the colour lookup below starts from the variant already chosen.
        if (selectedColor == null && product.getItems() != null && this.selectedVariantIndex.intValue() < product.getItems().size()) {
            BagItem bag = (BagItem) product.getItems().get(this.selectedVariantIndex);
            if (bag.getColors() != null && !bag.getColors().isEmpty()) {
                this.selectedColorName = (String) bag.getColors().get(0);
            }
        }

        // Only the first visible COLOR specification is used. selectedColor starts as its first
        // value and is replaced by the value whose name equals the target colour, ignoring case;
        // the outer break stops after that specification.
        if (product.getSkuSpecifications() != null) {
            for (SkuSpecification attribute : (List<SkuSpecification>) product.getSkuSpecifications()) {
                if (StringUtil.isSpecNamed(attribute, "COLOR") && attribute.getField().isVisible()) {
                    this.selectedColor = (SpecValue) attribute.getValues().get(0);
                    String targetColor = this.selectedColorName;
                    if (targetColor != null) {
                        for (SpecValue c : (List<SpecValue>) attribute.getValues()) {
                            if (c.getName().equalsIgnoreCase(targetColor)) {
                                this.selectedColor = c;
                                break;
                            }
                        }
                    }
                    break;
                }
            }
        } else {
            // With no specifications, the image is the first image of the first item. An item
            // without images only skips the load, because the exception is ignored.
            try {
                if (product.getItems() != null && !product.getItems().isEmpty() && product.getItems().get(0) != null) {
                    String imgUrl = ((ProductImage) ((BagItem) product.getItems().get(0)).getImages().get(0)).getUrl();
                    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(appContext).load(imgUrl).fitCenter()).into(this.productImage);
                }
            } catch (Exception ignored) {
            }

            // Equal price and list price show a single dark price and hide the struck view.
            // Otherwise the list price is shown struck through and the price in red. Example: a
            // price of 799 with a list price of 999 shows "$799.00" in red beside a struck
            // "$999.00".
            if (((Seller) ((BagItem) product.getItems().get(this.selectedVariantIndex)).getSellers().get(0)).getOffer().getPrice().equals(((Seller) ((BagItem) product.getItems().get(this.selectedVariantIndex)).getSellers().get(0)).getOffer().getListPrice())) {
                StringUtil.applyTextColor(appContext, R.color.colorPrimaryDarkInverse, this.priceView);
                this.priceView.setText("$" + formatPrice("" + ((Seller) ((BagItem) product.getItems().get(this.selectedVariantIndex.intValue())).getSellers().get(0)).getOffer().getPrice()));
                this.discountPriceView.setVisibility(View.GONE);
                setupSizeOptions(product, sizeList);
            } else {
                this.discountPriceView.setText("$" + formatPrice("" + ((Seller) ((BagItem) product.getItems().get(this.selectedVariantIndex.intValue())).getSellers().get(0)).getOffer().getListPrice()));
                this.discountPriceView.setPaintFlags(this.discountPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                StringUtil.applyTextColor(appContext, R.color.colorPrimaryDarkInverse, this.discountPriceView);
                this.discountPriceView.setVisibility(View.VISIBLE);
                StringUtil.applyTextColor(appContext, R.color.red, this.priceView);
                this.priceView.setText("$" + formatPrice("" + ((Seller) ((BagItem) product.getItems().get(this.selectedVariantIndex.intValue())).getSellers().get(0)).getOffer().getPrice()));
                setupSizeOptions(product, sizeList);
            }
        }

        // The sheet branches on how a colour was found: a selected SpecValue, any other
        // selectable attribute, or no attributes at all.
        if (this.selectedColor != null) {
            // Colour path: the visible COLOR specification rebuilds the colour strip through
            // refreshSelection, which also sets selectedIndex, prices and sizes. The image then
            // comes from the variant at selectedIndex, or from item 0 when that index is out of
            // range.
            for (SkuSpecification attribute : (List<SkuSpecification>) product.getSkuSpecifications()) {
                if (StringUtil.isSpecNamed(attribute, "COLOR") && attribute.getField().isVisible()) {
                    refreshSelection(recyclerViewColors);
                    int imageIndex;
                    if (selectedIndex.intValue() >= 0 && selectedIndex.intValue() < product.getItems().size()) {
                        imageIndex = selectedIndex;
                    } else {
                        imageIndex = 0;
                    }
                    // A variant with an empty image list hands Glide an empty string instead of
                    // indexing into the empty list.
                    String sizeImg = ((BagItem) product.getItems().get(imageIndex)).getImages().isEmpty() ? "" : ((ProductImage) ((BagItem) product.getItems().get(imageIndex)).getImages().get(0)).getUrl();
                    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(appContext).load(sizeImg).fitCenter()).into(this.productImage);

                    // Runs after refreshSelection, whose setupSizeOptions call also sets the size
                    // label, so this check decides the label last. The second category path
                    // decides it: "X/Bolsas" splits into two parts, and part 1, "Bolsas", hides
                    // the label. A path with any other number of parts uses part 0. The check runs
                    // only with at least two categories and a slash in the first.
                    if (product.getCategories().size() > 1 && ((String) product.getCategories().get(0)).split("/").length > 1) {
                        String[] cat = ((String) product.getCategories().get(1)).split("/");
                        String subCat = cat.length == 2 ? cat[1] : cat[0];
                        // The socks test looks for "Calcetines" in the product's description, and
                        // the three subcategory names are compared case-sensitively on this path.
                        if ("Bolsas".equals(subCat) || "Accesorios".equals(subCat) || (product.getDescription() != null && product.getDescription().contains("Calcetines")) || "Lociones".equals(subCat)) {
                            sizeLabel.setVisibility(View.GONE);
                        } else {
                            sizeLabel.setVisibility(View.VISIBLE);
                        }
                    }
                }
                if (StringUtil.isSpecNamed(attribute, "TALLA ROPA") || StringUtil.isSpecNamed(attribute, "TALLA CALZADO") || StringUtil.isSpecNamed(attribute, "TALLA")) {
                    attribute.getField().isVisible();
                }
            }
        } else if (product.getSkuSpecifications() != null) {
            // Reached when a specification list exists but no COLOR value was selected. Every
            // visible specification rebuilds the colour strip through refreshSelection, so with
            // several visible specifications the strip, image and label are set once per
            // specification, and the last one stands.
            for (SkuSpecification attribute : (List<SkuSpecification>) product.getSkuSpecifications()) {
                if (attribute.getField().isVisible()) {
                    refreshSelection(recyclerViewColors);
                    int imageIndex;
                    if (selectedIndex.intValue() >= 0 && selectedIndex.intValue() < product.getItems().size()) {
                        imageIndex = selectedIndex;
                    } else {
                        imageIndex = 0;
                    }
                    String sizeImg = ((BagItem) product.getItems().get(imageIndex)).getImages().isEmpty() ? "" : ((ProductImage) ((BagItem) product.getItems().get(imageIndex)).getImages().get(0)).getUrl();
                    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(appContext).load(sizeImg).fitCenter()).into(this.productImage);

                    // Differs from the colour path in three ways: the subcategory is part 1 only
                    // when the split has more than one part and is empty otherwise, names are
                    // compared ignoring case, and the socks test reads the shown variant's
                    // description rather than the product's.
                    if (product.getCategories() != null && product.getCategories().size() > 1 && ((String) product.getCategories().get(0)).split("/").length > 1) {
                        String[] cat = ((String) product.getCategories().get(1)).split("/");
                        String subCat = "";
                        if (cat.length > 1) subCat = cat[1];

                        boolean isSocks = product.getItems() != null && !product.getItems().isEmpty() && ((BagItem) product.getItems().get(imageIndex)).getDescription() != null && ((BagItem) product.getItems().get(imageIndex)).getDescription().contains("Calcetines");

                        if ("Bolsas".equalsIgnoreCase(subCat) || "Accesorios".equalsIgnoreCase(subCat) || "Fragancias".equalsIgnoreCase(subCat) || isSocks) {
                            sizeLabel.setVisibility(View.GONE);
                        } else {
                            sizeLabel.setVisibility(View.VISIBLE);
                        }
                    }
                }
                if (StringUtil.isSpecNamed(attribute, "TALLA ROPA") || StringUtil.isSpecNamed(attribute, "TALLA CALZADO") || StringUtil.isSpecNamed(attribute, "TALLA")) {
                    attribute.getField().isVisible();
                }
            }
        } else {
            // No specifications and no selected colour: the same image and price logic as the
            // earlier no-specification block, using the first item's image and the default
            // variant's offer.
            try {
                String fbImg = ((ProductImage) ((BagItem) product.getItems().get(0)).getImages().get(0)).getUrl();
                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(appContext).load(fbImg).fitCenter()).into(this.productImage);
            } catch (Exception ignored) {
            }

            if (((Seller) ((BagItem) product.getItems().get(selectedVariantIndex)).getSellers().get(0)).getOffer().getPrice().equals(((Seller) ((BagItem) product.getItems().get(selectedVariantIndex)).getSellers().get(0)).getOffer().getListPrice())) {
                StringUtil.applyTextColor(appContext, R.color.colorPrimaryDarkInverse, this.priceView);
                this.priceView.setText("$" + formatPrice("" + ((Seller) ((BagItem) product.getItems().get(selectedVariantIndex.intValue())).getSellers().get(0)).getOffer().getPrice()));
                this.discountPriceView.setVisibility(View.GONE);
                setupSizeOptions(product, sizeList);
            } else {
                this.discountPriceView.setText("$" + formatPrice("" + ((Seller) ((BagItem) product.getItems().get(selectedVariantIndex.intValue())).getSellers().get(0)).getOffer().getListPrice()));
                this.discountPriceView.setPaintFlags(this.discountPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                this.discountPriceView.setVisibility(View.VISIBLE);
                StringUtil.applyTextColor(appContext, R.color.colorPrimaryDarkInverse, this.discountPriceView);
                StringUtil.applyTextColor(appContext, R.color.red, this.priceView);
                this.priceView.setText("$" + formatPrice("" + ((Seller) ((BagItem) product.getItems().get(selectedVariantIndex.intValue())).getSellers().get(0)).getOffer().getPrice()));
                setupSizeOptions(product, sizeList);
            }
        }

        // Edit-bag handler kind 14 receives the adapter and the dialog, so it can read the
        // selection fields and close the sheet.
        this.editBagButton.setOnClickListener(new ClickHandler(14, this, bottomSheetDialog));
        // Makes the dialog non-cancelable, so the back key does not close it; the close button's
        // handler dismisses it instead.
        bottomSheetDialog.setCancelable(false);
    }

    /**
     * Shows one variant in the open sheet. It reloads the image only when the variant's first
     * image URL differs from the one shown, then sets the price views from the variant's first
     * seller. The variant needs at least one seller, or reading its offer throws.
     */
    public final void updateVariant(BagItem variant) {
        // A null variant leaves the sheet unchanged.
        if (variant == null) return;

        // Stays null for a variant without images, which skips the image reload below and keeps
        // the current picture.
        String newImageUrl = null;
        if (variant.getImages() != null && !variant.getImages().isEmpty()) {
            newImageUrl = ((ProductImage) variant.getImages().get(0)).getUrl();
        }

        Objects.toString(variant.getColors());
        String oldImageUrl = this.currentImageUrl;
        if (newImageUrl != null) {
            newImageUrl.equals(oldImageUrl);
        }
        ImageView imageView = this.productImage;
        (imageView != null ? Integer.valueOf(System.identityHashCode(imageView)) : "null").toString();
        View imageTarget = this.productImage;
        if (imageTarget != null) {
            imageTarget.isAttachedToWindow();
        }

        // Only reload the image when its URL changed
        if (newImageUrl != null && !newImageUrl.equals(this.currentImageUrl)) {
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(appContext).load(newImageUrl).fitCenter()).listener(new ImageLoadListener(1)).into(this.productImage);
            // Stored after the load starts, so later calls with the same URL skip the reload.
            this.currentImageUrl = newImageUrl;
        }

        Number priceValue = ((Seller) variant.getSellers().get(0)).getOffer().getPrice();
        Number discountValue = ((Seller) variant.getSellers().get(0)).getOffer().getListPrice();

        // A null price or list price counts as 0. If both are null they compare equal and show
        // "$0.00" as a regular price; a price of 799 with no list price shows a red "$799.00"
        // beside a struck "$0.00".
        double comparePriceAmount = 0.0;
        double priceAmount;
        if (priceValue != null) {
            priceAmount = priceValue.doubleValue();
        } else {
            priceAmount = 0.0;
        }
        if (discountValue != null) {
            comparePriceAmount = discountValue.doubleValue();
        }

        // Equal amounts show one dark price and hide the struck view; the early return keeps the
        // sale styling below from applying.
        if (priceAmount == comparePriceAmount) {
            StringUtil.applyTextColor(appContext, R.color.colorPrimaryDarkInverse, this.priceView);
            this.priceView.setText("$" + formatPrice("" + priceAmount));
            this.discountPriceView.setVisibility(View.GONE);
            return;
        }
        // Different amounts: the price turns red and the list price is struck through in the dark
        // colour. Example: 599 and 899 give a red "$599.00" and a struck "$899.00".
        StringUtil.applyTextColor(appContext, R.color.red, this.priceView);
        this.priceView.setText("$" + formatPrice("" + priceAmount));
        this.discountPriceView.setVisibility(View.VISIBLE);
        this.discountPriceView.setPaintFlags(this.discountPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        StringUtil.applyTextColor(appContext, R.color.colorPrimaryDarkInverse, this.discountPriceView);
        this.discountPriceView.setText("$" + formatPrice("" + comparePriceAmount));
    }

    /**
     * Sends the variant at selectedIndex of currentProduct to the cart as a single order item,
     * after logging an add-to-cart event; ProductCartCallback kind 6 receives the reply. Each
     * failing guard hides the progress bar. A null product or an index of -1 also resets
     * selectedIndex to 0 and shows a toast saying the chosen size is unavailable.
     */
    public final void addToBag() {
        Integer zero = 0;
        ProductModel product = this.currentProduct;
        ProgressBar bar = this.loadingBar;
        Activity activity = this.activity;
        if (product != null && this.selectedIndex.intValue() != -1) {
            if (this.currentProduct.getItems() != null && !this.currentProduct.getItems().isEmpty()) {
                if (this.selectedIndex.intValue() < this.currentProduct.getItems().size()) {
                    // Gift card data is cleared on the session singleton before the order item
                    // reads sessionManager's gift card data.
                    SessionManager.getInstance().giftCardData = null;
                    OrderItemsRequest cartRequest = new OrderItemsRequest();
                    ArrayList arrayList = new ArrayList<>();
                    if (this.currentProduct.getItems().size() > this.selectedIndex.intValue()) {
                        // One OrderItem built from the selected variant's id; the request carries
                        // only this item.
                        arrayList.add(new OrderItem(Integer.valueOf(1), zero, ((BagItem) this.currentProduct.getItems().get(this.selectedIndex.intValue())).getId(), sessionManager.giftCardData));
                        cartRequest.setItems(arrayList);
                        // Stored on the session, so code that handles the reply can read which
                        // variant was added.
                        sessionManager.selectedItem = (BagItem) this.currentProduct.getItems().get(this.selectedIndex);
                        // Analytics run in their own try block, so a tracking failure does not
                        // stop the cart request.
                        try {
                            ArrayList arrayList2 = new ArrayList<>();
                            ProductModel trackedProduct = this.currentProduct;
                            arrayList2.add(new TrackedProduct(3, trackedProduct));
                            EventTracker.getInstance().logAddToCart(arrayList2);
                            arrayList2.toString();
                        } catch (Exception unused) {
                        }
                        // The progress bar is shown before the asynchronous call, and the method
                        // returns right after enqueueing it.
                        this.cartHelper.showLoading(activity, bar);
                        // Credentials and the order form id come from the static session; the call
                        // returns at once, and ProductCartCallback kind 6 handles the result.
                        AppConfig.getInstance().service.addOrderFormItems(sessionManager.apiKey, sessionManager.token, "cyvabex", sessionManager.orderFormId, cartRequest).enqueue(new ProductCartCallback(6, this));
                        return;
                    }
                    InputValidator.hideProgress(activity, bar);
                    ToastHelper.make(R.style.mytoast_success, appContext, "La talla que seleccionaste no se encuentra disponbile por el momento.").show();
                    return;
                }
                InputValidator.hideProgress(activity, bar);
                return;
            }
            InputValidator.hideProgress(activity, bar);
            return;
        }
        // Reset so the next attempt starts from the first variant.
        this.selectedIndex = zero;
        ToastHelper.make(R.style.mytoast_success, appContext, "La talla que seleccionaste no se encuentra disponbile por el momento.").show();
        InputValidator.hideProgress(activity, bar);
    }

    /**
     * Maps an adapter position to its product. With a header, position 0 gives the banner's first
     * product, else the banner's single product, else the first list product, else null, and
     * position n gives list item n - 1. Without a header, positions map one to one. Example: a
     * header with products [A, B] gives the banner's product at 0, A at 1, B at 2 and null at 3.
     * onBindViewHolder hides any row for which this returns null.
     */
    public final ProductModel category(int position) {
        boolean hasHeaderContent = isComplete();
        List list = this.products;
        if (hasHeaderContent) {
            if (position == 0) {
                BannerItem header = this.banner;
                if (header != null) {
                    if (header.getProducts() != null && !this.banner.getProducts().isEmpty()) {
                        return (ProductModel) this.banner.getProducts().get(0);
                    }
                    if (this.banner.getProduct() != null) {
                        return this.banner.getProduct();
                    }
                }
                if (list != null && !list.isEmpty()) {
                    return (ProductModel) list.get(0);
                }
                return null;
            }
            int adjustedIndex = position - 1;
            if (list != null && adjustedIndex >= 0 && adjustedIndex < list.size()) {
                return (ProductModel) list.get(adjustedIndex);
            }
            return null;
        }
        if (list != null && position >= 0 && position < list.size()) {
            return (ProductModel) list.get(position);
        }
        return null;
    }

    /**
     * After a cart reply (ObfuscatedHolder kind 7): the session already holds the new cart, so the
     * rows are drawn again from it.
     */
    public final void refreshCartState() {
        notifyDataSetChanged();
    }

    /**
     * Fetches the signed-in user's wishlist by email and does nothing when no user is set.
     * onBindViewHolder calls it for every style-one and style-two card, so each such bind enqueues
     * one request, answered by ProductCartCallback kind 5.
     */
    public final void loadWishlist() {
        if (ProductAdapter.sessionManager.user != null) {
            VtexStoreService wishlistService = AppConfig.getInstance().service;
            SessionManager session = ProductAdapter.sessionManager;
            wishlistService.getWishlistByEmail(session.apiKey, session.token, "cyvabex", new UserCheckRequest(session.user.getEmail())).enqueue(new ProductCartCallback(5, this));
        }
    }

    /**
     * Product count plus one row for the header when isComplete holds. A null list counts as zero,
     * so a header alone gives one row. Example: five products and a banner with an image give six
     * rows.
     */
    @Override
    public final int getItemCount() {
        List list = this.products;
        int count;
        if (list != null) {
            count = list.size();
        } else {
            count = 0;
        }
        return isComplete() ? count + 1 : count;
    }

    /**
     * The position doubles as the id, so ids follow positions and change when rows are inserted or
     * removed above them.
     */
    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * Header row 0 is always type 0. Other rows are turned into a product index by dropping the
     * header; then style 2 gives type 1 when the index modulo 5 is 4 and type 0 otherwise, style 4
     * gives type 2, and any other style gives type 1. Example: with a header in style 2, position
     * 5 is product index 4, so it is type 1, while positions 1 to 4 are type 0.
     */
    @Override
    public final int getItemViewType(int position) {
        if (!isComplete() || position != 0) {
            if (isComplete()) {
                position--;
            }
            int style = this.layoutStyle;
            if (style == 2) {
                if (position % 5 != 4) {
                    return 0;
                }
            } else if (style == 4) {
                return 2;
            }
            return 1;
        }
        return 0;
    }

    /**
     * A header exists only when the banner is set and its image URL is non-null and not blank; a
     * URL of spaces counts as no header. getItemCount, getItemViewType, category and
     * onBindViewHolder all depend on this, so changing the banner shifts every position.
     */
    public final boolean isComplete() {
        BannerItem header = this.banner;
        return header != null && header.getImageUrl() != null && !this.banner.getImageUrl().trim().isEmpty();
    }

    /**
     * Builds the sheet's colour strip from the given specification values and picks the variant
     * the sheet starts on. Catalog colours are collected for every value that matches the first
     * colour of an enabled variant. A default variant is then sought in three passes. Finally
     * selectedColor, selectedIndex, the strip, image, prices and size list are set, and the
     * listener runs for the default entry.
     */
    public final void setupColorOptions(List colorOptions, RecyclerView recyclerViewColor) {
        ProductModel product = this.currentProduct;
        ArrayList arrayListColorItem = new ArrayList<>();
        BagItem selectedat0size = null;
        String selectedColor = null;

        Iterator it = colorOptions.iterator();
        while (it.hasNext()) {
            SpecValue color = (SpecValue) it.next();
            for (BagItem size : (List<BagItem>) this.currentProduct.getItems()) {
                // A catalog entry named "Metálico" is compared as "Metalico", so a value written
                // without the accent still finds it. The contains check keeps each catalog entry
                // once, and the break stops scanning the catalog after the first entry added for
                // this variant.
                if (size != null && size.isEnabled() && size.getColors() != null && !size.getColors().isEmpty() && ((String) size.getColors().get(0)).equalsIgnoreCase(color.getName())) {
                    for (ColorCatalog.ColorItem colorItem : (List<ColorCatalog.ColorItem>) sessionManager.colors) {
                        String itemColorName = colorItem.getName().equalsIgnoreCase("Metálico") ? "Metalico" : colorItem.getName();
                        if (itemColorName.equalsIgnoreCase(color.getName()) && !arrayListColorItem.contains(colorItem)) {
                            arrayListColorItem.add(colorItem);
                            break;
                        }
                    }

                    // This pass takes a default only from a value whose name is the empty string,
                    // an enabled variant in that colour with an available first offer, and only
                    // while no default exists, so at most the first such variant is taken.
                    if (color.getName().equalsIgnoreCase("") && size.getSellers() != null && !size.getSellers().isEmpty() && ((Seller) size.getSellers().get(0)).getOffer().isAvailable() && selectedat0size == null) {
                        selectedColor = color.getName();
                        selectedat0size = size;
                    }
                }
            }
        }

        // Second pass, when none was found: the first item whose trimmed first colour is empty and
        // whose first offer is available. Items without colours or sellers are skipped.
        if (selectedat0size == null) {
            Iterator it2 = this.currentProduct.getItems().iterator();
            while (it2.hasNext()) {
                BagItem sizeitem = (BagItem) it2.next();
                if (sizeitem.getColors() != null && !sizeitem.getColors().isEmpty() && ((String) sizeitem.getColors().get(0)).trim().equalsIgnoreCase("")
                        && sizeitem.getSellers() != null && !sizeitem.getSellers().isEmpty() && ((Seller) sizeitem.getSellers().get(0)).getOffer().isAvailable()) {
                    selectedat0size = sizeitem;
                    selectedColor = "";
                    break;
                }
            }
        }

        String colorToSelect = selectedColor;
        // Third pass without the availability requirement, so an empty-colour item is taken even
        // when it cannot be bought.
        if (selectedat0size == null) {
            Iterator it3 = this.currentProduct.getItems().iterator();
            while (it3.hasNext()) {
                BagItem sizeitem2 = (BagItem) it3.next();
                if (sizeitem2.getColors() != null && !sizeitem2.getColors().isEmpty() && ((String) sizeitem2.getColors().get(0)).trim().equalsIgnoreCase("")) {
                    selectedat0size = sizeitem2;
                    colorToSelect = "";
                    break;
                }
            }
        }

        // The strip is installed only when at least one catalog colour matched and one pass found
        // a default. Otherwise the strip, the selection fields and the price views keep what they
        // had.
        if (!arrayListColorItem.isEmpty() && selectedat0size != null && colorToSelect != null) {
            // Every visible COLOR specification is searched, ignoring case. Because only the inner
            // loop breaks, the last match across specifications ends up in selectedColor.
            for (SkuSpecification attribute : (List<SkuSpecification>) this.currentProduct.getSkuSpecifications()) {
                if (attribute.getField().getName().equalsIgnoreCase("COLOR") && attribute.getField().isVisible()) {
                    for (SpecValue coloroption : (List<SpecValue>) attribute.getValues()) {
                        if (coloroption.getName().equalsIgnoreCase(colorToSelect)) {
                            this.selectedColor = coloroption;
                            break;
                        }
                    }
                }
            }
            // The default's position in the item list becomes the selected index; indexOf returns
            // the first item equal to it.
            this.selectedIndex = this.currentProduct.getItems().indexOf(selectedat0size);
            for (ColorCatalog.ColorItem colorItem2 : (ArrayList<ColorCatalog.ColorItem>) arrayListColorItem) {
                // Each ColorItem's selected flag is set from the name match, so the strip marks
                // only the default colour. These objects are the session catalog's own entries, so
                // the flags stay on them after the sheet closes.
                colorItem2.selected = colorItem2.getName().equalsIgnoreCase(colorToSelect);
            }

            // Listener kind 16 receives the product and this list. The same instance serves the
            // adapter and the call at the end.
            VariantSelectionListener selectionListener = new VariantSelectionListener(this, product, arrayListColorItem, 16);
            recyclerViewColor.setAdapter(this.colorAdapter = new ColorAdapter(arrayListColorItem, appContext, selectionListener, true));
            recyclerViewColor.setVisibility(View.VISIBLE);
            // updateVariant sets the image and prices first; then the size list is rebuilt with
            // the new selectedColor and selectedIndex.
            updateVariant(selectedat0size);
            setupSizeOptions(product, sizeList);

            // Position of the default colour in the strip, or 0 when no name matches. It is handed
            // to the listener as if that entry had been tapped.
            int selectedEntryIndex = 0;
            for (int i = 0; i < arrayListColorItem.size(); i++) {
                if (((ColorCatalog.ColorItem) arrayListColorItem.get(i)).getName().equalsIgnoreCase(colorToSelect)) {
                    selectedEntryIndex = i;
                    break;
                }
            }
            selectionListener.onColorSelected(selectedEntryIndex);
        }
    }

    /**
     * Decides whether currentPromotion applies to currentProduct, using the id lists filled just
     * before the call. A SKU match returns true at once. Otherwise product, collection, brand and
     * category matches choose a branch whose inner return gives the SKU result, and a branch
     * without an inner return falls through to true. Example: a promotion listing only brand 12,
     * with an inclusive brand flag, checked on a brand-12 product, reaches the brand branch, finds
     * no product ids and returns true.
     */
    public final boolean isPromotionApplicable() {
        if (!matchesSku()) {
            // A product match leads only to the SKU list. With SKU ids the result is matchesSku,
            // which gave false a moment earlier; without them the method returns true.
            if (matchesProduct()) {
                if (!skuIds.isEmpty()) {
                    return matchesSku();
                }
            } else {
                // Collection match: true when any collection id of the promotion is a key of the
                // product's cluster map. Any exception, such as a product without that map, counts
                // as no match.
                boolean collectionMatch = false;
                try {
                    ArrayList matchingAttributes = new ArrayList<>();
                    if (currentPromotion.getCollections() != null && !currentPromotion.getCollections().isEmpty()) {
                        for (ProductCluster.Reference value : (List<ProductCluster.Reference>) currentPromotion.getCollections()) {
                            if (currentProduct.getProductClusters().containsKey(value.getId())) {
                                matchingAttributes.add(value.getId());
                                collectionMatch = true;
                                break;
                            }
                        }
                    }
                } catch (Exception unused) {
                    collectionMatch = false;
                }

                // After a collection match, the category, brand and product lists are checked in
                // that order, each only when non-empty, and the first non-empty one decides which
                // later checks run.
                if (collectionMatch) {
                    if (!categoryIds.isEmpty()) {
                        if (matchesCategory()) {
                            if (!brandIds.isEmpty()) {
                                if (matchesBrand() && matchesProduct()) {
                                    return matchesSku();
                                }
                            } else {
                                if (!productIds.isEmpty()) {
                                    if (matchesProduct()) {
                                        return matchesSku();
                                    }
                                    return matchesSku();
                                }
                                if (!skuIds.isEmpty()) {
                                    return matchesSku();
                                }
                            }
                        }
                    } else if (!brandIds.isEmpty()) {
                        boolean isBrandMatch = matchesBrand();
                        ArrayList productList = productIds;
                        if (isBrandMatch) {
                            if (!productList.isEmpty() && matchesProduct()) {
                                return matchesSku();
                            }
                        } else if (!productList.isEmpty()) {
                            if (matchesProduct() && !skuIds.isEmpty()) {
                                return matchesSku();
                            }
                        } else if (!skuIds.isEmpty()) {
                            return matchesSku();
                        }
                    } else if (!productIds.isEmpty()) {
                        if (matchesProduct() && !skuIds.isEmpty()) {
                            return matchesSku();
                        }
                    } else if (!skuIds.isEmpty()) {
                        return matchesSku();
                    }
                } else if (matchesBrand()) {
                    if (!productIds.isEmpty() && matchesProduct() && !skuIds.isEmpty()) {
                        return matchesSku();
                    }
                } else {
                    // Example: a promotion with no brands, products, SKUs, collections or
                    // categories fails every earlier check, reaches this branch and returns false,
                    // because matchesCategory is false for an empty list.
                    if (!matchesCategory()) {
                        return false;
                    }
                    if (!brandIds.isEmpty()) {
                        if (matchesBrand() && !productIds.isEmpty() && matchesProduct() && !skuIds.isEmpty()) {
                            return matchesSku();
                        }
                    } else if (!productIds.isEmpty()) {
                        if (matchesProduct() && !skuIds.isEmpty()) {
                            return matchesSku();
                        }
                    } else if (!skuIds.isEmpty()) {
                        return matchesSku();
                    }
                }
            }
        }
        // Reached when no inner branch returned, including the case where matchesSku was true at
        // the start.
        return true;
    }

    /**
     * True only when the promotion's brand flag is inclusive and the product's brand id, turned
     * into text, equals one of brandIds; "12" matches a brand id of 12. The loop stops at the
     * first match. An exclusive promotion with a match gives false, and so does an empty list, no
     * match or any exception.
     */
    public final boolean matchesBrand() {
        try {
            ArrayList arrayList = new ArrayList<>();
            if (!brandIds.isEmpty()) {
                Iterator it = brandIds.iterator();
                do {
                    if (!it.hasNext()) {
                        return false;
                    }
                    String str = (String) it.next();
                    String productBrandId = "" + currentProduct.getBrandId();
                    if (productBrandId.equals(str)) {
                        arrayList.add(productBrandId);
                    }
                } while (arrayList.isEmpty());
                if (currentPromotion.isBrandInclusive()) {
                    return !arrayList.isEmpty();
                }
                return arrayList.isEmpty();
            }
        } catch (Exception unused) {
        }
        return false;
    }

    /**
     * Compares each promotion category id with the segments of the product's first category path.
     * "/3/17/" splits into "", "3" and "17"; the empty segment is skipped, so category 17 matches.
     * Only that first path is examined. The result is true only for a match under an inclusive
     * category flag; every other case, an exclusive match included, is false.
     */
    public final boolean matchesCategory() {
        try {
            ArrayList arrayList = new ArrayList<>();
            if (!categoryIds.isEmpty()) {
                for (String str : (ArrayList<String>) categoryIds) {
                    if (currentProduct.getCategoryIds() != null && !currentProduct.getCategoryIds().isEmpty()) {
                        for (String str2 : ((String) currentProduct.getCategoryIds().get(0)).split("/")) {
                            if (!str2.isEmpty() && str2.equals(str)) {
                                arrayList.add(str2);
                            }
                        }
                    }
                }
                if (!arrayList.isEmpty()) {
                    if (!currentPromotion.isCategoryInclusive()) {
                        return arrayList.isEmpty();
                    }
                    if (!arrayList.isEmpty()) {
                        return true;
                    }
                }
            }
        } catch (Exception unused) {
        }
        return false;
    }

    /**
     * Compares the product id with each promotion product id, exactly and case-sensitively. The
     * result is true only for a match under an inclusive product flag; no match, an exclusive
     * match, an empty list or an exception all give false.
     */
    public final boolean matchesProduct() {
        try {
            ArrayList arrayList = new ArrayList<>();
            if (!productIds.isEmpty()) {
                for (String str : (ArrayList<String>) productIds) {
                    if (currentProduct.getProductId().equals(str)) {
                        arrayList.add(currentProduct.getProductId());
                    }
                }
                if (!arrayList.isEmpty()) {
                    if (!currentPromotion.isProductInclusive()) {
                        return arrayList.isEmpty();
                    }
                    if (!arrayList.isEmpty()) {
                        return true;
                    }
                }
            }
        } catch (Exception unused) {
        }
        return false;
    }

    /**
     * Checks only the first id in skuIds: it walks the product's items until one has that id, and
     * returns false once the items run out. Example: skuIds ["200", "300"] against items with ids
     * ["300"] gives false, because "300" is never looked at. A found id gives true under an
     * inclusive SKU flag and false otherwise; an empty list or an exception also gives false.
     */
    public final boolean matchesSku() {
        try {
            ArrayList arrayList = new ArrayList<>();
            if (!skuIds.isEmpty()) {
                Iterator it = skuIds.iterator();
                if (it.hasNext()) {
                    String str = (String) it.next();
                    Iterator itemIterator = currentProduct.getItems().iterator();
                    do {
                        if (!itemIterator.hasNext()) {
                            return false;
                        }
                    } while (!((BagItem) itemIterator.next()).getId().equals(str));
                    arrayList.add((BagItem) currentProduct.getItems().get(0));
                }
            }
            if (!arrayList.isEmpty()) {
                if (!currentPromotion.isSkuInclusive()) {
                    return arrayList.isEmpty();
                }
                if (!arrayList.isEmpty()) {
                    return true;
                }
            }
        } catch (Exception unused) {
        }
        return false;
    }

    /**
     * Fills the sheet's size list for product. It collects the sizes of variants in selectedColor,
     * keeps those named in a specification, orders them, marks which are available, preselects one
     * and turns it into selectedIndex through VariantFinder. Nothing happens unless selectedIndex
     * lies inside the item list, and one-size products hide the list and its label instead.
     */
    public final void setupSizeOptions(ProductModel product, RecyclerView recyclerView) {
        ProductModel productModel = product;
        if (productModel.getItems() != null && this.selectedIndex.intValue() >= 0 && this.selectedIndex.intValue() < productModel.getItems().size()) {
            BagItem selectedSize = (BagItem) productModel.getItems().get(this.selectedIndex);
            int visibleState = View.VISIBLE;
            // The one-size test reads the first item's name, not the selected item's, and needs
            // that name to be non-null.
            String sizeText = ((BagItem) productModel.getItems().get(0)).getName();

            // Any listed one-size name, or a name containing one of the product words, "ONE" or a
            // hyphen, hides the size list. Example: "Talla: ÚNICA" and "Talla: 8-10" hide it,
            // while "Talla: 28" goes on to build the list. The equality checks ignore case; the
            // contains checks do not.
            if (!sizeText.equalsIgnoreCase("Talla: ÚNICA") && !sizeText.equalsIgnoreCase("talla: única") && !sizeText.equalsIgnoreCase("Talla: Única") && !sizeText.equalsIgnoreCase("talla: SIN") && !sizeText.equalsIgnoreCase("talla: OS") && !sizeText.equalsIgnoreCase("Talla: OS") && !sizeText.equalsIgnoreCase("Talla: UNITALLA") && !sizeText.equalsIgnoreCase("Talla: UNICA") && !sizeText.equalsIgnoreCase("Talla: Unitalla") && !sizeText.contains("Anillo") && !sizeText.contains("Collar") && !sizeText.contains("Fragancia") && !sizeText.contains("Funda") && !sizeText.contains("Vela") && !sizeText.contains("Brazalete") && !sizeText.contains("Guess ECO") && !sizeText.contains("Body") && !sizeText.contains("Bolsa") && !sizeText.contains("Monedero") && !sizeText.contains("Reloj") && !sizeText.contains("ONE") && !sizeText.contains("-")) {

                ArrayList arrayList = new ArrayList<>();
                ArrayList arrayList2 = new ArrayList<>();
                // The preselected size is the selected variant's first size entry, trimmed, or its
                // cleaned name when it has no sizes.
                String selectedSizeText = selectedSize.getSizes() != null && !selectedSize.getSizes().isEmpty() ? ((String) selectedSize.getSizes().get(0)).trim() : cleanSizeName(selectedSize);
                Iterator it = productModel.getItems().iterator();
                String str = null;

                // One pass over all items. Each size goes into the display list, and the sizes of
                // unavailable variants also go into the unavailable list; duplicates are kept at
                // this point.
                while (it.hasNext()) {
                    BagItem sizeOption = (BagItem) it.next();
                    // With a colour selected, items without colours or whose first colour differs,
                    // ignoring case, are skipped; with none selected, every item counts.
                    if (!(this.selectedColor != null && (sizeOption.getColors() == null || sizeOption.getColors().isEmpty() || !this.selectedColor.getName().equalsIgnoreCase((String) sizeOption.getColors().get(0))))) {
                        boolean isAvailable = sizeOption.getSellers() != null && !sizeOption.getSellers().isEmpty() && ((Seller) sizeOption.getSellers().get(0)).getOffer().isAvailable();
                        String itemSizeText = sizeOption.getSizes() != null && !sizeOption.getSizes().isEmpty() ? ((String) sizeOption.getSizes().get(0)).trim() : cleanSizeName(sizeOption);
                        if (itemSizeText != null) {
                            arrayList.add(itemSizeText);
                            if (isAvailable) {
                                if (str == null) {
                                    str = itemSizeText;
                                }
                            } else {
                                arrayList2.add(itemSizeText);
                            }
                        }
                    }
                }

                // Sizes are kept only when they equal, case-sensitively, a value name of some
                // specification. If none match, or anything throws, the collected list stays as it
                // was. Example: sizes ["28", "30"] with a specification holding "28" leave ["28"].
                try {
                    ArrayList arrayList4 = new ArrayList<>();
                    Iterator it2 = product.getSkuSpecifications().iterator();
                    while (it2.hasNext()) {
                        SkuSpecification attribute = (SkuSpecification) it2.next();
                        Iterator it3 = arrayList.iterator();
                        while (it3.hasNext()) {
                            String size = (String) it3.next();
                            Iterator it4 = attribute.getValues().iterator();
                            while (it4.hasNext()) {
                                SpecValue coloroption2 = (SpecValue) it4.next();
                                if (coloroption2.getName().equals(size)) {
                                    arrayList4.add(size);
                                }
                            }
                        }
                    }
                    if (!arrayList4.isEmpty()) {
                        arrayList.clear();
                        arrayList.addAll(arrayList4);
                    }
                } catch (Exception unused) {}

                // Available sizes: the display list with duplicates removed in first-seen order,
                // minus every size that had an unavailable variant. Example: sizes [S, M, M, L]
                // with one M unavailable give [S, L], even though the other M variant is
                // available.
                ArrayList arrayList5 = new ArrayList<>(new LinkedHashSet(arrayList));
                arrayList5.removeAll(arrayList2);

                // The preselected size falls back to the first available size, or to null when no
                // size is available.
                if (selectedSizeText == null || !arrayList5.contains(selectedSizeText)) {
                    selectedSizeText = !arrayList5.isEmpty() ? (String) arrayList5.get(0) : null;
                }

                // Letter sizes are ordered by their position in this list; sizes not in it are
                // sorted as numbers or kept as other sizes below.
                List<String> sortedAlpha = Arrays.asList("0-3M", "3-6M", "6-9M", "12M", "18M", "2T", "3T", "XS", "XCH", "ECH", "S", "CH", "M", "L", "G", "XL", "EG", "XG", "XXL", "XXG", "2XL", "2XG", "XXXL", "XXXG", "3XL", "3XG", "4XL", "4XG", "5XL", "5XG", "6XL", "6XG", "7XL", "7XG");
                ArrayList arrayList6 = new ArrayList<>();
                ArrayList arrayList7 = new ArrayList<>();
                ArrayList arrayList8 = new ArrayList<>();

                // The display list is split three ways: known letter sizes, compared in upper
                // case; plain numbers such as "28" or "7.5"; and everything else, which keeps its
                // original order.
                Iterator it5 = arrayList.iterator();
                while (it5.hasNext()) {
                    String s = (String) it5.next();
                    if (sortedAlpha.contains(s.toUpperCase())) {
                        arrayList6.add(s);
                    } else if (s.matches("^\\d+(\\.\\d+)?$")) {
                        try {
                            arrayList7.add(Double.valueOf(Double.parseDouble(s)));
                        } catch (NumberFormatException unused) {}
                    } else {
                        arrayList8.add(s);
                    }
                }

                // Letter sizes sort by their index in the order list, so "L", "s" and "M" come out
                // as "s", "M", "L".
                arrayList6.sort(Comparator.comparingInt(size -> sortedAlpha.indexOf(((String) size).toUpperCase())));
                // Numbers sort ascending as doubles, so "10" comes after "9", where string order
                // would put it first.
                Collections.sort(arrayList7);

                arrayList.clear();
                arrayList.addAll(arrayList6);
                Iterator it6 = arrayList7.iterator();
                while (it6.hasNext()) {
                    Double d = (Double) it6.next();
                    // Numbers go back to text through Double.toString with ".0" removed, so 28.0
                    // becomes "28" and 7.5 stays "7.5". The final order is letter sizes, then
                    // numbers, then the rest.
                    arrayList.add(d.toString().replace(".0", ""));
                }
                arrayList.addAll(arrayList8);

                // Flexbox row direction, wrapping, start justification and start alignment, so
                // sizes flow left to right and wrap onto new lines.
                FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(appContext);
                layoutManager.setFlexDirection(0);
                layoutManager.setFlexWrap(1);
                layoutManager.setJustifyContent(0);
                layoutManager.setAlignItems(0);
                recyclerView.setLayoutManager(layoutManager);

                // The adapter receives the ordered display list and the available list, so each
                // size can be drawn as available or not; listener kind 15 receives the product and
                // this RecyclerView.
                SizeAdapter sizeAdapter = new SizeAdapter(arrayList, arrayList5, appContext, new VariantSelectionListener(this, product, recyclerView, 15));
                // When a size is preselected, the adapter highlights it and selectedIndex moves to
                // the variant that VariantFinder finds for the colour name and size; a negative
                // result leaves selectedIndex unchanged.
                if (selectedSizeText != null) {
                    sizeAdapter.setSelectedSize(selectedSizeText);
                    List list = productModel.getItems();
                    SpecValue coloroption3 = this.selectedColor;
                    int findIndex = VariantFinder.findIndex(coloroption3 != null ? coloroption3.getName() : null, selectedSizeText, list);
                    if (findIndex >= 0) {
                        this.selectedIndex = findIndex;
                    }
                }

                recyclerView.setAdapter(sizeAdapter);
                // With a single size the label is hidden, but the list itself stays visible.
                sizeLabel.setVisibility(arrayList.size() == 1 ? View.GONE : visibleState);
                return;
            }
            // One-size products hide both the list and its label.
            recyclerView.setVisibility(View.GONE);
            sizeLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Fills a recycled holder for position i, and hides the row when category returns no product.
     * Type 0 holders draw the header banner at row 0 or a style-one card. Type 1 holders draw
     * either a banner image at every fifth slot or a style-two card. Type 2 holders draw the mini
     * card. Product cards pick a default variant and then set the image, wishlist state, flag
     * label, highlight frame and badges, installments from the variant's offer, prices and colour
     * swatches, resetting each view's visibility first because holders are reused.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Integer defaultIndex = 0;
        // One-based position used by the banner interleave of style-two holders.
        int oneBasedPosition = i + 1;
        getItemCount();
        ProductModel p = category(i);
        if (p != null) {
            int viewType = holder.getItemViewType();
            SearchResultFragment colorFragment = this.fragment;
            HashMap colorsByPosition = this.selectedColors;
            ArrayList highlightTags = this.visibleColors;
            HashMap variantsByPosition = this.selectedVariants;
            if (viewType != 0) {
                List productList = this.products;
                // With a header banner, row 0 is the header: productList is lined up with the rows.
                if (isComplete() && productList != null) {
                    // Example: with a header and products [A, B], binding position 2 copies the
                    // list to [p, A, B], and get(2) returns B, the same product category(2) gave.
                    productList = new ArrayList(productList);
                    productList.add(0, p);
                }
                // Type 2 mini card: only the default variant's image, the favourite state and
                // three click listeners are set, and currentProduct is left unchanged.
                if (viewType != 1) {
                    if (viewType == 2) {
                        MiniProductViewHolder miniHolder = (MiniProductViewHolder) holder;
                        ImageView miniImage = miniHolder.productImage;
                        ProductModel miniProduct = (ProductModel) productList.get(i);
                        miniHolder.product = miniProduct;
                        // Default variant for the mini card, found the same way as for style-two
                        // cards; the stored choice in selectedVariants is not consulted here.
                        if (miniProduct != null && miniProduct.getItems() != null && !miniHolder.product.getItems().isEmpty()) {
                            Iterator iterator = miniHolder.product.getItems().iterator();
                            Integer counter = defaultIndex;
                            while (iterator.hasNext()) {
                                BagItem item = (BagItem) iterator.next();
                                if (item != null && item.getSellers() != null && !item.getSellers().isEmpty() && ((Seller) item.getSellers().get(0)).getOffer().isAvailable()) {
                                    defaultIndex = counter;
                                    break;
                                }
                                counter = counter.intValue() + 1;
                            }
                        }
                        // Load failures, such as an empty item list, are printed, and the image is
                        // left as it was.
                        try {
                            List images = ((BagItem) miniHolder.product.getItems().get(defaultIndex)).getImages();
                            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(appContext).load(((ProductImage) images.get(0)).getUrl()).fitCenter())
                                    .placeholder(R.color.white)).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(miniImage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (sessionManager.wishlist.isFavorite(((ProductModel) productList.get(i)).getProductId())) {
                                miniHolder.favoriteButton.setSelected(true);
                            } else {
                                miniHolder.favoriteButton.setSelected(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // ProductCardClickListener kinds 2, 0 and 1 go to the add-to-bag button,
                        // the image and the container.
                        miniHolder.addToBagButton.setOnClickListener(new ProductCardClickListener(2, this, miniHolder));
                        miniImage.setOnClickListener(new ProductCardClickListener(0, this, miniHolder));
                        miniHolder.container.setOnClickListener(new ProductCardClickListener(1, this, miniHolder));
                    }
                } else {
                    ProductStyleTwoViewHolder styleTwoHolder = (ProductStyleTwoViewHolder) holder;
                    RecyclerView colorList = styleTwoHolder.colorList;
                    TextView nameText = styleTwoHolder.nameText;
                    View addToBagButton = styleTwoHolder.addToBagButton;
                    ImageView secondaryImage = styleTwoHolder.secondaryImage;
                    View tagView = styleTwoHolder.tagView;
                    View favoriteButton = styleTwoHolder.favoriteButton;
                    View saleView = styleTwoHolder.saleView;
                    ImageView image = styleTwoHolder.productImage;
                    RecyclerView tagList = styleTwoHolder.tagList;
                    TextView labelText = styleTwoHolder.labelText;
                    RecyclerView installmentList = styleTwoHolder.installmentList;
                    TextView oldPriceText = styleTwoHolder.oldPriceText;
                    RecyclerView badgeList = styleTwoHolder.badgeList;
                    ImageView badgeImage = styleTwoHolder.badgeImage;
                    TextView badgeText = styleTwoHolder.badgeText;
                    TextView priceText = styleTwoHolder.priceText;
                    CategoryFacet group = styleTwoHolder.bannerGroup;
                    // The group was fixed when the holder was created. Example: with two banner
                    // images, positions 4 and 9 (one-based 5 and 10) show images 0 and 1, while
                    // position 14 draws a product, because 15 / 5 = 3 exceeds two.
                    if (group != null) {
                        List<ProductImage> bannerImages = group.images;
                        // Every fifth cell shows a banner image instead of a product
                        if (bannerImages != null && (oneBasedPosition / 5 <= bannerImages.size() && oneBasedPosition % 5 == 0)) {
                            new ArrayList<>();
                            List groups = bannerGroups;
                            if (groups != null && !groups.isEmpty()) {
                                for (int index = 0; groups.size() > index; index++) {
                                    if (styleTwoHolder.bannerGroup.images.equals(groups.get(index))) {
                                        styleTwoHolder.bannerGroup = (CategoryFacet) groups.get(index);
                                    }
                                }
                            }
                            // Every product element is hidden, since the holder may have drawn a
                            // product before, and only the image stays.
                            oldPriceText.setVisibility(View.GONE);
                            priceText.setVisibility(View.GONE);
                            labelText.setVisibility(View.GONE);
                            badgeText.setVisibility(View.GONE);
                            badgeImage.setVisibility(View.GONE);
                            badgeList.setVisibility(View.GONE);
                            saleView.setVisibility(View.GONE);
                            tagView.setVisibility(View.GONE);
                            secondaryImage.setVisibility(View.GONE);
                            styleTwoHolder.promoView.setVisibility(View.GONE);
                            installmentList.setVisibility(View.GONE);
                            favoriteButton.setVisibility(View.GONE);
                            addToBagButton.setVisibility(View.GONE);
                            styleTwoHolder.infoView.setVisibility(View.GONE);
                            nameText.setVisibility(View.GONE);
                            colorList.setVisibility(View.GONE);
                            tagList.setVisibility(View.GONE);
                            View infoLayout = styleTwoHolder.infoLayout;
                            if (infoLayout != null) {
                                infoLayout.setVisibility(View.GONE);
                            }
                            View detailsLayout = styleTwoHolder.detailsLayout;
                            if (detailsLayout != null) {
                                detailsLayout.setVisibility(View.GONE);
                            }
                            View footerLayout = styleTwoHolder.footerLayout;
                            if (footerLayout != null) {
                                footerLayout.setVisibility(View.GONE);
                            }
                            image.setVisibility(View.VISIBLE);
                            try {
                                new ArrayList<>();
                                // The image is loaded for each banner group whose name equals the
                                // holder's group name, and load errors are swallowed.
                                for (int index = 0; groups.size() > index; index++) {
                                    if (((CategoryFacet) groups.get(index)).name.equals(styleTwoHolder.bannerGroup.name)) {
                                        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(appContext).load(styleTwoHolder.bannerGroup.images.get(oneBasedPosition / 5 - 1).getUrl()).fitCenter())
                                                .placeholder(R.color.white)).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(image);
                                    }
                                }
                            } catch (Exception e1) {
                                e1.getMessage();
                            }
                            // A no-op listener replaces any product listener left on the recycled
                            // image.
                            image.setOnClickListener(new NoOpClickListener());
                            // Returns so that none of the product binding below runs for a banner
                            // slot.
                            return;
                        }
                    }
                    // Product path: image taps go to handler kind 15 with this holder. Every
                    // element's visibility is reset, because a banner slot or another product may
                    // have used this holder before.
                    image.setOnClickListener(new ClickHandler(15, this, styleTwoHolder));
                    oldPriceText.setVisibility(View.GONE);
                    priceText.setVisibility(View.VISIBLE);
                    labelText.setVisibility(View.GONE);
                    badgeText.setVisibility(View.GONE);
                    badgeImage.setVisibility(View.VISIBLE);
                    badgeList.setVisibility(View.GONE);
                    saleView.setVisibility(View.GONE);
                    tagView.setVisibility(View.GONE);
                    secondaryImage.setVisibility(View.GONE);
                    installmentList.setVisibility(View.GONE);
                    favoriteButton.setVisibility(View.VISIBLE);
                    nameText.setVisibility(View.VISIBLE);
                    ProductModel styleTwoProduct = (ProductModel) productList.get(i);
                    styleTwoHolder.product = styleTwoProduct;
                    // Style-two binds move currentProduct to the product being drawn.
                    currentProduct = styleTwoProduct;
                    // The default variant is the first whose first seller's offer is available.
                    // The counter advances past every item, and the index stays
                    // 0 when no item is available.
                    Integer variantIndex = defaultIndex;
                    if (styleTwoProduct != null && !styleTwoProduct.getItems().isEmpty()) {
                        Iterator iterator = styleTwoHolder.product.getItems().iterator();
                        Integer counter = defaultIndex;
                        while (iterator.hasNext()) {
                            BagItem item = (BagItem) iterator.next();
                            if (item != null && item.getSellers() != null && !item.getSellers().isEmpty()) {
                                if (((Seller) item.getSellers().get(0)).getOffer().isAvailable()) {
                                    variantIndex = counter;
                                    break;
                                }
                            }
                            counter = counter.intValue() + 1;
                        }
                    }
                    // A stored choice for this position overrides the default when it is below the
                    // item count. Example: a stored 3 for a product with 3 items is ignored.
                    if (variantsByPosition.containsKey(i) && ((Integer) variantsByPosition.get(i)).intValue() < styleTwoHolder.product.getItems().size()) {
                        variantIndex = (Integer) variantsByPosition.get(i);
                    }
                    try {
                        List images = ((BagItem) styleTwoHolder.product.getItems().get(variantIndex)).getImages();
                        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(appContext).load(((ProductImage) images.get(0)).getUrl()).fitCenter()).placeholder(R.color.white))
                                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(image);
                    } catch (Exception e1) {
                    }
                    try {
                        if (sessionManager.wishlist.isFavorite(((ProductModel) productList.get(i)).getProductId())) {
                            favoriteButton.setSelected(true);
                        } else {
                            favoriteButton.setSelected(false);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    oldPriceText.setVisibility(View.GONE);
                    priceText.setVisibility(View.VISIBLE);
                    labelText.setVisibility(View.GONE);
                    badgeText.setVisibility(View.GONE);
                    badgeImage.setVisibility(View.VISIBLE);
                    badgeList.setVisibility(View.GONE);
                    saleView.setVisibility(View.GONE);
                    tagView.setVisibility(View.GONE);
                    secondaryImage.setVisibility(View.GONE);
                    installmentList.setVisibility(View.GONE);
                    tagList.setVisibility(View.GONE);
                    loadWishlist();
                    nameText.setText(styleTwoHolder.product.getProductName());
                    ProductModel boundProduct = styleTwoHolder.product;
                    // The product named "GIFT CARD" gets no favourite button.
                    if (boundProduct != null && boundProduct.getProductName() != null && !styleTwoHolder.product.getProductName().isEmpty() && styleTwoHolder.product.getProductName().equals("GIFT CARD")) {
                        favoriteButton.setVisibility(View.GONE);
                    }
                    // The first flag becomes the label text.
                    if (styleTwoHolder.product.getFlags() != null && !styleTwoHolder.product.getFlags().isEmpty()) {
                        labelText.setText((CharSequence) styleTwoHolder.product.getFlags().get(0));
                        labelText.setVisibility(View.VISIBLE);
                    }
                    // For every session highlight whose id, as text, is a key of the product's
                    // cluster map: a null style fills the tag list with all matched highlights,
                    // types "marco" and "texto" make the first such highlight the frame, and any
                    // other type becomes a badge. A badge is dropped only when the variant is on
                    // sale and the badge text equals the "new" string. Any exception skips the
                    // rest of this block.
                    try {
                        Boolean frameFound = Boolean.FALSE;
                        ArrayList badges = new ArrayList<>();
                        Iterator iterator = sessionManager.highlights.iterator();
                        ProductCluster frameHighlight = null;
                        while (iterator.hasNext()) {
                            ProductCluster highlight = (ProductCluster) iterator.next();
                            Map clusters = styleTwoHolder.product.getProductClusters();
                            if (clusters.containsKey("" + highlight.getId())) {
                                if (highlight.getStyle() != null) {
                                    boolean isFrame = highlight.getStyle().getType().equals("marco");
                                    if (!isFrame && !highlight.getStyle().getType().equals("texto")) {
                                        // Example: a highlight whose text is the "new" string is
                                        // kept when the price equals the list price, and dropped
                                        // when a price of 799 differs from a list price of 999.
                                        if (((Seller) ((BagItem) styleTwoHolder.product.getItems().get(variantIndex)).getSellers().get(0)).getOffer().getPrice()
                                                .equals(((Seller) ((BagItem) styleTwoHolder.product.getItems().get(variantIndex)).getSellers().get(0)).getOffer()
                                                        .getListPrice()) || !highlight.getStyle().getText()
                                                .equalsIgnoreCase(appContext.getString(R.string.txt_new))) {
                                            badges.add(highlight);
                                        }
                                    } else if (!frameFound) {
                                        frameFound = Boolean.TRUE;
                                        frameHighlight = highlight;
                                    }
                                } else {
                                    tagList.setVisibility(View.VISIBLE);
                                    filterHighlights(sessionManager.highlights);
                                    tagList.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false));
                                    Context context = appContext;
                                    Boolean showAll = Boolean.TRUE;
                                    tagList.setAdapter(tagAdapter = new RecyclerAdapter(new ArrayList<>(highlightTags), context, showAll, 0));
                                    tagAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        if (frameFound && frameHighlight != null) {
                            // The opacity text is inserted after "#": a value "#FF0000" with
                            // opacity "80" becomes "#80FF0000", which Color.parseColor reads as
                            // alpha 0x80 over red.
                            String colorValue = frameHighlight.getStyle().getValue().replace("#", "#" + frameHighlight.getStyle().getOpacity());
                            if (frameHighlight.getStyle().getText() != null) {
                                badgeText.setText(frameHighlight.getStyle().getText());
                            } else {
                                badgeText.setText(frameHighlight.getName());
                            }
                            // A "hex" frame colours the frame background and text, an image frame
                            // named "Multicolor" goes to its own view, and any other format loads
                            // the value as an image into the frame view.
                            boolean isHex = frameHighlight.getStyle().getFormat().equals("hex");
                            if (isHex) {
                                badgeImage.setBackgroundColor(Color.parseColor(colorValue));
                                badgeText.setTextColor(Color.parseColor(colorValue));
                                badgeText.setVisibility(View.VISIBLE);
                                badgeImage.setVisibility(View.VISIBLE);
                            } else if (frameHighlight.getStyle().getFormat().equals("image")
                                    && frameHighlight.getStyle().getName().equalsIgnoreCase("Multicolor")) {
                                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(appContext).load(frameHighlight.getStyle().getValue()).fitCenter())
                                        .placeholder(R.color.white)).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(styleTwoHolder.multicolorBadgeImage);
                                styleTwoHolder.multicolorBadgeImage.setVisibility(View.VISIBLE);
                            } else {
                                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(appContext).load(frameHighlight.getStyle().getValue()).fitCenter())
                                        .placeholder(R.color.white)).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(badgeImage);
                            }
                            // In this layout the badge strip is filled only when a frame was also
                            // found.
                            if (!badges.isEmpty()) {
                                badgeList.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false));
                                badgeList.setAdapter(highlightAdapter = new ClusterTagAdapter(badges));
                                highlightAdapter.notifyDataSetChanged();
                                badgeList.setVisibility(View.VISIBLE);
                                badgeImage.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e1) {
                    }
                    try {
                        // Each promotion must be active, visible and inside its date range; its id
                        // lists are then loaded into the shared fields and tested by
                        // isPromotionApplicable. Once a non-cumulative promotion has matched,
                        // later non-cumulative ones are skipped. Matching non-cumulative
                        // promotions go to the front of the list and cumulative ones to the back.
                        Boolean exclusiveAdded = Boolean.FALSE;
                        ArrayList applicablePromotions = new ArrayList<>();
                        Iterator iterator = sessionManager.promotions.iterator();
                        while (iterator.hasNext()) {
                            ProductCluster.Promotion promotion = (ProductCluster.Promotion) iterator.next();
                            currentPromotion = promotion;
                            if (!promotion.isCumulative() && exclusiveAdded) {
                                continue;
                            }
                            Boolean expired = Boolean.FALSE;
                            try {
                                // A date that fails to parse is printed and leaves expired false,
                                // so the promotion is still considered.
                                if (!InputValidator.isBetween(InputValidator.parseDate(promotion.getStartDate()), InputValidator.parseDate(promotion.getEndDate()), new Date())) {
                                    expired = Boolean.TRUE;
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                            if (!promotion.isActive()) {
                                continue;
                            }
                            if (!promotion.isVisible()) {
                                continue;
                            }
                            if (expired) {
                                continue;
                            }
                            new ArrayList<>();
                            // Fresh lists for each promotion, because the matches helpers read
                            // these fields and must not see the previous promotion's ids.
                            brandIds = new ArrayList<>();
                            skuIds = new ArrayList<>();
                            categoryIds = new ArrayList<>();
                            productIds = new ArrayList<>();
                            try {
                                if (promotion.getBrands() != null && !promotion.getBrands().isEmpty()) {
                                    for (ProductCluster.Reference value : (List<ProductCluster.Reference>) promotion.getBrands()) {
                                        if (value.getId() != null) {
                                            brandIds.add(value.getId());
                                        }
                                    }
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                            try {
                                if (promotion.getCategories() != null && !promotion.getCategories().isEmpty()) {
                                    for (ProductCluster.Reference value : (List<ProductCluster.Reference>) promotion.getCategories()) {
                                        if (value.getId() != null) {
                                            categoryIds.add(value.getId());
                                        }
                                    }
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                            try {
                                if (promotion.getSkus() != null && !promotion.getSkus().isEmpty()) {
                                    for (ProductCluster.Reference value : (List<ProductCluster.Reference>) promotion.getSkus()) {
                                        if (value.getId() != null) {
                                            skuIds.add(value.getId());
                                        }
                                    }
                                    // Extra SKUs are added only when the main SKU list is
                                    // non-empty. A null extra list throws into the catch after the
                                    // main ids are already in.
                                    for (ProductCluster.Reference value : (List<ProductCluster.Reference>) promotion.getExtraSkus()) {
                                        if (value.getId() != null) {
                                            skuIds.add(value.getId());
                                        }
                                    }
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                            try {
                                if (promotion.getProducts() != null && !promotion.getProducts().isEmpty()) {
                                    for (ProductCluster.Reference value : (List<ProductCluster.Reference>) promotion.getProducts()) {
                                        if (value.getId() != null) {
                                            productIds.add(value.getId());
                                        }
                                    }
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                            if (isPromotionApplicable()) {
                                if (!promotion.isCumulative()) {
                                    exclusiveAdded = Boolean.TRUE;
                                    applicablePromotions.add(0, promotion);
                                    continue;
                                }
                                applicablePromotions.add(promotion);
                            }
                        }
                        // Installments come from the default variant's offer. A null list throws,
                        // is caught, and leaves the installment view in the GONE state set above.
                        List installments = ((Seller) ((BagItem) styleTwoHolder.product.getItems().get(variantIndex)).getSellers().get(0)).getOffer().getInstallments();
                        ArrayList installmentItems = new ArrayList<>(installments);
                        if (!installmentItems.isEmpty()) {
                            installmentList.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false));
                            Context context = appContext;
                            Boolean showAll = Boolean.TRUE;
                            // This layout passes TRUE to the tag adapter; the style-one layout
                            // passes FALSE.
                            installmentList.setAdapter(new PromotionTagAdapter(installmentItems, context, showAll));
                            installmentList.setVisibility(View.VISIBLE);
                        } else {
                            installmentList.setVisibility(View.GONE);
                        }
                    } catch (Exception e1) {
                    }
                    try {
                        badgeText.setVisibility(View.GONE);
                        // Cards compare the price with the regular price, while the sheet compares
                        // it with the list price. Example: a price of 599 with a regular price of
                        // 799 shows "$799.00" struck, "$599.00" in red, and the badge strip.
                        if (((Seller) ((BagItem) styleTwoHolder.product.getItems().get(variantIndex)).getSellers().get(0)).getOffer().getPrice()
                                .equals(((Seller) ((BagItem) styleTwoHolder.product.getItems().get(variantIndex)).getSellers().get(0)).getOffer().getRegularPrice())) {
                            priceText.setText("$"
                                    + formatPrice("" + ((Seller) ((BagItem) styleTwoHolder.product.getItems().get(variantIndex.intValue())).getSellers().get(0)).getOffer().getPrice()));
                            priceText.setTextColor(appContext.getResources().getColor(R.color.textLabelColor));
                            saleView.setVisibility(View.GONE);
                        } else {
                            oldPriceText.setVisibility(View.VISIBLE);
                            oldPriceText.setText("$" + formatPrice("" + ((Seller) ((BagItem) styleTwoHolder.product.getItems().get(variantIndex.intValue())).getSellers().get(0)).getOffer().getRegularPrice()));
                            oldPriceText.setPaintFlags(oldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            priceText.setText("$"
                                    + formatPrice("" + ((Seller) ((BagItem) styleTwoHolder.product.getItems().get(variantIndex.intValue())).getSellers().get(0)).getOffer().getPrice()));
                            priceText.setTextColor(appContext.getResources().getColor(R.color.red));
                            badgeList.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    if (addToBagButton != null) {
                        addToBagButton.setVisibility(View.VISIBLE);
                        BagItem variant;
                        String variantColor;
                        if (styleTwoHolder.product.getItems() != null && variantIndex.intValue() < styleTwoHolder.product.getItems().size()
                                && (variant = (BagItem) styleTwoHolder.product.getItems().get(variantIndex)).getColors() != null && !variant.getColors().isEmpty()) {
                            variantColor = (String) variant.getColors().get(0);
                        } else {
                            variantColor = null;
                        }
                        String storedColor = (String) colorsByPosition.get(i);
                        // Add-to-bag handler kind 2 receives the position, the default variant's
                        // first colour or null, and the holder.
                        addToBagButton.setOnClickListener(new ItemActionClickListener(this, i, variantColor, styleTwoHolder, 2));
                    }
                    ArrayList colorItems = new ArrayList<>();
                    new ArrayList<>();
                    new ArrayList<>();
                    // Swatches come from the product's colour names when present, otherwise from
                    // the values of its COLOR specifications. Each is matched exactly against
                    // catalog names, with "Metálico" read as "Metalico", and each catalog entry
                    // appears once.
                    if (styleTwoHolder.product.getColors() != null && !styleTwoHolder.product.getColors().isEmpty()) {
                        for (String colorName : (List<String>) styleTwoHolder.product.getColors()) {
                            for (ColorCatalog.ColorItem colorItem : (List<ColorCatalog.ColorItem>) sessionManager.colors) {
                                if ((colorItem.getName().equalsIgnoreCase("Metálico")
                                        ? colorItem.getName().replace("Metálico", "Metalico") : colorItem.getName()).equals(colorName)
                                        && !colorItems.contains(colorItem)) {
                                    colorItems.add(colorItem);
                                }
                            }
                        }
                    } else if (styleTwoHolder.product.getSkuSpecifications() != null && !styleTwoHolder.product.getSkuSpecifications().isEmpty()) {
                        for (SkuSpecification attribute : (List<SkuSpecification>) styleTwoHolder.product.getSkuSpecifications()) {
                            if (StringUtil.isSpecNamed(attribute, "COLOR")) {
                                for (SpecValue option : (List<SpecValue>) attribute.getValues()) {
                                    for (ColorCatalog.ColorItem colorItem : (List<ColorCatalog.ColorItem>) sessionManager.colors) {
                                        if ((colorItem.getName().equalsIgnoreCase("Metálico")
                                                ? colorItem.getName().replace("Metálico", "Metalico") : colorItem.getName()).equals(option.getName())
                                                && !colorItems.contains(colorItem)) {
                                            colorItems.add(colorItem);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // INVISIBLE, unlike GONE, keeps the swatch row's space in the layout.
                    if (colorItems.size() > 0) {
                        colorList.setVisibility(View.VISIBLE);
                        Context context = appContext;
                        colorList.setAdapter(colorAdapter = new ColorAdapter(colorItems, context, colorFragment));
                    } else {
                        colorList.setVisibility(View.INVISIBLE);
                    }
                    // Container taps go to ProductCardClickListener kind 10.
                    styleTwoHolder.container.setOnClickListener(new ProductCardClickListener(10, this, styleTwoHolder));
                }
            } else {
                // Type 0 holder, used both for the header row and for style-one cards;
                // currentProduct moves to the row's product.
                ProductViewHolder view41 = (ProductViewHolder) holder;
                TextView productBadgeList = view41.labelText;
                RecyclerView tagList = view41.tagList;
                RecyclerView installmentList = view41.installmentList;
                TextView strikePriceText = view41.oldPriceText;
                TextView priceText = view41.priceText;
                ImageView imageBg2 = view41.badgeImage;
                TextView preferenceValueScore = view41.badgeText;
                RecyclerView badgeList = view41.badgeList;
                ImageView imageView33 = view41.productImage;
                view41.product = p;
                currentProduct = p;
                if (p.getItems() != null && !view41.product.getItems().isEmpty()) {
                    Iterator it3 = view41.product.getItems().iterator();
                    Integer counter = defaultIndex;
                    while (it3.hasNext()) {
                        BagItem iterator32 = (BagItem) it3.next();
                        if (iterator32 != null && iterator32.getSellers() != null && !iterator32.getSellers().isEmpty()) {
                            // The offer is also checked for null here. Items without sellers still
                            // advance the counter.
                            if (((Seller) iterator32.getSellers().get(0)).getOffer() != null && ((Seller) iterator32.getSellers().get(0)).getOffer().isAvailable()) {
                                defaultIndex = counter;
                                break;
                            }
                        }
                        counter = counter.intValue() + 1;
                    }
                    // As in style two, a stored variant for this position overrides the default
                    // when it is in range.
                    if (variantsByPosition.containsKey(i) && ((Integer) variantsByPosition.get(i)).intValue() < view41.product.getItems().size()) {
                        defaultIndex = (Integer) variantsByPosition.get(i);
                    }
                }
                // Header row: the product sections are hidden and the banner media fills the image
                // view. The rest of the method still binds the name, prices and swatches for the
                // banner's product.
                if (i == 0 && isComplete()) {
                    try {
                        imageView33.setVisibility(View.VISIBLE);
                        View infoLayout = view41.infoLayout;
                        if (infoLayout != null) {
                            infoLayout.setVisibility(View.GONE);
                        }
                        View detailsLayout = view41.detailsLayout;
                        if (detailsLayout != null) {
                            detailsLayout.setVisibility(View.GONE);
                        }
                        View footerLayout = view41.footerLayout;
                        if (footerLayout != null) {
                            footerLayout.setVisibility(View.GONE);
                        }
                        String str = banner.getImageUrl();
                        if (str != null && !str.isEmpty()) {
                            // The previous request and drawable are cleared first, so a recycled
                            // image view does not briefly show an old picture.
                            com.bumptech.glide.Glide.with(appContext).clear(imageView33);
                            imageView33.setImageDrawable(null);
                            // The media type is chosen by a substring of the URL: ".gif" loads as
                            // an animation, ".mp4" as one decoded video frame, and anything else
                            // as a plain image. Each request uses the URL as its cache signature.
                            if (str.contains(".gif")) {
                                com.bumptech.glide.request.BaseRequestOptions gifRequest = com.bumptech.glide.Glide.with(appContext).asGif().load(str);
                                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) gifRequest.signature(new com.bumptech.glide.signature.ObjectKey(str))).placeholder(R.color.white)).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(imageView33);
                            } else if (str.contains(".mp4")) {
                                com.bumptech.glide.request.BaseRequestOptions videoRequest = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(appContext).asBitmap().load(str).signature(new com.bumptech.glide.signature.ObjectKey(str));
                                // Show the frame at one second of the video
                                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) videoRequest.set(com.bumptech.glide.load.resource.bitmap.VideoDecoder.TARGET_FRAME, 1000000L)).placeholder(R.color.white)).into(imageView33);
                            } else {
                                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(appContext).load(str).signature(new com.bumptech.glide.signature.ObjectKey(str)))
                                        .placeholder(R.color.white)).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(imageView33);
                            }
                        }
                    } catch (Exception ex) {
                    }
                } else {
                    try {
                        // Product image for the default variant, cropped to fill the view; an
                        // out-of-range index or an empty image list loads nothing.
                        if (view41.product.getItems() != null && (!view41.product.getItems().isEmpty() && defaultIndex.intValue() < view41.product.getItems().size())) {
                            List imagenes = ((BagItem) view41.product.getItems().get(defaultIndex)).getImages();
                            if (imagenes != null && !imagenes.isEmpty()) {
                                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(appContext).load(((ProductImage) imagenes.get(0)).getUrl()).centerCrop())
                                        .placeholder(R.color.white)).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(imageView33);
                            }
                        }
                    } catch (Exception ex) {
                    }
                }
                try {
                    if (sessionManager.wishlist.isFavorite(p.getProductId())) {
                        view41.favoriteButton.setSelected(true);
                    } else {
                        view41.favoriteButton.setSelected(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                strikePriceText.setVisibility(View.GONE);
                priceText.setVisibility(View.VISIBLE);
                productBadgeList.setVisibility(View.GONE);
                preferenceValueScore.setVisibility(View.GONE);
                imageBg2.setVisibility(View.VISIBLE);
                badgeList.setVisibility(View.GONE);
                view41.saleView.setVisibility(View.GONE);
                view41.tagView.setVisibility(View.GONE);
                view41.promoView.setVisibility(View.GONE);
                installmentList.setVisibility(View.GONE);
                tagList.setVisibility(View.GONE);
                loadWishlist();
                view41.nameText.setText(view41.product.getProductName());
                ProductModel boundProduct = view41.product;
                if (boundProduct != null && boundProduct.getProductName() != null && !view41.product.getProductName().isEmpty() && view41.product.getProductName().equals("GIFT CARD")) {
                    view41.favoriteButton.setVisibility(View.GONE);
                }
                if (view41.product.getFlags() != null && !view41.product.getFlags().isEmpty()) {
                    productBadgeList.setText((CharSequence) view41.product.getFlags().get(0));
                    productBadgeList.setVisibility(View.VISIBLE);
                }
                try {
                    Boolean frameFound = Boolean.FALSE;
                    ArrayList badges = new ArrayList<>();
                    Iterator iterator = sessionManager.highlights.iterator();
                    ProductCluster frameHighlight = null;
                    while (iterator.hasNext()) {
                        ProductCluster highlight = (ProductCluster) iterator.next();
                        if (view41.product.getProductClusters().containsKey("" + highlight.getId())) {
                            if (highlight.getStyle() != null) {
                                // Here the types "marco", "texto" and "text" all count as the
                                // frame. Other types become badges unless the variant is on sale
                                // and the text equals the "new" string.
                                if (!highlight.getStyle().getType().equals("marco")
                                        && (!highlight.getStyle().getType().equals("texto") && !highlight.getStyle().getType().equals("text"))) {
                                    if (!((Seller) ((BagItem) view41.product.getItems().get(defaultIndex)).getSellers().get(0)).getOffer().getPrice()
                                            .equals(((Seller) ((BagItem) view41.product.getItems().get(defaultIndex)).getSellers().get(0)).getOffer().getListPrice())
                                            && highlight.getStyle().getText().equalsIgnoreCase(appContext.getString(R.string.txt_new))) {
                                        continue;
                                    }
                                    badges.add(highlight);
                                    continue;
                                }
                                if (!frameFound) {
                                    frameFound = Boolean.TRUE;
                                    frameHighlight = highlight;
                                }
                            } else {
                                tagList.setVisibility(View.VISIBLE);
                                filterHighlights(sessionManager.highlights);
                                tagList.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false));
                                Context context = appContext;
                                Boolean showAll = Boolean.FALSE;
                                tagList.setAdapter(tagAdapter = new RecyclerAdapter(new ArrayList<>(highlightTags), context, showAll, 0));
                                tagAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    if (frameFound && frameHighlight != null) {
                        String colorValue = frameHighlight.getStyle().getValue().replace("#", "#" + frameHighlight.getStyle().getOpacity());
                        if (frameHighlight.getStyle().getText() != null) {
                            preferenceValueScore.setText(frameHighlight.getStyle().getText());
                        } else {
                            preferenceValueScore.setText(frameHighlight.getName());
                        }
                        boolean isHex = frameHighlight.getStyle().getFormat().equals("hex");
                        if (isHex) {
                            imageBg2.setBackgroundColor(Color.parseColor(colorValue));
                            preferenceValueScore.setTextColor(Color.parseColor(colorValue));
                            preferenceValueScore.setVisibility(View.VISIBLE);
                            imageBg2.setVisibility(View.VISIBLE);
                        } else if (frameHighlight.getStyle().getFormat().equals("image") && frameHighlight.getStyle().getName().equalsIgnoreCase("Multicolor")) {
                            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(appContext).load(frameHighlight.getStyle().getValue()).fitCenter()).placeholder(R.color.white)).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                                    .into(view41.multicolorBadgeImage);
                            view41.multicolorBadgeImage.setVisibility(View.VISIBLE);
                        } else {
                            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(appContext).load(frameHighlight.getStyle().getValue()).fitCenter()).placeholder(R.color.white)).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                                    .into(imageBg2);
                        }
                        if (!badges.isEmpty()) {
                            badgeList.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false));
                            badgeList.setAdapter(highlightAdapter = new ClusterTagAdapter(badges));
                            highlightAdapter.notifyDataSetChanged();
                            badgeList.setVisibility(View.VISIBLE);
                            imageBg2.setVisibility(View.VISIBLE);
                        }
                    }
                    // After the frame block the frame view is shown, and whenever badges exist the
                    // strip is filled here, with or without a frame.
                    imageBg2.setVisibility(View.VISIBLE);
                    if (!badges.isEmpty()) {
                        badgeList.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false));
                        badgeList.setAdapter(highlightAdapter = new ClusterTagAdapter(badges));
                        highlightAdapter.notifyDataSetChanged();
                        badgeList.setVisibility(View.VISIBLE);
                        preferenceValueScore.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                }
                try {
                    Boolean exclusiveAdded = Boolean.FALSE;
                    ArrayList applicablePromotions = new ArrayList<>();
                    Iterator iterator = sessionManager.promotions.iterator();
                    while (iterator.hasNext()) {
                        ProductCluster.Promotion promotion = (ProductCluster.Promotion) iterator.next();
                        currentPromotion = promotion;
                        if (!promotion.isCumulative() && exclusiveAdded) {
                            continue;
                        }
                        Boolean expired = Boolean.FALSE;
                        try {
                            if (!InputValidator.isBetween(InputValidator.parseDate(promotion.getStartDate()), InputValidator.parseDate(promotion.getEndDate()), new Date())) {
                                expired = Boolean.TRUE;
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        if (!promotion.isActive()) {
                            continue;
                        }
                        if (!promotion.isVisible()) {
                            continue;
                        }
                        if (expired) {
                            continue;
                        }
                        new ArrayList<>();
                        brandIds = new ArrayList<>();
                        skuIds = new ArrayList<>();
                        categoryIds = new ArrayList<>();
                        productIds = new ArrayList<>();
                        try {
                            if (promotion.getBrands() != null && !promotion.getBrands().isEmpty()) {
                                for (ProductCluster.Reference value : (List<ProductCluster.Reference>) promotion.getBrands()) {
                                    if (value.getId() != null) {
                                        brandIds.add(value.getId());
                                    }
                                }
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        try {
                            if (promotion.getCategories() != null && !promotion.getCategories().isEmpty()) {
                                for (ProductCluster.Reference value : (List<ProductCluster.Reference>) promotion.getCategories()) {
                                    if (value.getId() != null) {
                                        categoryIds.add(value.getId());
                                    }
                                }
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        try {
                            if (promotion.getSkus() != null && !promotion.getSkus().isEmpty()) {
                                for (ProductCluster.Reference value : (List<ProductCluster.Reference>) promotion.getSkus()) {
                                    if (value.getId() != null) {
                                        skuIds.add(value.getId());
                                    }
                                }
                                for (ProductCluster.Reference value : (List<ProductCluster.Reference>) promotion.getExtraSkus()) {
                                    if (value.getId() != null) {
                                        skuIds.add(value.getId());
                                    }
                                }
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        try {
                            if (promotion.getProducts() != null && !promotion.getProducts().isEmpty()) {
                                for (ProductCluster.Reference value : (List<ProductCluster.Reference>) promotion.getProducts()) {
                                    if (value.getId() != null) {
                                        productIds.add(value.getId());
                                    }
                                }
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        if (isPromotionApplicable()) {
                            if (!promotion.isCumulative()) {
                                exclusiveAdded = Boolean.TRUE;
                                applicablePromotions.add(0, promotion);
                                continue;
                            }
                            applicablePromotions.add(promotion);
                        }
                    }
                    List installments = ((Seller) ((BagItem) view41.product.getItems().get(defaultIndex)).getSellers().get(0)).getOffer().getInstallments();
                    ArrayList installmentItems = new ArrayList<>(installments);
                    if (!installmentItems.isEmpty()) {
                        installmentList.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false));
                        Context context = appContext;
                        Boolean showAll = Boolean.FALSE;
                        // The style-one layout passes FALSE to the installment adapter, where
                        // style two passes TRUE.
                        installmentList.setAdapter(new PromotionTagAdapter(installmentItems, context, showAll));
                        installmentList.setVisibility(View.VISIBLE);
                    } else {
                        installmentList.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
                try {
                    preferenceValueScore.setVisibility(View.GONE);
                    // Same price rule as style two, comparing the price with the regular price.
                    if (((Seller) ((BagItem) view41.product.getItems().get(defaultIndex)).getSellers().get(0)).getOffer().getPrice()
                            .equals(((Seller) ((BagItem) view41.product.getItems().get(defaultIndex)).getSellers().get(0)).getOffer().getRegularPrice())) {
                        priceText.setText("$" + formatPrice("" + ((Seller) ((BagItem) view41.product.getItems().get(defaultIndex.intValue())).getSellers().get(0)).getOffer().getPrice()));
                        priceText.setTextColor(appContext.getResources().getColor(R.color.textLabelColor));
                        view41.saleView.setVisibility(View.GONE);
                    } else {
                        strikePriceText.setVisibility(View.VISIBLE);
                        strikePriceText.setText("$" + formatPrice("" + ((Seller) ((BagItem) view41.product.getItems().get(defaultIndex.intValue())).getSellers().get(0)).getOffer().getRegularPrice()));
                        strikePriceText.setPaintFlags(strikePriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        priceText.setText("$" + formatPrice("" + ((Seller) ((BagItem) view41.product.getItems().get(defaultIndex.intValue())).getSellers().get(0)).getOffer().getPrice()));
                        priceText.setTextColor(appContext.getResources().getColor(R.color.red));
                        badgeList.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                View addToBagButton = view41.addToBagButton;
                if (addToBagButton != null) {
                    addToBagButton.setVisibility(View.VISIBLE);
                    BagItem variant;
                    String variantColor;
                    if (view41.product.getItems() != null && defaultIndex.intValue() < view41.product.getItems().size()
                            && (variant = (BagItem) view41.product.getItems().get(defaultIndex)).getColors() != null && !variant.getColors().isEmpty()) {
                        variantColor = (String) variant.getColors().get(0);
                    } else {
                        variantColor = null;
                    }
                    String storedColor = (String) colorsByPosition.get(i);
                    // Add-to-bag handler kind 1 receives the position, the default variant's first
                    // colour or null, and the holder.
                    view41.addToBagButton.setOnClickListener(new ItemActionClickListener(this, i, variantColor, view41, 1));
                }
                ArrayList arrayList2 = new ArrayList<>();
                new ArrayList<>();
                new ArrayList<>();
                // Swatches follow the same rule as style two: product colour names first, COLOR
                // specification values otherwise, with "Metálico" matched as "Metalico".
                if (view41.product.getColors() != null && !view41.product.getColors().isEmpty()) {
                    for (String colorValue : (List<String>) view41.product.getColors()) {
                        for (ColorCatalog.ColorItem colorItem3 : (List<ColorCatalog.ColorItem>) sessionManager.colors) {
                            if ((colorItem3.getName().equalsIgnoreCase("Metálico") ? colorItem3.getName().replace("Metálico", "Metalico")
                                    : colorItem3.getName()).equals(colorValue) && !arrayList2.contains(colorItem3)) {
                                arrayList2.add(colorItem3);
                            }
                        }
                    }
                } else if (view41.product.getSkuSpecifications() != null && !view41.product.getSkuSpecifications().isEmpty()) {
                    for (SkuSpecification attribute3 : (List<SkuSpecification>) view41.product.getSkuSpecifications()) {
                        if (StringUtil.isSpecNamed(attribute3, "COLOR")) {
                            for (SpecValue option3 : (List<SpecValue>) attribute3.getValues()) {
                                for (ColorCatalog.ColorItem colorItem4 : (List<ColorCatalog.ColorItem>) sessionManager.colors) {
                                    if ((colorItem4.getName().equalsIgnoreCase("Metálico")
                                            ? colorItem4.getName().replace("Metálico", "Metalico") : colorItem4.getName()).equals(option3.getName())
                                            && !arrayList2.contains(colorItem4)) {
                                        arrayList2.add(colorItem4);
                                    }
                                }
                            }
                        }
                    }
                }
                int colorCount = arrayList2.size();
                View colorList = view41.colorList;
                if (colorCount > 0) {
                    colorList.setVisibility(View.VISIBLE);
                    Context context = appContext;
                    ColorAdapter adapter2 = colorAdapter = new ColorAdapter(arrayList2, context, colorFragment);
                    view41.colorList.setAdapter(adapter2);
                } else {
                    colorList.setVisibility(View.INVISIBLE);
                }
                // Image taps go to ProductCardClickListener kind 10, the same kind style two uses
                // for its container.
                imageView33.setOnClickListener(new ProductCardClickListener(10, this, view41));
            }
            return;
        }
        holder.itemView.setVisibility(View.GONE);
    }

    /**
     * Type 1 inflates the style-two card and picks its banner group, and type 2 inflates the mini
     * card. Any other type inflates the style-one card, or the slider layout when horizontal is
     * set; ProductViewHolder holds both.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        if (viewType != 1) {
            if (viewType != 2) {
                View view = horizontal.booleanValue() ? EditTextUtils.inflate(group, R.layout.fragment_horizontal_product_slider, group, false)
                        : EditTextUtils.inflate(group, R.layout.fragment_product_style_1, group, false);
                return new ProductViewHolder(this, view);
            }
            View view = EditTextUtils.inflate(group, R.layout.fragment_product_style_mini, group, false);
            return new MiniProductViewHolder(view);
        }
        View view = EditTextUtils.inflate(group, R.layout.fragment_product_style_2, group, false);
        bannerGroup = null;
        List list = bannerGroups;
        if (list != null && !list.isEmpty()) {
            for (CategoryFacet item : (List<CategoryFacet>) list) {
                // Each group name is cut at "&O", and its first part is sought in the first part
                // of searchText, ignoring case. Example: a group "Jeans&O12" matches the search
                // "jeans azul", because "JEANS AZUL" contains "JEANS". The loop does not break, so
                // the last matching group wins.
                String[] parts = item.name.split("&O");
                if (searchText.split("&O")[0].toUpperCase().contains(parts[0].toUpperCase())) {
                    bannerGroup = item;
                }
            }
        }
        return new ProductStyleTwoViewHolder(this, view, bannerGroup);
    }

    /**
     * Rebuilds the sheet's colour strip, then the prices and sizes for currentProduct. With a
     * selected colour, only visible COLOR specifications reach setupColorOptions; without one,
     * every visible specification does. The price block reads selectedVariantIndex, and it needs
     * currentProduct's specification list and the sheet views to be non-null.
     */
    public final void refreshSelection(RecyclerView recyclerView) {
        SpecValue color = this.selectedColor;
        ProductModel product = this.currentProduct;
        if (color != null) {
            for (SkuSpecification attribute : (List<SkuSpecification>) product.getSkuSpecifications()) {
                if (StringUtil.isSpecNamed(attribute, "COLOR") && attribute.getField().isVisible()) {
                    setupColorOptions(attribute.getValues(), recyclerView);
                }
                if (!StringUtil.isSpecNamed(attribute, "TALLA ROPA") && !StringUtil.isSpecNamed(attribute, "TALLA CALZADO") && !StringUtil.isSpecNamed(attribute, "TALLA")) {
                    continue;
                }
                attribute.getField().isVisible();
            }
        } else {
            for (SkuSpecification attribute : (List<SkuSpecification>) product.getSkuSpecifications()) {
                if (attribute.getField().isVisible()) {
                    setupColorOptions(attribute.getValues(), recyclerView);
                }
                if (!StringUtil.isSpecNamed(attribute, "TALLA ROPA") && !StringUtil.isSpecNamed(attribute, "TALLA CALZADO") && !StringUtil.isSpecNamed(attribute, "TALLA")) {
                    continue;
                }
                attribute.getField().isVisible();
            }
        }
        // Equal price and list price show a single dark price; otherwise the list price is struck
        // and the price turns red. Either way the size list is rebuilt, after setupColorOptions
        // may already have built it.
        if (((Seller) ((BagItem) currentProduct.getItems().get(selectedVariantIndex)).getSellers().get(0)).getOffer().getPrice().equals(((Seller) ((BagItem) currentProduct.getItems().get(selectedVariantIndex)).getSellers().get(0)).getOffer().getListPrice())) {
            StringUtil.applyTextColor(appContext, R.color.colorPrimaryDarkInverse, this.priceView);
            this.priceView.setText("$" + formatPrice("" + ((Seller) ((BagItem) currentProduct.getItems().get(selectedVariantIndex.intValue())).getSellers().get(0)).getOffer().getPrice()));
            this.discountPriceView.setVisibility(View.GONE);
            setupSizeOptions(currentProduct, sizeList);
            return;
        }
        this.discountPriceView.setText("$" + formatPrice("" + ((Seller) ((BagItem) currentProduct.getItems().get(selectedVariantIndex.intValue())).getSellers().get(0)).getOffer().getListPrice()));
        this.discountPriceView.setPaintFlags(this.discountPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        this.discountPriceView.setVisibility(View.VISIBLE);
        StringUtil.applyTextColor(appContext, R.color.colorPrimaryDarkInverse, this.discountPriceView);
        StringUtil.applyTextColor(appContext, R.color.red, this.priceView);
        this.priceView.setText("$" + formatPrice("" + ((Seller) ((BagItem) currentProduct.getItems().get(selectedVariantIndex.intValue())).getSellers().get(0)).getOffer().getPrice()));
        setupSizeOptions(currentProduct, sizeList);
    }

    /**
     * Refills visibleColors in place with highlights whose cluster id, as text, is a key of the
     * product's cluster names. Clearing first keeps earlier binds from accumulating entries in
     * this list, which each tag adapter copies.
     */
    public final void filterHighlights(List highlights) {
        ArrayList visible = this.visibleColors;
        visible.clear();
        ArrayList matching = new ArrayList<>();
        for (ProductCluster highlight : (List<ProductCluster>) highlights) {
            // Matches against the product's cluster-highlight map, not the product-cluster map the
            // bind loops check. It reads currentProduct, so the result reflects the product of the
            // bind that called it.
            if (currentProduct.getClusterHighlights().containsKey("" + highlight.getId())) {
                matching.add(highlight);
            }
        }
        visible.addAll(matching);
    }
}
