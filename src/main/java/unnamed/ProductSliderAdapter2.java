/*
 * Binds a horizontal slider of product cards in a RecyclerView and also drives the variant picker
 * (swatches, sizes, prices, add to bag) for one focused product. For each bound card,
 * onBindViewHolder picks a SKU, loads its image, sets the wishlist state, shows highlight badges,
 * and tests each session promotion against the product through checkAvailability and the four
 * has*Match helpers. The adapter-wide fields product, filterInfo and the four code lists are
 * shared state: binding overwrites them before the matchers read them. The view fields priceLabel,
 * oldPriceLabel, productImage, sizeLabel and sizeList are read but never assigned in this class,
 * so they must be set before bindPrices, buildColorOptions, buildSizeOptions or updateVariants
 * run.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.cyvabex.app.Products.ProductDetailActivity;
import com.cyvabex.ck.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class ProductSliderAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Raw list whose entries are cast to ProductModel during binding; a null entry produces a
     * hidden row rather than an error.
     */
    public final List items;
    public final ProductClickListener clickListener;
    /**
     * Used through its instance only for showProgress; the matching hideProgress calls go through
     * the static method.
     */
    public final InputValidator cartHelper;
    /**
     * Session source for the API key, token, order form id, user, wishlist, and the color,
     * highlight and promotion catalogs read by this adapter.
     */
    public final SessionManager cartState;
    public ClusterTagAdapter detailAdapter;
    public RecyclerAdapter markerAdapter;
    /**
     * Created in the constructor from the adapter's context and passed to the show and hide
     * progress helpers around the add-to-cart request.
     */
    public final ProgressBar progressBar;
    public Button addButton;
    /**
     * The product most recently bound in onBindViewHolder, or set by the caller; every matcher and
     * the variant methods read this field rather than taking a parameter.
     */
    public ProductModel product;
    /**
     * Starts as FALSE, but the constructor sets it to true, so onCreateViewHolder uses the fav
     * layout unless the field is changed after construction.
     */
    public Boolean useFavLayout = Boolean.FALSE;
    public ColorAdapter swatchAdapter;
    public RecyclerView sizeList;
    public RecyclerView colorList;
    public ImageView productImage;
    public TextView priceLabel;
    public TextView oldPriceLabel;
    public TextView discountLabel;
    public TextView sizeLabel;
    public EcommerceTracker sheet;
    public final ItemListenerType itemListener;
    public final Activity activity;
    /**
     * Maps an adapter position to the SKU index to show on that card; onBindViewHolder honours an
     * entry only when it is below the product's SKU count.
     */
    public final HashMap<Integer, Integer> positionIndexMap = new HashMap<>();
    public final HashMap<Integer, String> positionLabelMap = new HashMap<>();
    public final ColorSelectionListener swatchListener;
    /**
     * Refilled by filterColorItems and then copied into a new list for each RecyclerAdapter, so
     * later refills do not change an adapter already handed its data.
     */
    public final ArrayList<ProductCluster> markerItems = new ArrayList<>();
    /**
     * Promotion currently being tested; the promotion loop in onBindViewHolder assigns it before
     * calling checkAvailability, and the matchers read its inclusive flags.
     */
    public ProductCluster.Promotion filterInfo;
    /**
     * Rebuilt for each promotion: this list holds the promotion's brand ids, sizeCodes holds its
     * SKU ids plus extra SKU ids, groupCodes holds category ids and styleCodes holds product ids.
     */
    public ArrayList<String> colorCodes;
    public ArrayList<String> sizeCodes;
    public ArrayList<String> groupCodes;
    public ArrayList<String> styleCodes;
    /**
     * Last image URL handed to Glide by bindPrices, so that selecting another SKU that shares the
     * same picture does not reload it.
     */
    public String lastImageUrl = null;
    public boolean hasColorSelection = false;
    /**
     * Chosen COLOR specification value; buildSizeOptions lists only the SKUs of this color when it
     * is non-null.
     */
    public SpecValue selectedColor = null;
    public String selectedSize = null;
    public Integer firstIndex = 0;
    /**
     * Index into product.getItems() of the chosen SKU; addSelectedToCart treats -1 as no
     * selection, and buildColorOptions and buildSizeOptions both move it.
     */
    public Integer selectedIndex = 0;
    /**
     * updateVariants reads initialIndex to pick the SKU whose prices it shows.
     */
    public Integer defaultIndex = 0;
    public Integer initialIndex = 0;

    /**
     * Stores the collaborators and creates a fresh InputValidator and ProgressBar; the
     * FragmentActivity is kept as the activity used for the progress helpers.
     */
    public ProductSliderAdapter2(
            List<ProductModel> items,
            Context context,
            ProductClickListener clickListener,
            ColorSelectionListener swatchListener,
            SessionManager cartState,
            ItemListenerType itemListener,
            FragmentActivity activity,
            ProductDetailActivity detailActivity) {
        this.items = items;
        this.context = context;
        this.clickListener = clickListener;
        this.cartState = cartState;
        this.cartHelper = new InputValidator();
        // Overrides the field's FALSE initializer, so every adapter built here starts in the fav
        // layout.
        this.useFavLayout = true;
        this.progressBar = new ProgressBar(context);
        this.swatchListener = swatchListener;
        this.itemListener = itemListener;
        this.activity = activity;
    }

    /**
     * Parses the text as a double and formats it with thousands grouping and exactly two decimals,
     * e.g. "1234.5" becomes "1,234.50" and "0" becomes "0.00" under a locale that uses comma
     * grouping and a dot decimal. Callers build the argument with "" + number, so a null number
     * arrives as the text "null", which Double.parseDouble rejects with NumberFormatException.
     */
    public static String formatPrice(String str) {
        return new DecimalFormat("###,###,##0.00").format(Double.parseDouble(str));
    }

    /**
     * Shows the given SKU in the detail views: its first image, then its price against its list
     * price from the first seller's offer.
     */
    public final void bindPrices(BagItem item) {
        if (item == null) return;
        String imgUrl = (item.getImages() != null && !item.getImages().isEmpty())
                ? item.getImages().get(0).getUrl() : null;
        // The image is reloaded only when the URL differs from the last one loaded, and
        // lastImageUrl is updated only when a load is started, so a SKU without images keeps the
        // previous picture.
        if (imgUrl != null && !imgUrl.equals(lastImageUrl)) {
            Glide.with(context)
                    .load(imgUrl)
                    .fitCenter()
                    .listener(new ImageLoadListener(2))
                    .into(productImage);
            lastImageUrl = imgUrl;
        }
        Number priceValue = item.getSellers().get(0).getOffer().getPrice();
        Number listPriceValue = item.getSellers().get(0).getOffer().getListPrice();
        // A missing price or list price counts as 0, so when both are missing the two sides are
        // equal and no struck-through price is shown.
        double price = priceValue != null ? priceValue.doubleValue() : 0;
        double list = listPriceValue != null ? listPriceValue.doubleValue() : 0;
        // Example: price 799 and list price 999 give a red "$799.00" plus a visible, struck
        // "$999.00"; equal values give a single "$799.00" in the primary color.
        if (price == list) {
            StringUtil.applyTextColor(context, R.color.colorPrimaryDarkInverse, priceLabel);
            priceLabel.setText("$" + formatPrice("" + price));
            oldPriceLabel.setVisibility(View.GONE);
        } else {
            StringUtil.applyTextColor(context, R.color.red, priceLabel);
            priceLabel.setText("$" + formatPrice("" + price));
            oldPriceLabel.setVisibility(View.VISIBLE);
            // OR-ing in the strike flag keeps the label's other paint flags.
            oldPriceLabel.setPaintFlags(oldPriceLabel.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            StringUtil.applyTextColor(context, R.color.colorPrimaryDarkInverse, oldPriceLabel);
            oldPriceLabel.setText("$" + formatPrice("" + list));
        }
    }

    // Add selected item to cart
    public final void addSelectedToCart() {
        ArrayList<TrackedProduct> dataList;
        // Needs a product and a selectedIndex other than -1; without them selectedIndex is reset
        // to 0, a toast says the chosen size is unavailable, and the progress bar is hidden.
        if (product != null && selectedIndex != -1) {
            if (product.getItems() != null && !product.getItems().isEmpty()) {
                if (selectedIndex < product.getItems().size()) {
                    // Clears the singleton's gift card data before the request is built; the
                    // OrderItem below reads cartState.giftCardData, which is this null value
                    // whenever cartState is that singleton.
                    SessionManager.getInstance().giftCardData = null;
                    // Requests para insertar el item al carrito
                    OrderItemsRequest ob = new OrderItemsRequest();
                    ArrayList<OrderItem> requestsList = new ArrayList<>();
                    if (product.getItems().size() > selectedIndex) {
                        // Builds a single OrderItem for the id of the SKU at selectedIndex.
                        requestsList.add(new OrderItem(1, 0, product.getItems().get(selectedIndex).getId(),
                                cartState.giftCardData));
                        ob.setOrderItems(requestsList);
                        // Records the chosen SKU in the session before the asynchronous request is
                        // enqueued.
                        cartState.selectedItem = product.getItems().get(selectedIndex);
                        // Analytics tracking sits in its own try so that a tracking failure does
                        // not stop the item from being added.
                        try {
                            dataList = new ArrayList<>();
                            dataList.add(new TrackedProduct(4, product));
                            EventTracker.getInstance().track(dataList);
                        } catch (Exception ignored) {
                        }
                        // Shows the progress bar before enqueuing; no shown path of this method
                        // hides it once the request is sent.
                        cartHelper.showProgress(activity, progressBar);
                        // Enqueues the add-items request for the current order form; the response
                        // is handled by ProductCartCallback, which receives this adapter.
                        AppConfig.getInstance().service.addOrderFormItems(cartState.apiKey, cartState.token, "cyvabex", cartState.orderFormId, ob).enqueue(new ProductCartCallback(6, this));
                    } else {
                        InputValidator.hideProgress(activity, progressBar);
                        String str = "La talla que seleccionaste no se encuentra disponbile por el momento.";
                        ToastHelper.make(R.style.mytoast_success, context, str).show();
                    }
                } else {
                    InputValidator.hideProgress(activity, progressBar);
                }
            } else {
                InputValidator.hideProgress(activity, progressBar);
            }
        } else {
            selectedIndex = 0;
            String message = "La talla que seleccionaste no se encuentra disponbile por el momento.";
            ToastHelper.make(R.style.mytoast_success, context, message).show();
            InputValidator.hideProgress(activity, progressBar);
        }
    }

    public final void fetchStock() {
        // Sends the wishlist-by-email request only for a signed-in session user; onBindViewHolder
        // calls this for every card it binds, so each bind can start a request.
        if (cartState.user != null) {
            AppConfig.getInstance().service
                    .getWishlistByEmail(cartState.apiKey, cartState.token, "cyvabex",
                            new UserCheckRequest(cartState.user.getEmail()))
                    .enqueue(new ProductCartCallback(3, this));
        }
    }

    /**
     * Builds the color swatches for the given color values from the session color catalog, picks a
     * SKU to select, and then refreshes the prices and sizes for that SKU.
     */
    public final void buildColorOptions(List<SpecValue> colors, RecyclerView colorList) {
        // Captures the product once so that the listener and the size rebuild below use the same
        // instance even if the product field changes.
        ProductModel currentProduct = product;
        ArrayList<ColorCatalog.ColorItem> itemArr = new ArrayList<>();
        String selColor = null;
        BagItem selItem = null;
        for (SpecValue c : colors) {
            for (BagItem item : product.getItems()) {
                // Disabled SKUs and SKUs without colors are ignored, so a color appears as a
                // swatch only when some enabled SKU carries it as its first color.
                if (item == null || !item.isEnabled()) continue;
                if (item.getColors() == null || item.getColors().isEmpty()) continue;
                if (item.getColors().get(0).equalsIgnoreCase(c.getName())) {
                    for (ColorCatalog.ColorItem match : (List<ColorCatalog.ColorItem>) cartState.colors) {
                        // Catalog names equal to "Metálico" in any case are compared in their
                        // unaccented form; the break and the contains check give each catalog
                        // entry one swatch at most.
                        String name = match.getName().equalsIgnoreCase("Metálico") ? "Metalico" : match.getName();
                        if (name.equalsIgnoreCase(c.getName()) && !itemArr.contains(match)) {
                            itemArr.add(match);
                            break;
                        }
                    }
                    // A SKU is selected in this loop only when the color name is empty, and the
                    // two fallbacks below match only SKUs whose trimmed first color is blank, so
                    // selColor ends up null or the empty string.
                    if (c.getName().equalsIgnoreCase("")) {
                        if (item.getSellers() != null && !item.getSellers().isEmpty()) {
                            if (item.getSellers().get(0).getOffer().isAvailable() && selItem == null) {
                                selItem = item;
                                selColor = c.getName();
                            }
                        }
                    }
                }
            }
        }
        // First fallback: the first available SKU with a blank first color.
        if (selItem == null) {
            for (BagItem item2 : product.getItems()) {
                if (item2.getColors() == null || item2.getColors().isEmpty()) continue;
                if (item2.getColors().get(0).trim().equalsIgnoreCase("")) {
                    if (item2.getSellers() != null && !item2.getSellers().isEmpty()) {
                        if (item2.getSellers().get(0).getOffer().isAvailable()) {
                            selItem = item2;
                            selColor = "";
                            break;
                        }
                    }
                }
            }
        }
        // Second fallback: the first SKU with a blank first color, whether or not it is available.
        if (selItem == null) {
            for (BagItem item3 : product.getItems()) {
                if (item3.getColors() == null || item3.getColors().isEmpty()) continue;
                if (item3.getColors().get(0).trim().equalsIgnoreCase("")) {
                    selItem = item3;
                    selColor = "";
                    break;
                }
            }
        }
        // Nothing is rebuilt unless at least one catalog swatch was found and a SKU was chosen.
        if (!itemArr.isEmpty() && selItem != null && selColor != null) {
            for (SkuSpecification spec : product.getSkuSpecifications()) {
                if (spec.getField().getName().equalsIgnoreCase("COLOR") && spec.getField().isVisible()) {
                    for (SpecValue cv : spec.getValues()) {
                        if (cv.getName().equalsIgnoreCase(selColor)) {
                            selectedColor = cv;
                            break;
                        }
                    }
                }
            }
            // selItem came from this same list, so indexOf returns a valid position (the first
            // equal element).
            selectedIndex = product.getItems().indexOf(selItem);
            for (ColorCatalog.ColorItem ci : itemArr) {
                // Marks exactly the swatches whose name equals selColor ignoring case, and clears
                // the flag on the others.
                ci.selected = ci.getName().equalsIgnoreCase(selColor);
            }
            VariantSelectionListener listener = new VariantSelectionListener(this, currentProduct, itemArr, 18);
            swatchAdapter = new ColorAdapter(itemArr, context, listener, true);
            colorList.setAdapter(swatchAdapter);
            colorList.setVisibility(View.VISIBLE);
            // Prices and sizes run after selectedIndex and selectedColor are set, because
            // buildSizeOptions reads both fields.
            bindPrices(selItem);
            buildSizeOptions(currentProduct, this.sizeList);
            int selPos = 0;
            for (int i = 0; i < itemArr.size(); i++) {
                if (itemArr.get(i).getName().equalsIgnoreCase(selColor)) {
                    selPos = i;
                    break;
                }
            }
            // Calls the listener for the selected swatch position as though it had been tapped;
            // the position stays 0 when no swatch name matches.
            listener.onColorSelected(selPos);
        }
    }

    // Checks the current product against the rules of the promotion held in filterInfo
    public final boolean checkAvailability() {
        // A true result from hasSizeMatch wins at once; otherwise style, collection, category and
        // brand rules are tried in turn.
        if (hasSizeMatch()) {
            return true;
        }
        if (hasStyleMatch()) {
            if (!sizeCodes.isEmpty()) {
                return hasSizeMatch();
            }
        } else {
            // Collection rule: true when any collection id in the promotion is a key of the
            // product's clusters; a missing list or map throws inside the try and leaves this
            // false.
            boolean clusterMatch = false;
            try {
                if (filterInfo.getCollections() != null && !filterInfo.getCollections().isEmpty()) {
                    for (ProductCluster.Reference clusterLabel : filterInfo.getCollections()) {
                        if (product.getProductClusters().containsKey(clusterLabel.getId())) {
                            clusterMatch = true;
                            break;
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            // Worked case: a promotion whose only rule is a collection the product belongs to has
            // all four code lists empty, so no nested branch returns and the method falls through
            // to true.
            if (clusterMatch) {
                // The code lists are dereferenced outside any try, so they must be non-null, as
                // the promotion loop in onBindViewHolder guarantees.
                if (!groupCodes.isEmpty()) {
                    if (hasGroupMatch()) {
                        if (!colorCodes.isEmpty()) {
                            if (hasColorMatch() && hasStyleMatch()) {
                                return hasSizeMatch();
                            }
                        } else {
                            if (!styleCodes.isEmpty()) {
                                if (hasStyleMatch()) {
                                    return hasSizeMatch();
                                }
                                return hasSizeMatch();
                            }
                            if (!sizeCodes.isEmpty()) {
                                return hasSizeMatch();
                            }
                        }
                    }
                } else if (!colorCodes.isEmpty()) {
                    if (hasColorMatch()) {
                        if (!styleCodes.isEmpty() && hasStyleMatch()) {
                            return hasSizeMatch();
                        }
                    } else if (!styleCodes.isEmpty()) {
                        if (hasStyleMatch() && !sizeCodes.isEmpty()) {
                            return hasSizeMatch();
                        }
                    } else if (!sizeCodes.isEmpty()) {
                        return hasSizeMatch();
                    }
                } else if (!styleCodes.isEmpty()) {
                    if (hasStyleMatch() && !sizeCodes.isEmpty()) {
                        return hasSizeMatch();
                    }
                } else if (!sizeCodes.isEmpty()) {
                    return hasSizeMatch();
                }
            } else if (hasColorMatch()) {
                if (!styleCodes.isEmpty() && hasStyleMatch() && !sizeCodes.isEmpty()) {
                    return hasSizeMatch();
                }
            } else {
                // Worked case: a promotion with no rules at all fails the size, style, collection
                // and brand tests, and hasGroupMatch on an empty list is false, so the result is
                // false.
                if (!hasGroupMatch()) {
                    return false;
                }
                if (!colorCodes.isEmpty()) {
                    if (hasColorMatch() && !styleCodes.isEmpty() && hasStyleMatch() && !sizeCodes.isEmpty()) {
                        return hasSizeMatch();
                    }
                } else if (!styleCodes.isEmpty()) {
                    if (hasStyleMatch() && !sizeCodes.isEmpty()) {
                        return hasSizeMatch();
                    }
                } else if (!sizeCodes.isEmpty()) {
                    return hasSizeMatch();
                }
            }
        }
        // Reached when no branch returned a result, which counts the promotion as applicable.
        return true;
    }

    /**
     * Compares the product's brand id, as text, with each entry of colorCodes. The first equal
     * entry ends the loop with the promotion's brand-inclusive flag, and non-equal entries are
     * skipped. Example: entries "12" and "7" with brand id 7 give true for an inclusive promotion
     * and false for an exclusive one. No match, an empty list, or any exception gives false.
     */
    public final boolean hasColorMatch() {
        try {
            ArrayList<String> colorsFound = new ArrayList<>();
            if (!colorCodes.isEmpty()) {
                for (String cp : colorCodes) {
                    String code = "" + product.getBrandId();
                    if (code.equals(cp)) {
                        colorsFound.add(code);
                    }
                    if (colorsFound.isEmpty()) {
                        continue;
                    }
                    if (filterInfo.isBrandInclusive()) {
                        return !colorsFound.isEmpty();
                    }
                    return colorsFound.isEmpty();
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public final int getItemCount() {
        // Counts every entry, null ones included; those rows are bound as hidden views.
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Every position reports type 0, so onCreateViewHolder always builds a ProductViewHolder
        // with the layout chosen by useFavLayout.
        return 0;
    }

    /**
     * Splits only the product's first category path on "/" and collects the segments that equal a
     * groupCodes entry; any match yields the promotion's category-inclusive flag, and no match or
     * an exception yields false.
     */
    public final boolean hasGroupMatch() {
        try {
            ArrayList<String> matchedCats = new ArrayList<>();
            if (!groupCodes.isEmpty()) {
                for (String gc : groupCodes) {
                    if (product.getCategoryIds() != null && !product.getCategoryIds().isEmpty()) {
                        // Example: the path "/3/15/" splits into "", "3" and "15"; the empty
                        // segment is skipped, so a groupCodes entry "15" matches.
                        String[] cats = ((String) product.getCategoryIds().get(0)).split("/");
                        for (String cat : cats) {
                            if (!cat.isEmpty() && cat.equals(gc)) {
                                matchedCats.add(cat);
                            }
                        }
                    }
                }
                if (!matchedCats.isEmpty()) {
                    if (!filterInfo.isCategoryInclusive()) {
                        return matchedCats.isEmpty();
                    }
                    if (!matchedCats.isEmpty()) return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * True only when the product id equals some entry of styleCodes and the promotion is
     * product-inclusive; no match, an exclusive promotion, an empty list or an exception all give
     * false.
     */
    public final boolean hasStyleMatch() {
        try {
            ArrayList<String> matchedStyles = new ArrayList<>();
            if (!styleCodes.isEmpty()) {
                for (String sc : styleCodes) {
                    if (product.getProductId().equals(sc)) {
                        matchedStyles.add(product.getProductId());
                    }
                }
                if (!matchedStyles.isEmpty()) {
                    if (!filterInfo.isProductInclusive()) {
                        return matchedStyles.isEmpty();
                    }
                    if (!matchedStyles.isEmpty()) return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Only the first entry of sizeCodes is examined: the result is false when some SKU id equals
     * it and true when none does. Example: codes "501" and "502" with SKU ids "501" and "600" give
     * false; SKU ids "600" alone give true. An empty sizeCodes list gives false, and a product
     * with no SKUs throws on get(0) inside the try, which also gives false.
     */
    public final boolean hasSizeMatch() {
        try {
            ArrayList<BagItem> matchedItems = new ArrayList<>();
            if (!sizeCodes.isEmpty()) {
                for (String sc : sizeCodes) {
                    for (BagItem it : product.getItems()) {
                        if (it.getId().equals(sc)) {
                            return false;
                        }
                    }
                    matchedItems.add(product.getItems().get(0));
                    return true;
                }
            }
            if (!matchedItems.isEmpty()) {
                if (!filterInfo.isSkuInclusive()) {
                    return matchedItems.isEmpty();
                }
                if (!matchedItems.isEmpty()) return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Fills the size chip list for the SKU at selectedIndex. It hides the size views for one-size
     * products, collects a size label from each SKU (only SKUs of selectedColor when one is set),
     * keeps the labels that exist in the SKU specifications, sorts them, and marks which sizes are
     * available. It may also move selectedIndex to the SKU that matches the current color and
     * size.
     */
    public final void buildSizeOptions(ProductModel p, RecyclerView sizeList) {
        if (p.getItems() == null) return;
        // An out-of-range selectedIndex leaves the size views exactly as they were.
        if (selectedIndex < 0 || selectedIndex >= p.getItems().size()) return;
        BagItem curr = p.getItems().get(selectedIndex);
        // Only the first SKU's name is tested: a few exact one-size names, or a name containing
        // any of the listed words, including any "-" character, hides both the list and its label.
        if (p.getItems().get(0).getName().equals("Talla: ÚNICA")
                || p.getItems().get(0).getName().equals("talla: única")
                || p.getItems().get(0).getName().equals("Talla: Única")
                || p.getItems().get(0).getName().equals("talla: SIN")
                || p.getItems().get(0).getName().equals("talla: OS")
                || p.getItems().get(0).getName().equals("Talla: OS")
                || p.getItems().get(0).getName().equals("Talla: UNITALLA")
                || p.getItems().get(0).getName().equals("Talla: UNICA")
                || p.getItems().get(0).getName().equals("Talla: Unitalla")
                || p.getItems().get(0).getName().equals("Talla: SIN")
                || p.getItems().get(0).getName().equals("talla: ÚNICA")
                || p.getItems().get(0).getName().contains("Anillo")
                || p.getItems().get(0).getName().contains("Collar")
                || p.getItems().get(0).getName().contains("Fragancia")
                || p.getItems().get(0).getName().contains("Funda")
                || p.getItems().get(0).getName().contains("Vela")
                || p.getItems().get(0).getName().contains("Brazalete")
                || p.getItems().get(0).getName().contains("Guess ECO")
                || p.getItems().get(0).getName().contains("Body")
                || p.getItems().get(0).getName().contains("Bolsa")
                || p.getItems().get(0).getName().contains("Monedero")
                || p.getItems().get(0).getName().contains("Reloj")
                || p.getItems().get(0).getName().contains("ONE")
                || p.getItems().get(0).getName().contains("-")
        ) {
            sizeList.setVisibility(View.GONE);
            sizeLabel.setVisibility(View.GONE);
            return;
        }
        ArrayList<String> sizes = new ArrayList<>();
        ArrayList<String> sizesVariant = new ArrayList<>();
        String curSize = "";
        // A SKU with null colors or no seller throws inside this try; the loop stops there and the
        // labels already collected are kept.
        try {
            sizesVariant.clear();
            for (BagItem item : p.getItems()) {
                if (selectedColor != null) {
                    // Colors are compared upper-cased, so the SKU's first color only needs to
                    // equal the selected value ignoring case.
                    if (item.getColors().size() > 0
                            && item.getColors().get(0).toUpperCase().equals(selectedColor.getName().toUpperCase())) {
                        if (item.getSellers().get(0).getOffer().isAvailable()) {
                            if (curr != null) {
                                // Label source, in order: the SKU's first size value, then the
                                // name with a "Talla:", "talla:" or "TALLA:" prefix removed (e.g.
                                // "Talla: 28" becomes "28"), then, for available SKUs only, the
                                // name with "GIFT CARD" removed.
                                if (item.getSizes() != null) {
                                    String lbl = item.getSizes().get(0);
                                    sizes.add(lbl.trim());
                                    // The first available label becomes curSize; a later SKU equal
                                    // to the current one overwrites it. Example: available S, M, L
                                    // with current M gives S, then M, and L leaves M; if the
                                    // current SKU is unavailable, curSize stays S.
                                    if (item.getSizes().equals(curr.getSizes())) {
                                        curSize = lbl.trim();
                                    }
                                    if (curSize.isEmpty()) {
                                        curSize = lbl.trim();
                                    }
                                } else if (item.getName().contains("Talla:")) {
                                    String size = item.getName().replace("Talla:", "");
                                    sizes.add(size.trim());
                                    if (item.getName().equals(curr.getName())) {
                                        curSize = size.trim();
                                    }
                                    if (curSize.isEmpty()) {
                                        curSize = size.trim();
                                    }
                                } else if (item.getName().contains("talla:")) {
                                    String size = item.getName().replace("talla:", "");
                                    sizes.add(size.trim());
                                    if (item.getName().equals(curr.getName())) {
                                        curSize = size.trim();
                                    }
                                    if (curSize.isEmpty()) {
                                        curSize = size.trim();
                                    }
                                } else if (item.getName().contains("TALLA:")) {
                                    String size = item.getName().replace("TALLA:", "");
                                    sizes.add(size.trim());
                                    if (item.getName().equals(curr.getName())) {
                                        curSize = size.trim();
                                    }
                                    if (curSize.isEmpty()) {
                                        curSize = size.trim();
                                    }
                                } else if (item.getName().contains("GIFT CARD")) {
                                    String size = item.getName().replace("GIFT CARD", "");
                                    sizes.add(size.trim());
                                    if (item.getName().equals(curr.getName())) {
                                        curSize = size.trim();
                                    }
                                    if (curSize.isEmpty()) {
                                        curSize = size.trim();
                                    }
                                }
                            }
                        } else {
                            // Unavailable SKUs are still listed as chips, but their labels also go
                            // to sizesVariant so that they can be removed from the available set
                            // later.
                            if (item.getSizes() != null) {
                                String tl = item.getSizes().get(0);
                                sizes.add(tl.trim());
                                sizesVariant.add(tl.trim());
                            } else if (item.getName().contains("Talla:")) {
                                String size = item.getName().replace("Talla:", "");
                                sizes.add(size.trim());
                                sizesVariant.add(size.trim());
                            } else if (item.getName().contains("talla:")) {
                                String size = item.getName().replace("talla:", "");
                                sizes.add(size.trim());
                                sizesVariant.add(size.trim());
                            } else if (item.getName().contains("TALLA:")) {
                                String size = item.getName().replace("TALLA:", "");
                                sizes.add(size.trim());
                                sizesVariant.add(size.trim());
                            }
                        }
                    }
                } else {
                    // Same collection as the color branch above, applied to every SKU when no
                    // color is selected.
                    if (item.getSellers().get(0).getOffer().isAvailable()) {
                        if (curr != null) {
                            if (item.getSizes() != null) {
                                String tl = item.getSizes().get(0);
                                sizes.add(tl.trim());
                                if (item.getSizes().equals(curr.getSizes())) {
                                    curSize = tl.trim();
                                }
                                if (curSize.isEmpty()) {
                                    curSize = tl.trim();
                                }
                            } else if (item.getName().contains("Talla:")) {
                                String size = item.getName().replace("Talla:", "");
                                sizes.add(size.trim());
                                if (item.getName().equals(curr.getName())) {
                                    curSize = size.trim();
                                }
                                if (curSize.isEmpty()) {
                                    curSize = size.trim();
                                }
                            } else if (item.getName().contains("talla:")) {
                                String size = item.getName().replace("talla:", "");
                                sizes.add(size.trim());
                                if (item.getName().equals(curr.getName())) {
                                    curSize = size.trim();
                                }
                                if (curSize.isEmpty()) {
                                    curSize = size.trim();
                                }
                            } else if (item.getName().contains("TALLA:")) {
                                String size = item.getName().replace("TALLA:", "");
                                sizes.add(size.trim());
                                if (item.getName().equals(curr.getName())) {
                                    curSize = size.trim();
                                }
                                if (curSize.isEmpty()) {
                                    curSize = size.trim();
                                }
                            } else if (item.getName().contains("GIFT CARD")) {
                                String size = item.getName().replace("GIFT CARD", "");
                                sizes.add(size.trim());
                                if (item.getName().equals(curr.getName())) {
                                    curSize = size.trim();
                                }
                                if (curSize.isEmpty()) {
                                    curSize = size.trim();
                                }
                            }
                        }
                    } else {
                        if (item.getSizes() != null) {
                            String tl = item.getSizes().get(0);
                            sizes.add(tl.trim());
                            sizesVariant.add(tl.trim());
                        } else if (item.getName().contains("Talla:")) {
                            String size = item.getName().replace("Talla:", "");
                            sizes.add(size.trim());
                            sizesVariant.add(size.trim());
                        } else if (item.getName().contains("talla:")) {
                            String size = item.getName().replace("talla:", "");
                            sizes.add(size.trim());
                            sizesVariant.add(size.trim());
                        } else if (item.getName().contains("TALLA:")) {
                            String size = item.getName().replace("TALLA:", "");
                            sizes.add(size.trim());
                            sizesVariant.add(size.trim());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ArrayList<String> spList = new ArrayList<>();
            spList.clear();
            // Keeps only the labels that appear as a value in some SKU specification, in the order
            // of sizes within each specification; a label found in several specifications is added
            // once per specification. When nothing matches, the unfiltered list is kept.
            for (SkuSpecification sku : p.getSkuSpecifications()) {
                for (String sz : sizes) {
                    for (SpecValue skuspec : sku.getValues()) {
                        if (skuspec.getName().equals(sz)) {
                            spList.add(sz);
                        }
                    }
                }
            }
            if (spList.size() > 0) {
                sizes.clear();
                sizes.addAll(spList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Available sizes are all labels minus every label seen on an unavailable SKU; removeAll
        // drops all copies, so a size that is unavailable in one SKU counts as unavailable even if
        // another SKU with the same label is available.
        ArrayList<String> sizesClone = new ArrayList<>(sizes);
        if (sizesVariant.size() > 0) {
            sizesClone.removeAll(sizesVariant);
        }
        // Known letter and infant sizes, from smallest to largest; their position in this table is
        // the sort key.
        String[] order = {"0-3M", "3-6M", "6-9M", "12M", "18M", "2T", "3T", "XS", "XCH", "ECH", "S", "CH", "M", "L", "G", "XL", "EG", "XG", "XXL", "XXG", "2XL", "2XG", "XXXL", "XXXG", "3XL", "3XG", "4XL", "4XG", "5XL", "5XG", "6XL", "6XG", "7XL", "7XG"};
        List<String> orderList = Arrays.asList(order);
        ArrayList<String> textSizes = new ArrayList<>();
        ArrayList<Double> numericSizes = new ArrayList<>();
        ArrayList<String> otherSizes = new ArrayList<>();
        // Example: S, L, 10, 7.5 and XYZ split into text S and L, numbers 10.0 and 7.5, and other
        // XYZ; the rebuilt order is S, L, 7.5, 10, XYZ, with unknown labels kept in their
        // collected order.
        for (String size : sizes) {
            if (orderList.contains(size.toUpperCase())) {
                textSizes.add(size);
            } else if (size.matches("^\\d+(\\.\\d+)?$")) {
                try {
                    numericSizes.add(Double.parseDouble(size));
                } catch (NumberFormatException e) {
                }
            } else {
                otherSizes.add(size);
            }
        }
        textSizes.sort(Comparator.comparingInt(size -> orderList.indexOf(size.toUpperCase())));
        Collections.sort(numericSizes);
        sizes.clear();
        sizes.addAll(textSizes);
        for (Double num : numericSizes) {
            // Turns whole numbers back into short labels, e.g. 10.0 becomes "10", while 7.5 stays
            // "7.5".
            sizes.add(num.toString().replace(".0", ""));
        }
        sizes.addAll(otherSizes);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(0);
        layoutManager.setFlexWrap(1);
        layoutManager.setJustifyContent(0);
        layoutManager.setAlignItems(0);
        sizeList.setLayoutManager(layoutManager);
        // The same sorted list is passed both as the chips and as their values; chip taps reach
        // VariantSelectionListener with this adapter and the product.
        SizeAdapter sizeAdapter = new SizeAdapter(sizes, sizes, context, new VariantSelectionListener(this, p, sizeList, 17));
        sizeAdapter.setSelectedSize(curSize);
        sizeAdapter.setAvailableSizes(sizesClone);
        if (curSize != null) {
            // Only an available curSize can move the selection: VariantFinder looks up the SKU for
            // the selected color and that size, and a negative index leaves selectedIndex as it
            // was.
            if (sizesClone.contains(curSize)) {
                List<BagItem> list = p.getItems();
                String colorVal = selectedColor != null ? selectedColor.getName() : null;
                int idx = VariantFinder.findIndex(colorVal, curSize, list);
                if (idx >= 0) {
                    selectedIndex = idx;
                }
            }
        }
        sizeList.setAdapter(sizeAdapter);
        // A single size hides its label but still shows the one chip.
        if (sizes.size() == 1) {
            sizeLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the swatches from the COLOR specification when a color is already selected, or from
     * every visible specification otherwise. It then shows the prices of the SKU at initialIndex
     * and rebuilds the sizes once more, after buildColorOptions may have changed selectedIndex and
     * selectedColor.
     */
    public final void updateVariants(RecyclerView colorBox) {
        if (selectedColor != null) {
            for (SkuSpecification spec : product.getSkuSpecifications()) {
                if (StringUtil.isSpecNamed(spec, "COLOR") && spec.getField().isVisible()) {
                    buildColorOptions(spec.getValues(), colorBox);
                }
            }
        } else {
            for (SkuSpecification spec : product.getSkuSpecifications()) {
                if (spec.getField().isVisible()) {
                    buildColorOptions(spec.getValues(), colorBox);
                }
            }
        }
        // Price and list price are compared with equals on their boxed values, so they count as
        // equal only when both the numeric type and the value match.
        boolean samePrice = product.getItems().get(initialIndex).getSellers().get(0).getOffer().getPrice()
                .equals(product.getItems().get(initialIndex).getSellers().get(0).getOffer().getListPrice());
        if (samePrice) {
            StringUtil.applyTextColor(context, R.color.colorPrimaryDarkInverse, priceLabel);
            priceLabel.setText("$" + formatPrice("" + product.getItems().get(initialIndex)
                    .getSellers().get(0).getOffer().getPrice()));
            oldPriceLabel.setVisibility(View.GONE);
        } else {
            oldPriceLabel.setText("$" + formatPrice("" + product.getItems().get(initialIndex)
                    .getSellers().get(0).getOffer().getListPrice()));
            oldPriceLabel.setPaintFlags(oldPriceLabel.getPaintFlags()
                    | Paint.STRIKE_THRU_TEXT_FLAG);
            oldPriceLabel.setVisibility(View.VISIBLE);
            StringUtil.applyTextColor(context, R.color.colorPrimaryDarkInverse, oldPriceLabel);
            StringUtil.applyTextColor(context, R.color.red, priceLabel);
            priceLabel.setText("$" + formatPrice("" + product.getItems().get(initialIndex)
                    .getSellers().get(0).getOffer().getPrice()));
        }
        buildSizeOptions(product, sizeList);
    }

    /**
     * Replaces markerItems with the highlight clusters that have a non-empty name and whose id, as
     * text, is a key of the current product's clusterHighlights; it reads the product field, so it
     * must run after that field is set.
     */
    public final void filterColorItems(List<ProductCluster> rawItems) {
        markerItems.clear();
        ArrayList<ProductCluster> filteredInst = new ArrayList<>();
        for (ProductCluster gi : rawItems) {
            if (gi.getName() != null
                    && !gi.getName().isEmpty()
                    && product.getClusterHighlights().containsKey("" + gi.getId())) {
                filteredInst.add(gi);
            }
        }
        markerItems.addAll(filteredInst);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int pos) {
        List items = this.items;
        // Null entries skip all binding and fall through to hiding the whole row at the end of the
        // method.
        if (items.get(pos) != null) {
            vh.itemView.setVisibility(View.VISIBLE);
            // Type 0 binds the full card and type 1 the simpler style-two card; any other type
            // returns without binding anything.
            int type = vh.getItemViewType();
            SessionManager cartState = this.cartState;
            Context context = this.context;
            if (type == 0) {
                ProductViewHolder hp = (ProductViewHolder) vh;
                RecyclerView colorBox = hp.colorList;
                View actionButton = hp.addToBagButton;
                ImageView multicolorImage = hp.multicolorBadgeImage;
                View saleBadge = hp.saleView;
                View favoriteButton = hp.favoriteButton;
                TextView flagLabel = hp.labelText;
                RecyclerView badgeList = hp.tagList;
                RecyclerView promotionList = hp.promotionList;
                TextView oldPriceText = hp.oldPriceText;
                RecyclerView tagList = hp.badgeList;
                ImageView decorationImage = hp.badgeImage;
                TextView decorationText = hp.badgeText;
                TextView priceText = hp.priceText;

                ProductModel p = (ProductModel) items.get(pos);
                hp.product = p;
                // Sets the adapter-wide product, which filterColorItems and the promotion matchers
                // below read, so this assignment must come before those steps.
                product = p;
                // Index of the first available SKU, or 0 when none is available
                Integer currentIndex = 0;
                // Picks the first SKU whose first seller's offer is available; SKUs that are null
                // or have no seller are skipped, and if nothing is available the index stays 0.
                if (p != null && !p.getItems().isEmpty()) {
                    Integer counter = 0;
                    for (BagItem cItem : hp.product.getItems()) {
                        if (cItem != null && cItem.getSellers() != null && cItem.getSellers().size() > 0) {
                            if (cItem.getSellers().get(0).getOffer().isAvailable()) {
                                currentIndex = counter;
                                break;
                            }
                        }
                        counter = counter + 1;
                    }
                }
                // A stored index for this position replaces the computed one, but only while it is
                // below the SKU count.
                if (positionIndexMap.containsKey(pos)
                        && positionIndexMap.get(pos) < hp.product.getItems().size()) {
                    currentIndex = positionIndexMap.get(pos);
                }
                // A load failure, such as a SKU without images, is swallowed before Glide starts,
                // so the recycled view keeps whatever image it had.
                try {
                    List<ProductImage> images = hp.product.getItems().get(currentIndex).getImages();
                    Glide.with(context).load(images.get(0).getUrl())
                            .centerCrop()
                            .placeholder(R.color.white)
                            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                            .into(hp.productImage);
                } catch (Exception ex) {
                }
                try {
                    boolean isInWishlist = cartState.wishlist.isFavorite(((ProductModel) items.get(pos)).getProductId());
                    if (isInWishlist) {
                        favoriteButton.setSelected(true);
                    } else {
                        favoriteButton.setSelected(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Every optional view is reset first because holders are recycled; the steps below
                // show again only what this product needs.
                oldPriceText.setVisibility(View.GONE);
                priceText.setVisibility(View.VISIBLE);
                flagLabel.setVisibility(View.GONE);
                decorationText.setVisibility(View.GONE);
                decorationImage.setVisibility(View.VISIBLE);
                tagList.setVisibility(View.GONE);
                saleBadge.setVisibility(View.GONE);
                hp.infoLayout.setVisibility(View.GONE);
                hp.tagView.setVisibility(View.GONE);
                promotionList.setVisibility(View.GONE);
                badgeList.setVisibility(View.GONE);
                fetchStock();
                hp.nameText.setText(hp.product.getProductName());
                ProductModel prod = hp.product;
                // The favorite button is hidden for the product named exactly "GIFT CARD".
                if (prod != null
                        && prod.getProductName() != null
                        && !hp.product.getProductName().isEmpty()
                        && hp.product.getProductName().equals("GIFT CARD")) {
                    favoriteButton.setVisibility(View.GONE);
                }
                // Only the first flag is shown.
                if (hp.product.getFlags() != null && !hp.product.getFlags().isEmpty()) {
                    flagLabel.setText(hp.product.getFlags().get(0));
                    flagLabel.setVisibility(View.VISIBLE);
                }
                try {
                    boolean hasDecoration = false;
                    ArrayList<ProductCluster> extras = new ArrayList<>();
                    ProductCluster decoration = null;
                    // Only highlights whose id is among the product's clusters count. With no
                    // style, the whole highlight list is shown. A "marco" or "texto" style becomes
                    // the single decoration, taking the first one found. Any other style is added
                    // to extras unless the SKU is discounted and the style text equals the "new"
                    // string, so "new" tags are dropped from discounted cards.
                    for (ProductCluster clusterColor : (List<ProductCluster>) cartState.highlights) {
                        if (!hp.product.getProductClusters().containsKey(clusterColor.getId() + "")) {
                            continue;
                        }
                        if (clusterColor.getStyle() == null) {
                            badgeList.setVisibility(View.VISIBLE);
                            filterColorItems(cartState.highlights);
                            badgeList.setLayoutManager(new LinearLayoutManager(context,
                                    LinearLayoutManager.HORIZONTAL, false));
                            markerAdapter = new RecyclerAdapter(new ArrayList<>(markerItems), context, false, 0);
                            badgeList.setAdapter(markerAdapter);
                            markerAdapter.notifyDataSetChanged();
                        } else {
                            boolean isMarco = clusterColor.getStyle().getType().equals("marco");
                            if (!isMarco && !clusterColor.getStyle().getType().equals("texto")) {
                                if (hp.product.getItems().get(currentIndex).getSellers().get(0).getOffer().getPrice()
                                        .equals(hp.product.getItems().get(currentIndex).getSellers().get(0).getOffer()
                                                .getListPrice())
                                        || !clusterColor.getStyle().getText()
                                        .equalsIgnoreCase(context.getString(R.string.txt_new))) {
                                    extras.add(clusterColor);
                                }
                            } else if (!hasDecoration) {
                                hasDecoration = true;
                                decoration = clusterColor;
                            }
                        }
                    }
                    if (hasDecoration && decoration != null) {
                        // Inserts the opacity after "#", e.g. value "#FF0000" with opacity "80"
                        // gives "#80FF0000", which Color.parseColor reads as alpha first.
                        String hexColor = decoration.getStyle().getValue()
                                .replace("#", "#" + decoration.getStyle().getOpacity());
                        if (decoration.getStyle().getText() != null) {
                            decorationText.setText(decoration.getStyle().getText());
                        } else {
                            decorationText.setText(decoration.getName());
                        }
                        // The "hex" format colors both the box and its text; the "image" format
                        // with the Multicolor style name loads into the multicolor view; any other
                        // format loads its value as an image into the decoration view.
                        boolean isHex = decoration.getStyle().getFormat().equals("hex");
                        if (isHex) {
                            decorationImage.setBackgroundColor(Color.parseColor(hexColor));
                            decorationText.setTextColor(Color.parseColor(hexColor));
                            decorationText.setVisibility(View.VISIBLE);
                            decorationImage.setVisibility(View.VISIBLE);
                        } else if (decoration.getStyle().getFormat().equals("image")
                                && decoration.getStyle().getName().equalsIgnoreCase("Multicolor")) {
                            Glide.with(context).load(decoration.getStyle().getValue())
                                    .fitCenter()
                                    .placeholder(R.color.white)
                                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                                    .into(multicolorImage);
                            multicolorImage.setVisibility(View.VISIBLE);
                        } else {
                            Glide.with(context).load(decoration.getStyle().getValue())
                                    .fitCenter()
                                    .placeholder(R.color.white)
                                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                                    .into(decorationImage);
                        }
                        // The extra tags are shown only inside this block, that is, only when a
                        // decoration was found.
                        if (!extras.isEmpty()) {
                            tagList.setLayoutManager(new LinearLayoutManager(context,
                                    LinearLayoutManager.HORIZONTAL, false));
                            detailAdapter = new ClusterTagAdapter(extras);
                            tagList.setAdapter(detailAdapter);
                            detailAdapter.notifyDataSetChanged();
                            tagList.setVisibility(View.VISIBLE);
                            decorationImage.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception ignored) {
                }

                try {
                    boolean done = false;
                    ArrayList<ProductCluster.Promotion> eligible = new ArrayList<>();
                    // filterInfo and the four code lists are reassigned for each promotion before
                    // checkAvailability reads them, so the order of assignments inside this loop
                    // matters.
                    for (ProductCluster.Promotion fData : (List<ProductCluster.Promotion>) cartState.promotions) {
                        filterInfo = fData;
                        // Once a non-cumulative promotion has matched, later non-cumulative ones
                        // are skipped, while cumulative ones are still tested.
                        if (!fData.isCumulative() && done) {
                            continue;
                        }
                        // A date that fails to parse is logged and leaves expired false, so only a
                        // successfully parsed window outside the current time excludes a
                        // promotion.
                        boolean expired = false;
                        try {
                            if (!InputValidator.isBetween(InputValidator.parseDate(fData.getStartDate()),
                                    InputValidator.parseDate(fData.getEndDate()), new Date())) {
                                expired = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!fData.isActive() || !fData.isVisible() || expired) {
                            continue;
                        }
                        colorCodes = new ArrayList<>();
                        sizeCodes = new ArrayList<>();
                        groupCodes = new ArrayList<>();
                        styleCodes = new ArrayList<>();
                        try {
                            if (fData.getBrands() != null && !fData.getBrands().isEmpty()) {
                                for (ProductCluster.Reference c : fData.getBrands()) {
                                    if (c.getId() != null) {
                                        colorCodes.add(c.getId());
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (fData.getCategories() != null && !fData.getCategories().isEmpty()) {
                                for (ProductCluster.Reference g : fData.getCategories()) {
                                    if (g.getId() != null) {
                                        groupCodes.add(g.getId());
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // Extra SKU ids are read only when the main SKU list is non-empty; a
                            // null extra list throws inside the try and keeps the ids already
                            // added.
                            if (fData.getSkus() != null && !fData.getSkus().isEmpty()) {
                                for (ProductCluster.Reference s : fData.getSkus()) {
                                    if (s.getId() != null) {
                                        sizeCodes.add(s.getId());
                                    }
                                }
                                for (ProductCluster.Reference l : fData.getExtraSkus()) {
                                    if (l.getId() != null) {
                                        sizeCodes.add(l.getId());
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (fData.getProducts() != null && !fData.getProducts().isEmpty()) {
                                for (ProductCluster.Reference sc : fData.getProducts()) {
                                    if (sc.getId() != null) {
                                        styleCodes.add(sc.getId());
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Example with A cumulative, then B and C non-cumulative, all matching: A
                        // gives [A], B is inserted at the front giving [B, A] and sets done, and C
                        // is skipped.
                        if (checkAvailability()) {
                            if (!fData.isCumulative()) {
                                done = true;
                                eligible.add(0, fData);
                            } else {
                                eligible.add(fData);
                            }
                        }
                    }
                    // The promotion chips come from the current SKU's offer teasers; a failure
                    // anywhere in this block skips the chips without touching the price section.
                    ArrayList teasers = new ArrayList<>(hp.product.getItems().get(currentIndex)
                            .getSellers().get(0).getOffer().getTeasers());
                    if (!teasers.isEmpty()) {
                        promotionList.setLayoutManager(new LinearLayoutManager(context,
                                LinearLayoutManager.HORIZONTAL, false));
                        promotionList.setAdapter(new PromotionTagAdapter(teasers, context, false));
                        promotionList.setVisibility(View.VISIBLE);
                    } else {
                        promotionList.setVisibility(View.GONE);
                    }
                } catch (Exception ignored) {
                }
                try {
                    decorationText.setVisibility(View.GONE);
                    // The card compares the price with priceWithoutDiscount, whereas bindPrices
                    // and updateVariants compare it with the list price.
                    if (hp.product.getItems().get(currentIndex).getSellers().get(0).getOffer().getPrice()
                            .equals(hp.product.getItems().get(currentIndex).getSellers().get(0).getOffer()
                                    .getPriceWithoutDiscount())) {
                        priceText.setText("$" + formatPrice("" + hp.product.getItems().get(currentIndex)
                                .getSellers().get(0).getOffer().getPrice()));
                        priceText.setTextColor(context.getResources().getColor(R.color.textLabelColor));
                        saleBadge.setVisibility(View.GONE);
                    } else {
                        oldPriceText.setVisibility(View.VISIBLE);
                        oldPriceText.setText("$" + formatPrice("" + hp.product.getItems().get(currentIndex)
                                .getSellers().get(0).getOffer().getPriceWithoutDiscount()));
                        oldPriceText.setPaintFlags(oldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        priceText.setText("$" + formatPrice("" + hp.product.getItems().get(currentIndex)
                                .getSellers().get(0).getOffer().getPrice()));
                        priceText.setTextColor(context.getResources().getColor(R.color.red));
                        // A discounted SKU shows the red price, the struck original price and the
                        // tag list.
                        tagList.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (actionButton != null) {
                    actionButton.setVisibility(View.VISIBLE);
                    String codeStr = null;
                    // The click listener receives the card's position, the current SKU's first
                    // color (or null when there is none) and the holder.
                    if (hp.product.getItems() != null
                            && currentIndex < hp.product.getItems().size()
                            && hp.product.getItems().get(currentIndex).getColors() != null
                            && !hp.product.getItems().get(currentIndex).getColors().isEmpty()) {
                        codeStr = hp.product.getItems().get(currentIndex).getColors().get(0);
                    }
                    actionButton.setOnClickListener(new ItemActionClickListener(this, pos, codeStr, hp, 3));
                }
                ArrayList<ColorCatalog.ColorItem> swatches = new ArrayList<>();
                // Swatches come from the product's color names when present, otherwise from its
                // COLOR specifications; the "Metálico" catalog name is unaccented first, and
                // matching here is case-sensitive, unlike in buildColorOptions.
                if (hp.product.getColors() != null && !hp.product.getColors().isEmpty()) {
                    for (String colorName : hp.product.getColors()) {
                        for (ColorCatalog.ColorItem ci : (List<ColorCatalog.ColorItem>) cartState.colors) {
                            String normalized = ci.getName().equalsIgnoreCase("Metálico")
                                    ? ci.getName().replace("Metálico", "Metalico") : ci.getName();
                            if (normalized.equals(colorName) && !swatches.contains(ci)) {
                                swatches.add(ci);
                            }
                        }
                    }
                } else if (hp.product.getSkuSpecifications() != null
                        && !hp.product.getSkuSpecifications().isEmpty()) {
                    for (SkuSpecification spec : hp.product.getSkuSpecifications()) {
                        if (StringUtil.isSpecNamed(spec, "COLOR")) {
                            for (SpecValue specColor : spec.getValues()) {
                                for (ColorCatalog.ColorItem ci : (List<ColorCatalog.ColorItem>) cartState.colors) {
                                    String normalized = ci.getName().equalsIgnoreCase("Metálico")
                                            ? ci.getName().replace("Metálico", "Metalico") : ci.getName();
                                    if (normalized.equals(specColor.getName()) && !swatches.contains(ci)) {
                                        swatches.add(ci);
                                    }
                                }
                            }
                        }
                    }
                }
                // INVISIBLE rather than GONE keeps the swatch row's space in the layout when the
                // product has no catalog colors.
                if (swatches.size() > 0) {
                    colorBox.setVisibility(View.VISIBLE);
                    swatchAdapter = new ColorAdapter(swatches, context, swatchListener);
                    colorBox.setAdapter(swatchAdapter);
                } else {
                    colorBox.setVisibility(View.INVISIBLE);
                }
                hp.container.setOnClickListener(new ProductCardClickListener(11, this, hp));
                return;
            } else if (type != 1) return;
            // The style-two card shows only the image, the wishlist state and the click listener;
            // unlike the type 0 card it has no positionIndexMap override and does not check for
            // null SKUs or missing sellers before reading an offer.
            ProductStyleTwoViewHolder qp = (ProductStyleTwoViewHolder) vh;
            qp.product = (ProductModel) items.get(pos);
            // Index of the first available SKU, or 0 when none is available
            Integer currentIndex = 0;
            Integer counter = 0;
            for (BagItem item : qp.product.getItems()) {
                if (item.getSellers().get(0).getOffer().isAvailable()) {
                    currentIndex = counter;
                    break;
                }
                counter = counter + 1;
            }
            try {
                List<ProductImage> images = qp.product.getItems().get(currentIndex).getImages();
                Glide.with(context).load(images.get(0).getUrl())
                        .fitCenter()
                        .placeholder(R.color.white)
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                        .into(qp.productImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                boolean isInWishlist = cartState.wishlist.isFavorite(((ProductModel) items.get(pos)).getProductId());
                if (isInWishlist) {
                    qp.favoriteButton.setSelected(true);
                } else {
                    qp.favoriteButton.setSelected(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            qp.container.setOnClickListener(new ProductCardClickListener(12, this, qp));
            return;
        }
        vh.itemView.setVisibility(View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        if (type == 1) {
            View v2 = EditTextUtils.inflate(parent, R.layout.fragment_product_style_2, parent, false);
            return new ProductStyleTwoViewHolder(this, v2);
        }
        View v;
        if (useFavLayout) {
            v = EditTextUtils.inflate(parent, R.layout.fragment_horizontal_product_slider_fav, parent, false);
        } else {
            v = EditTextUtils.inflate(parent, R.layout.fragment_product_style_1, parent, false);
        }
        return new ProductViewHolder(this, v);
    }
}
