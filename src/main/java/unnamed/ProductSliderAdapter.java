/*
 * Adapts a list of banner items into slider cards for a RecyclerView, choosing each card's layout
 * from the slider type and orientation. For most types a card only gets click listeners and one
 * picture: a video frame, the banner image or the first product image. For "collectionSlider" and
 * "productsSlider", bindSliderItem also fills colour swatches, the chosen variant's price,
 * highlight tags, promotion teasers and an action button. While it tests promotions it writes
 * filterConfig and five id lists, which hasAnyVisibleFilter reads through the has*FilterMatch
 * helpers together with the product field. A second path (setupColorSizeList, setupSizeSelector,
 * bindProductImageAndPrice, refreshSelectedVariant, addSelectedSizeToCart) uses product,
 * selectedColor, selectedPosition and view fields such as priceView, sizeRecycler and sizeLabel,
 * which must be assigned before it runs; since every product-card bind overwrites product, both
 * paths share the product bound last.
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

import com.google.android.flexbox.FlexboxLayoutManager;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.ck.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Apart from the two position-keyed maps, the selection and filter fields are single adapter-wide
 * values, so at any moment they describe one product rather than each visible card.
 */
public final class ProductSliderAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final String orientation;
    public final String sliderType;
    /**
     * Raw list of banner entries; getItemCount reports its size and bindSliderItem casts each
     * element to BannerItem, so an element of any other type fails with ClassCastException at bind
     * time.
     */
    public final List items;
    public final NavigationActivity navigationActivity;
    public final SessionManager store;
    /**
     * Product that the card and selector methods work on; bindSliderItem replaces it with the
     * bound item's product for the two product slider types, and the filter helpers,
     * setupColorSizeList and addSelectedSizeToCart all read it.
     */
    public ProductModel product;
    public final BannerLoader tracker;
    /**
     * Created once from the context; addSelectedSizeToCart hands it to InputValidator.hideProgress
     * on each path that stops before the order request is sent.
     */
    public final ProgressBar loadingBar;
    public final Activity activity;
    /**
     * Promotion currently being tested; the promotion loop in bindSliderItem sets it before
     * filling the id lists, and the match helpers read its inclusive flags. After that loop it
     * holds the last promotion visited, whether it matched or not.
     */
    public ProductCluster.Promotion filterConfig;
    public Integer defaultIndex;
    /**
     * Id lists rebuilt for each promotion that passes the active, visible and date checks:
     * tagFilterIds gets collection ids, colorFilterIds brand ids, variantFilterIds sku and extra
     * sku ids, sizeFilterIds category ids and materialFilterIds product ids. They stay null until
     * the first such promotion is reached.
     */
    public ArrayList<String> tagFilterIds;
    public ArrayList<String> colorFilterIds;
    public ArrayList<String> variantFilterIds;
    public ArrayList<String> sizeFilterIds;
    public ArrayList<String> materialFilterIds;
    /**
     * Variant index read only by refreshSelectedVariant for its price lines; nothing in this class
     * changes it from 0.
     */
    public Integer selectedVariantIndex;
    public final SliderListener listener;
    public ClusterTagAdapter variantAdapter;
    public TextView label;
    /**
     * Maps an adapter position to a saved variant index; bindSliderItem uses it in place of the
     * first available variant when the index lies inside the product's item list.
     */
    public final HashMap<Integer, Integer> selectedSizeByPosition = new HashMap<>();
    public final HashMap<Integer, String> selectedColorByPosition = new HashMap<>();
    /**
     * Spec value of the chosen colour, set by setupColorSizeList. While it is null,
     * setupSizeSelector collects sizes from items of every colour, and refreshSelectedVariant
     * passes every visible spec group to setupColorSizeList instead of only COLOR groups.
     */
    public SpecValue selectedColor = null;
    public String pendingSelection = null;
    public RecyclerView sizeRecycler;
    public ColorAdapter colorAdapter;
    public TextView priceView;
    /**
     * Index into product.getItems() of the variant that the size selector and the add-to-bag path
     * act on; setupColorSizeList sets it with indexOf, setupSizeSelector through VariantFinder,
     * and addSelectedSizeToCart treats -1 as no available size.
     */
    public Integer selectedPosition;
    public TextView originalPriceView;
    public ImageView productImage;
    public RecyclerAdapter thumbnailAdapter;
    public final ColorSelectionListener colorSelectionListener;
    public Button buyButton;
    /**
     * This same list instance is handed to the thumbnail RecyclerAdapter, so
     * filterVariantsWithStock clears and refills it in place and the adapter has to be notified
     * afterwards.
     */
    public final ArrayList<ProductCluster> filteredVariants;
    /**
     * URL last sent to Glide by bindProductImageAndPrice; a repeat call whose first image has the
     * same URL skips the reload.
     */
    public String lastImageUrl;
    public TextView sizeLabel;
    public boolean initialized;
    /** The size sheet open on this carousel (ProductDetailCallback); the add-to-bag reply closes it. */
    public TouchOutsideDialog sizeDialog;
    /** Put back to 0 by the add-to-bag reply once it has closed the size sheet. */
    public int retryCount;

    /**
     * Only stores its arguments and sets the selection indexes to 0; no view field such as
     * priceView, sizeRecycler or sizeLabel is assigned here, so the selector methods need those
     * set to non-null views before they run.
     */
    public ProductSliderAdapter(List<BannerItem> items, String type, String orient, Context context,
                               BannerLoader tracker, SessionManager store, FragmentActivity activity,
                               SliderListener listener, NavigationActivity nav,
                               ColorSelectionListener colorSelectionListener) {

        this.defaultIndex = 0;
        this.selectedVariantIndex = 0;
        this.selectedPosition = 0;
        this.filteredVariants = new ArrayList<>();
        this.lastImageUrl = null;
        this.initialized = false;

        this.items = items;
        this.context = context;
        this.orientation = orient;
        this.sliderType = type;
        this.tracker = tracker;
        this.activity = activity;
        this.loadingBar = new ProgressBar(context);
        this.listener = listener;
        this.store = store;
        this.navigationActivity = nav;
        this.colorSelectionListener = colorSelectionListener;
    }

    /**
     * Parses the text as a double and formats it with thousands grouping and exactly two decimals,
     * so "1234.5" becomes "1,234.50" and "799.0" becomes "799.00"; grouping and decimal symbols
     * follow the default locale. Null input throws NullPointerException and non-numeric text
     * throws NumberFormatException.
     */
    public static String formatPrice(String amount) {
        return new DecimalFormat("###,###,##0.00").format(Double.parseDouble(amount));
    }

    /**
     * Shows a variant's first image and its first seller's price in productImage, priceView and
     * originalPriceView, which must all be non-null. A null variant does nothing; a variant with
     * an empty seller list throws at the price step.
     */
    public void bindProductImageAndPrice(BagItem variant) {
        if (variant == null) return;

        String imageUrl = null;
        if (variant.getImages() != null && !variant.getImages().isEmpty()) {
            imageUrl = variant.getImages().get(0).getUrl();
        }

        Objects.toString(variant.getColors());
        String previousUrl = lastImageUrl;
        if (imageUrl != null) {
            imageUrl.equals(previousUrl);
        }
        ImageView imageView = productImage;
        (imageView != null ? Integer.valueOf(System.identityHashCode(imageView)) : "null").toString();
        View attachedView = productImage;
        if (attachedView != null) {
            attachedView.isAttachedToWindow();
        }
        Context ctx = context;

        // A variant without images leaves the current picture in place, and the URL check avoids
        // reloading the same picture when the same variant is shown again.
        if (imageUrl != null && !imageUrl.equals(lastImageUrl)) {
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(ctx).load(imageUrl).fitCenter()).listener(new ImageLoadListener(0)).into(productImage);
            lastImageUrl = imageUrl;
        }

        // A price the offer lacks counts as 0.0, and the equality check below compares it as zero.
        double selling = 0.0, listPrice = 0.0;
        if (variant.getSellers().get(0).getOffer().getPrice() != null)
            selling = variant.getSellers().get(0).getOffer().getPrice().doubleValue();
        if (variant.getSellers().get(0).getOffer().getListPrice() != null)
            listPrice = variant.getSellers().get(0).getOffer().getListPrice().doubleValue();

        // Exact double comparison: price 799 with list price 999 gives a red "$799.00" beside a
        // struck-through "$999.00", while equal values show only the price in the normal colour
        // and hide the original price.
        if (selling == listPrice) {
            StringUtil.applyTextColor(ctx, R.color.colorPrimaryDarkInverse, priceView);
            priceView.setText("$" + formatPrice("" + selling));
            originalPriceView.setVisibility(View.GONE);
        } else {
            StringUtil.applyTextColor(ctx, R.color.red, priceView);
            priceView.setText("$" + formatPrice("" + selling));
            originalPriceView.setVisibility(View.VISIBLE);
            originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            StringUtil.applyTextColor(ctx, R.color.colorPrimaryDarkInverse, originalPriceView);
            originalPriceView.setText("$" + formatPrice("" + listPrice));
        }
    }

    /**
     * Sends the variant at selectedPosition as a one-unit order item to the order-form service,
     * and the reply goes to a MultiTypeHandler built with this adapter. When product is null or
     * selectedPosition is -1 it resets the index to 0, shows the size-unavailable toast and hides
     * the progress bar; an empty item list or an index past the end only hides the progress bar.
     */
    public void addSelectedSizeToCart() {
        if (product == null || selectedPosition == -1) {
            selectedPosition = 0;
            ToastHelper.make(R.style.mytoast_success, context,
                    "La talla que seleccionaste no se encuentra disponbile por el momento.").show();
            InputValidator.hideProgress(activity, loadingBar);
            return;
        }
        if (product.getItems() == null || product.getItems().isEmpty()) {
            InputValidator.hideProgress(activity, loadingBar);
            return;
        }
        if (selectedPosition < product.getItems().size()) {
            // The gift card data on the SessionManager instance is cleared before
            // store.giftCardData is read a few lines down; when store is that same instance, the
            // order item carries null.
            SessionManager.getInstance().giftCardData = null;
            OrderItemsRequest order = new OrderItemsRequest();
            List<OrderItem> items = new ArrayList<>();
            if (product.getItems().size() > selectedPosition) {
                Integer quantity = 1;
                Integer price = 0;
                // Quantity is always 1 and price 0; the variant id alone identifies the item.
                items.add(new OrderItem(quantity, price, product.getItems().get(selectedPosition).getId(), store.giftCardData));
                order.setItems(items);
                // The chosen variant is also kept on store.selectedItem before the request goes
                // out.
                store.selectedItem = product.getItems().get(selectedPosition);
                // Tracking runs inside its own try, so a tracking failure cannot stop the order
                // request below.
                try {
                    List<TrackedProduct> cartProducts = new ArrayList<>();
                    cartProducts.add(new TrackedProduct(1, product));
                    EventTracker.getInstance().track(cartProducts);
                    cartProducts.toString();
                } catch (Exception e) {
                }
                AppConfig.getInstance().service.addOrderFormItems(store.apiKey, store.token, "cyvabex", store.orderFormId, order).enqueue(new MultiTypeHandler(3, this));
            } else {
                InputValidator.hideProgress(activity, loadingBar);
                ToastHelper.make(R.style.mytoast_success, context,
                        "La talla que seleccionaste no se encuentra disponbile por el momento.").show();
            }
        } else {
            InputValidator.hideProgress(activity, loadingBar);
        }
    }

    /**
     * Builds the colour swatches for one spec group, picks an active variant, shows it and
     * rebuilds the size selector. Swatches come from the catalog in store.colors, one for each
     * option that has an enabled item of that colour, in option order. The active item is the
     * first available item of a named option, else the first available item with a blank colour,
     * else the first item with a blank colour.
     */
    public void setupColorSizeList(List<SpecValue> options, RecyclerView sizeRecycler) {
        ArrayList<ColorCatalog.ColorItem> colorItems = new ArrayList<>();
        BagItem activeItem = null;
        String activeColorName = null;

        for (SpecValue option : options) {
            // Requires product and its item list to be non-null; each item's first colour is
            // compared with the option name ignoring case but without trimming.
            for (BagItem item : product.getItems()) {
                if (item == null || !item.isEnabled()) continue;
                if (item.getColors() != null && !item.getColors().isEmpty()
                        && item.getColors().get(0).equalsIgnoreCase(option.getName())) {

                    // The catalog name "Metálico" is matched as "Metalico"; the break comes only
                    // after an addition, so each catalog entry is added at most once.
                    for (ColorCatalog.ColorItem ci : (List<ColorCatalog.ColorItem>) store.colors) {
                        String adjustedName = ci.getName().equalsIgnoreCase("Metálico") ? "Metalico" : ci.getName();
                        if (adjustedName.equalsIgnoreCase(option.getName()) && !colorItems.contains(ci)) {
                            colorItems.add(ci);
                            break;
                        }
                    }

                    // Only an option whose name is not empty can set the active item here. The first
                    // qualifying item wins, and later ones are ignored.
                    if (!option.getName().equalsIgnoreCase("")
                            && item.getSellers() != null && !item.getSellers().isEmpty()
                            && item.getSellers().get(0).getOffer().isAvailable()
                            && activeItem == null) {
                        activeItem = item;
                        activeColorName = option.getName();
                    }
                }
            }
        }

        // These fallback passes trim the first colour, so a colour made only of spaces counts as
        // blank: "  " becomes "" and matches.
        if (activeItem == null) {
            for (BagItem item : product.getItems()) {
                if (item.getColors() == null || item.getColors().isEmpty()) continue;
                String colorName = item.getColors().get(0).trim();
                if (colorName.equalsIgnoreCase("") && item.getSellers() != null
                        && !item.getSellers().isEmpty() && item.getSellers().get(0).getOffer().isAvailable()) {
                    activeItem = item;
                    activeColorName = "";
                    break;
                }
            }
        }

        // The last fallback ignores availability, so a product whose only blank-colour item is
        // sold out still gets an active item.
        if (activeItem == null) {
            for (BagItem item : product.getItems()) {
                if (item.getColors() == null || item.getColors().isEmpty()) continue;
                String colorName = item.getColors().get(0).trim();
                if (colorName.equalsIgnoreCase("")) {
                    activeItem = item;
                    activeColorName = colorName;
                    break;
                }
            }
        }

        // Returns before selectedColor, selectedPosition or any view is touched, so the earlier
        // selection stays when no swatch or no item qualifies.
        if (colorItems.isEmpty() || activeItem == null || activeColorName == null) return;

        // Only visible groups named COLOR, in any case, can set selectedColor; when none holds the
        // active name, selectedColor keeps its earlier value, and when several groups match, the
        // last one checked wins.
        for (SkuSpecification group : product.getSkuSpecifications()) {
            if (group.getField().getName().equalsIgnoreCase("COLOR") && group.getField().isVisible()) {
                for (SpecValue option : group.getValues()) {
                    if (option.getName().equalsIgnoreCase(activeColorName)) {
                        selectedColor = option;
                        break;
                    }
                }
            }
        }

        // indexOf returns the first item equal to activeItem, which is the active item itself
        // unless an earlier item compares equal to it.
        selectedPosition = product.getItems().indexOf(activeItem);

        // With a blank-colour winner activeColorName is "", so unless the catalog has an entry
        // named "" no swatch gets flagged here and activeIndex below stays 0.
        for (ColorCatalog.ColorItem ci : colorItems) {
            ci.selected = ci.getName().equalsIgnoreCase(activeColorName);
        }

        // The listener is built with the product, the swatch list and code 13, and it serves both
        // the colour adapter and the direct call at the end.
        VariantSelectionListener callback = new VariantSelectionListener(this, product, colorItems, 13);
        colorAdapter = new ColorAdapter(colorItems, context, callback, true);
        // The swatches go into the sizeRecycler parameter while setupSizeSelector below works on
        // the sizeRecycler field; when both are the same view, a size adapter set by
        // setupSizeSelector replaces this colour adapter.
        sizeRecycler.setAdapter(colorAdapter);
        sizeRecycler.setVisibility(View.VISIBLE);
        // The picture and price are shown first, and setupSizeSelector then reads the
        // selectedPosition and selectedColor set above.
        bindProductImageAndPrice(activeItem);
        setupSizeSelector(product, this.sizeRecycler);

        // Finds the active colour's swatch index and passes it to the listener: swatches [Negro,
        // Rojo] with active "rojo" give 1, and with no match the index stays 0.
        int activeIndex = 0;
        for (int i = 0; i < colorItems.size(); i++) {
            if (colorItems.get(i).getName().equalsIgnoreCase(activeColorName)) {
                activeIndex = i;
                break;
            }
        }
        callback.onColorSelected(activeIndex);
    }

    /**
     * Decides whether the promotion in filterConfig applies to product, using the five id lists. A
     * sku match returns true at once; otherwise the result depends on the collection, brand,
     * category and product-id checks. Traces: a promotion listing only collections, one of them
     * among the product clusters, falls through every branch to true; the same promotion with none
     * of them present reaches hasSizeFilterMatch with no category ids and returns false, as does a
     * promotion with every list empty.
     */
    public boolean hasAnyVisibleFilter() {
        if (!hasVariantFilterMatch()) {
            // On a product-id match, a promotion with sku ids returns the sku check again, and one
            // without sku ids ends in true.
            if (hasMaterialFilterMatch()) {
                if (!variantFilterIds.isEmpty()) {
                    return hasVariantFilterMatch();
                }
            } else {
                boolean colorMatch = false;
                // colorMatch is set from collection ids, not brands; a missing cluster map or
                // collection list throws inside the try and leaves it false.
                try {
                    List<String> matches = new ArrayList<>();
                    if (filterConfig.getCollections() != null && !filterConfig.getCollections().isEmpty()) {
                        // The first entry found among the product clusters counts as a match
                        for (ProductCluster.Reference entry : filterConfig.getCollections()) {
                            if (product.getProductClusters().containsKey(entry.getId())) {
                                matches.add(entry.getId());
                                colorMatch = true;
                                break;
                            }
                        }
                    }
                } catch (Exception ex) {
                }

                // Collection matched: each branch returns the sku check only when the checks it
                // lists pass, and a branch that neither returns nor fails falls through to true,
                // so category ids present with no category match also end in true.
                if (colorMatch) {
                    if (!sizeFilterIds.isEmpty()) {
                        if (hasSizeFilterMatch()) {
                            if (!colorFilterIds.isEmpty()) {
                                if (hasColorFilterMatch() && hasMaterialFilterMatch()) {
                                    return hasVariantFilterMatch();
                                }
                            } else if (!materialFilterIds.isEmpty()) {
                                if (hasMaterialFilterMatch()) {
                                    return hasVariantFilterMatch();
                                }
                                return hasVariantFilterMatch();
                            } else {
                                if (!variantFilterIds.isEmpty()) {
                                    return hasVariantFilterMatch();
                                }
                            }
                        }
                    } else if (!colorFilterIds.isEmpty()) {
                        if (hasColorFilterMatch()) {
                            if (!materialFilterIds.isEmpty() && hasMaterialFilterMatch()) {
                                return hasVariantFilterMatch();
                            }
                        } else if (!materialFilterIds.isEmpty()) {
                            if (hasMaterialFilterMatch() && !variantFilterIds.isEmpty()) {
                                return hasVariantFilterMatch();
                            }
                        } else if (!variantFilterIds.isEmpty()) {
                            return hasVariantFilterMatch();
                        }
                    } else if (!materialFilterIds.isEmpty()) {
                        if (hasMaterialFilterMatch() && !variantFilterIds.isEmpty()) {
                            return hasVariantFilterMatch();
                        }
                    } else if (!variantFilterIds.isEmpty()) {
                        return hasVariantFilterMatch();
                    }
                } else {
                    // No collection match: a brand match with product ids, a product-id match and
                    // sku ids returns the sku check, and any other brand-match case falls through
                    // to true; without a brand match, a failed category check returns false.
                    if (hasColorFilterMatch()) {
                        if (!materialFilterIds.isEmpty()) {
                            if (hasMaterialFilterMatch()) {
                                if (!variantFilterIds.isEmpty()) {
                                    return hasVariantFilterMatch();
                                }
                            }
                        }
                    } else {
                        // From here the category check has passed, so the remaining lists decide,
                        // and with all of them empty the method ends in true.
                        if (!hasSizeFilterMatch()) {
                            return false;
                        }
                        if (!colorFilterIds.isEmpty()) {
                            if (hasColorFilterMatch() && !materialFilterIds.isEmpty() && hasMaterialFilterMatch()
                                    && !variantFilterIds.isEmpty()) {
                                return hasVariantFilterMatch();
                            }
                        } else if (!materialFilterIds.isEmpty()) {
                            if (hasMaterialFilterMatch() && !variantFilterIds.isEmpty()) {
                                return hasVariantFilterMatch();
                            }
                        } else if (!variantFilterIds.isEmpty()) {
                            return hasVariantFilterMatch();
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * True only when the product's brand id, as text, equals one of colorFilterIds and the
     * promotion is brand-inclusive; an empty list, no match, a non-inclusive promotion or any
     * exception gives false.
     */
    public boolean hasColorFilterMatch() {
        try {
            List<String> matches = new ArrayList<>();
            if (!colorFilterIds.isEmpty()) {
                // Stops at the first id equal to the product's brand id
                for (String filterId : colorFilterIds) {
                    // The brand id is concatenated with "", so a numeric id compares as its
                    // decimal text, such as 12 against "12".
                    String brandId = product.getBrandId() + "";
                    if (brandId.equals(filterId)) {
                        matches.add(brandId);
                        break;
                    }
                }
                if (matches.isEmpty()) {
                    return false;
                }
                if (filterConfig.isBrandInclusive()) {
                    return !matches.isEmpty();
                }
                return matches.isEmpty();
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * True only when a "/"-separated part of the product's first category path equals a listed
     * category id and the promotion is category-inclusive. For "/12/34/" split gives "", "12" and
     * "34"; the empty part is skipped, so id "34" matches. An empty list, no category path, no
     * match, a non-inclusive promotion or an exception gives false.
     */
    public boolean hasSizeFilterMatch() {
        try {
            List<String> matches = new ArrayList<>();
            if (!sizeFilterIds.isEmpty()) {
                for (String filterId : sizeFilterIds) {
                    if (product.getCategoryIds() != null && !product.getCategoryIds().isEmpty()) {
                        String[] parts = product.getCategoryIds().get(0).split("/");
                        for (String part : parts) {
                            if (!part.isEmpty() && part.equals(filterId)) {
                                matches.add(part);
                            }
                        }
                    }
                }
                if (!matches.isEmpty()) {
                    if (filterConfig.isCategoryInclusive()) {
                        if (!matches.isEmpty()) {
                            return true;
                        }
                    }
                    return matches.isEmpty();
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * True only when product.getProductId() equals a listed product id and the promotion is
     * product-inclusive; a null product id throws inside the try and gives false.
     */
    public boolean hasMaterialFilterMatch() {
        try {
            List<String> matches = new ArrayList<>();
            if (!materialFilterIds.isEmpty()) {
                for (String filterId : materialFilterIds) {
                    if (product.getProductId().equals(filterId)) {
                        matches.add(product.getProductId());
                    }
                }
                if (!matches.isEmpty()) {
                    if (filterConfig.isProductInclusive()) {
                        if (!matches.isEmpty()) {
                            return true;
                        }
                    }
                    return matches.isEmpty();
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Returns true as soon as any item id equals any listed sku id, without reading
     * isSkuInclusive, and false when nothing matches; a null item list or item id throws inside
     * the try and also gives false.
     */
    public boolean hasVariantFilterMatch() {
        try {
            List<BagItem> matches = new ArrayList<>();
            if (!variantFilterIds.isEmpty()) {
                for (String filterId : variantFilterIds) {
                    for (BagItem item : product.getItems()) {
                        if (item.getId().equals(filterId)) {
                            matches.add(item);
                            return true;
                        }
                    }
                }
            }
            if (!matches.isEmpty()) {
                if (filterConfig.isSkuInclusive()) {
                    if (!matches.isEmpty()) {
                        return true;
                    }
                }
                return matches.isEmpty();
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Collects the sizes of the selected colour's items, or of every item when selectedColor is
     * null, and splits them into in-stock and out-of-stock. It keeps those named in the product's
     * spec values, sorts them and shows them in sizeRecycler through a SizeAdapter. It also picks
     * the size to preselect and may move selectedPosition to the item of that colour and size.
     * sizeLabel must be non-null when the selector is hidden or shows a single size.
     */
    public void setupSizeSelector(ProductModel model, RecyclerView sizeRecycler) {
        if (model.getItems() == null) return;
        // An out-of-range selectedPosition, including -1, leaves the recycler and the label as
        // they were.
        if (selectedPosition < 0 || selectedPosition >= model.getItems().size()) return;

        BagItem activeVariant = model.getItems().get(selectedPosition);

        // One-size products and accessories get no size selector
        if (model.getItems().get(0).getName().equals("Talla: ÚNICA")
                || model.getItems().get(0).getName().equals("talla: única")
                || model.getItems().get(0).getName().equals("Talla: única")
                || model.getItems().get(0).getName().equals("talla: SIN")
                || model.getItems().get(0).getName().equals("talla: OS")
                || model.getItems().get(0).getName().equals("Talla: OS")
                || model.getItems().get(0).getName().equals("Talla: UNITALLA")
                || model.getItems().get(0).getName().equals("Talla: UNICA")
                || model.getItems().get(0).getName().equals("Talla: Unitalla")
                || model.getItems().get(0).getName().equals("Talla: SIN")
                || model.getItems().get(0).getName().equals("talla: ÚNICA")
                || model.getItems().get(0).getName().contains("Anillo")
                || model.getItems().get(0).getName().contains("Collar")
                || model.getItems().get(0).getName().contains("Fragancia")
                || model.getItems().get(0).getName().contains("Funda")
                || model.getItems().get(0).getName().contains("Vela")
                || model.getItems().get(0).getName().contains("Brazalete")
                || model.getItems().get(0).getName().contains("Guess ECO")
                || model.getItems().get(0).getName().contains("Body")
                || model.getItems().get(0).getName().contains("Bolsa")
                || model.getItems().get(0).getName().contains("Monedero")
                || model.getItems().get(0).getName().contains("Reloj")
                || model.getItems().get(0).getName().contains("ONE")
                || model.getItems().get(0).getName().contains("-")) {
            // The test above reads only the first item's name: the "Talla" forms need an exact,
            // case-sensitive match, while the other words and any hyphen only have to appear
            // somewhere in it.
            sizeRecycler.setVisibility(View.GONE);
            sizeLabel.setVisibility(View.GONE);
            return;
        }

        // allSizes gets one entry for each item counted, so a size shared by several items appears
        // several times; outOfStockSizes gets the sizes of sold-out items.
        ArrayList<String> allSizes = new ArrayList<>();
        List<String> outOfStockSizes = new ArrayList<>();
        // Starts as "", and because the empty check runs after the equality check, it holds the
        // first available size until the active variant's item is reached: available S then M with
        // active M gives S and then M. If the active item is sold out, the first available size
        // stays.
        String matchingSize = "";

        // One try covers the whole loop, so an item with a null colour list or no sellers stops
        // collection there, and the sizes gathered so far are used.
        try {
            outOfStockSizes.clear();
            for (BagItem item : model.getItems()) {
                if (selectedColor != null) {
                    // Colours are compared after toUpperCase on both sides, and only each item's
                    // first colour counts.
                    if (item.getColors().size() > 0
                            && item.getColors().get(0).toUpperCase().equals(selectedColor.getName().toUpperCase())) {
                        if (item.getSellers().get(0).getOffer().isAvailable()) {
                            if (activeVariant != null) {
                                if (item.getSizes() != null) {
                                    // A size list wins over the name; otherwise the size is the
                                    // name with "Talla:", "talla:", "TALLA:" or "GIFT CARD"
                                    // removed and trimmed, so "Talla: M" gives "M". An empty size
                                    // list throws into the catch below.
                                    String size = item.getSizes().get(0);
                                    allSizes.add(size.trim());
                                    if (item.getSizes().equals(activeVariant.getSizes())) {
                                        matchingSize = size.trim();
                                    }
                                    if (matchingSize.isEmpty()) {
                                        matchingSize = size.trim();
                                    }
                                } else if (item.getName().contains("Talla:")) {
                                    String size = item.getName().replace("Talla:", "");
                                    allSizes.add(size.trim());
                                    if (item.getName().equals(activeVariant.getName())) {
                                        matchingSize = size.trim();
                                    }
                                    if (matchingSize.isEmpty()) {
                                        matchingSize = size.trim();
                                    }
                                } else if (item.getName().contains("talla:")) {
                                    String size = item.getName().replace("talla:", "");
                                    allSizes.add(size.trim());
                                    if (item.getName().equals(activeVariant.getName())) {
                                        matchingSize = size.trim();
                                    }
                                    if (matchingSize.isEmpty()) {
                                        matchingSize = size.trim();
                                    }
                                } else if (item.getName().contains("TALLA:")) {
                                    String size = item.getName().replace("TALLA:", "");
                                    allSizes.add(size.trim());
                                    if (item.getName().equals(activeVariant.getName())) {
                                        matchingSize = size.trim();
                                    }
                                    if (matchingSize.isEmpty()) {
                                        matchingSize = size.trim();
                                    }
                                } else if (item.getName().contains("GIFT CARD")) {
                                    String size = item.getName().replace("GIFT CARD", "");
                                    allSizes.add(size.trim());
                                    if (item.getName().equals(activeVariant.getName())) {
                                        matchingSize = size.trim();
                                    }
                                    if (matchingSize.isEmpty()) {
                                        matchingSize = size.trim();
                                    }
                                }
                            }
                        } else {
                            // Sold-out items count toward both lists; a sold-out gift card name
                            // matches none of these branches and adds nothing.
                            if (item.getSizes() != null) {
                                String size = item.getSizes().get(0);
                                allSizes.add(size.trim());
                                outOfStockSizes.add(size.trim());
                            } else if (item.getName().contains("Talla:")) {
                                String size = item.getName().replace("Talla:", "");
                                allSizes.add(size.trim());
                                outOfStockSizes.add(size.trim());
                            } else if (item.getName().contains("talla:")) {
                                String size = item.getName().replace("talla:", "");
                                allSizes.add(size.trim());
                                outOfStockSizes.add(size.trim());
                            } else if (item.getName().contains("TALLA:")) {
                                String size = item.getName().replace("TALLA:", "");
                                allSizes.add(size.trim());
                                outOfStockSizes.add(size.trim());
                            }
                        }
                    }
                } else {
                    // Same extraction as above, applied to items of every colour because no colour
                    // is selected.
                    if (item.getSellers().get(0).getOffer().isAvailable()) {
                        if (activeVariant != null) {
                            if (item.getSizes() != null) {
                                String size = item.getSizes().get(0);
                                allSizes.add(size.trim());
                                if (item.getSizes().equals(activeVariant.getSizes())) {
                                    matchingSize = size.trim();
                                }
                                if (matchingSize.isEmpty()) {
                                    matchingSize = size.trim();
                                }
                            } else if (item.getName().contains("Talla:")) {
                                String size = item.getName().replace("Talla:", "");
                                allSizes.add(size.trim());
                                if (item.getName().equals(activeVariant.getName())) {
                                    matchingSize = size.trim();
                                }
                                if (matchingSize.isEmpty()) {
                                    matchingSize = size.trim();
                                }
                            } else if (item.getName().contains("talla:")) {
                                String size = item.getName().replace("talla:", "");
                                allSizes.add(size.trim());
                                if (item.getName().equals(activeVariant.getName())) {
                                    matchingSize = size.trim();
                                }
                                if (matchingSize.isEmpty()) {
                                    matchingSize = size.trim();
                                }
                            } else if (item.getName().contains("TALLA:")) {
                                String size = item.getName().replace("TALLA:", "");
                                allSizes.add(size.trim());
                                if (item.getName().equals(activeVariant.getName())) {
                                    matchingSize = size.trim();
                                }
                                if (matchingSize.isEmpty()) {
                                    matchingSize = size.trim();
                                }
                            } else if (item.getName().contains("GIFT CARD")) {
                                String size = item.getName().replace("GIFT CARD", "");
                                allSizes.add(size.trim());
                                if (item.getName().equals(activeVariant.getName())) {
                                    matchingSize = size.trim();
                                }
                                if (matchingSize.isEmpty()) {
                                    matchingSize = size.trim();
                                }
                            }
                        }
                    } else {
                        if (item.getSizes() != null) {
                            String size = item.getSizes().get(0);
                            allSizes.add(size.trim());
                            outOfStockSizes.add(size.trim());
                        } else if (item.getName().contains("Talla:")) {
                            String size = item.getName().replace("Talla:", "");
                            allSizes.add(size.trim());
                            outOfStockSizes.add(size.trim());
                        } else if (item.getName().contains("talla:")) {
                            String size = item.getName().replace("talla:", "");
                            allSizes.add(size.trim());
                            outOfStockSizes.add(size.trim());
                        } else if (item.getName().contains("TALLA:")) {
                            String size = item.getName().replace("TALLA:", "");
                            allSizes.add(size.trim());
                            outOfStockSizes.add(size.trim());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sizes offered by at least one available item
        List<String> availableSizes = new ArrayList<>(allSizes);
        // List.remove drops one occurrence per sold-out entry: [S, M, M] minus [M] leaves [S, M],
        // so a size that also has an in-stock item survives.
        for (String size : outOfStockSizes) {
            availableSizes.remove(size);
        }

        try {
            // Keeps only sizes that equal, case-sensitively, a value of any spec group, in group
            // order, so a size listed in two groups appears twice; [S, M] against a group [M, S,
            // L] gives [S, M]. If nothing matches, allSizes is left as it was.
            List<String> validSizeNames = new ArrayList<>();
            validSizeNames.clear();
            for (SkuSpecification group : model.getSkuSpecifications()) {
                for (String size : allSizes) {
                    for (SpecValue option : group.getValues()) {
                        if (option.getName().equals(size)) {
                            validSizeNames.add(size);
                        }
                    }
                }
            }
            if (validSizeNames.size() > 0) {
                allSizes.clear();
                allSizes.addAll(validSizeNames);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // removeAll drops every occurrence of a size. When no color is selected, a size that is in
        // stock in one item but out of stock in another is first taken out of outOfStockSizes.
        List<String> inStockSizes = new ArrayList<>();
        inStockSizes.addAll(allSizes);
        if (outOfStockSizes.size() > 0) {
            outOfStockSizes.removeAll(availableSizes);
            inStockSizes.removeAll(outOfStockSizes);
        }

        List<String> sizePreSorted = Arrays.asList(
                "0-3M", "3-6M", "6-9M", "12M", "18M", "2T", "3T",
                "XS", "XCH", "ECH", "S", "CH", "M", "L", "G", "XL", "EG",
                "XG", "XXL", "XXG", "2XL", "2XG", "XXXL", "XXXG",
                "3XL", "3XG", "4XL", "4XG", "5XL", "5XG", "6XL", "6XG", "7XL", "7XG"
        );

        // Letter sizes in the fixed order, then numeric sizes ascending, then the rest
        List<String> letterSizes = new ArrayList<>();
        List<Double> numericSizes = new ArrayList<>();
        List<String> otherSizes = new ArrayList<>();

        // Each size goes into exactly one group: a size from the fixed list after uppercasing, a
        // plain number such as "8" or "10.5", or anything else, such as "28/30".
        for (String size : allSizes) {
            if (sizePreSorted.contains(size.toUpperCase())) {
                letterSizes.add(size);
            } else if (size.matches("^\\d+(\\.\\d+)?$")) {
                try {
                    numericSizes.add(Double.parseDouble(size));
                } catch (NumberFormatException ignored) {
                }
            } else {
                otherSizes.add(size);
            }
        }

        // Letter sizes sort by their position in the fixed list and numbers ascending as doubles,
        // while the other group keeps its collected order.
        letterSizes.sort(Comparator.comparingInt(sizePreSorted::indexOf));
        Collections.sort(numericSizes);

        allSizes.clear();
        allSizes.addAll(letterSizes);
        for (Double d : numericSizes) {
            // Numbers go back to text through Double.toString with ".0" removed, so 8.0 becomes
            // "8" and 10.5 stays "10.5".
            allSizes.add(d.toString().replace(".0", ""));
        }
        allSizes.addAll(otherSizes);

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(0);
        layoutManager.setFlexWrap(1);
        layoutManager.setJustifyContent(0);
        layoutManager.setAlignItems(0);
        sizeRecycler.setLayoutManager(layoutManager);

        // The same list serves as both size arguments; the adapter gets matchingSize as the
        // selection and inStockSizes as the enabled set.
        VariantSelectionListener callback = new VariantSelectionListener(this, model, sizeRecycler, 12);
        SizeAdapter adapter = new SizeAdapter(allSizes, allSizes, context, callback);

        adapter.setSelectedSize(matchingSize);
        adapter.setAvailableSizes(inStockSizes);

        // When the preselected size is in stock, selectedPosition moves to the index VariantFinder
        // finds for the selected colour name (null when no colour is set) and that size; a
        // negative result keeps the old index.
        if (matchingSize != null && inStockSizes.contains(matchingSize)) {
            List<BagItem> items = model.getItems();
            String colorName = selectedColor != null ? selectedColor.getName() : null;

            int index = VariantFinder.findIndex(colorName, matchingSize, items);
            if (index >= 0) {
                selectedPosition = index;
            }
        }

        sizeRecycler.setAdapter(adapter);
        // A single size hides the label; nothing here shows it again when there are more sizes.
        if (allSizes.size() == 1) {
            sizeLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Binds one card. Listeners are attached first for every type, then non-product types get one
     * picture and return. For "collectionSlider" and "productsSlider" the card is reset and filled
     * section by section, each in its own try: the first three sections and the last show an error
     * toast on failure, the first three also stop the bind, and the rest fail silently.
     * selectedPos, the variant shown, is the saved index for this position, else the first
     * available variant, else 0.
     */
    public void bindSliderItem(SliderViewHolder holder, int position) {
        Context context = this.context;

        holder.item = (BannerItem) this.items.get(position);
        TextView colorCountView = holder.colorCountView;
        View actionView = holder.actionView;
        RecyclerView colorRecycler = holder.colorRecycler;
        Button secondButton = holder.secondButton;
        Button firstButton = holder.firstButton;
        RecyclerView thumbnailRecycler = holder.thumbnailRecycler;
        RecyclerView swatchRecycler = holder.swatchRecycler;
        TextView strikePriceView = holder.strikePriceView;
        TextView priceView = holder.priceView;
        TextView colorLabel = holder.colorLabel;
        ImageView colorSwatch = holder.colorSwatch;
        ImageView productImage = holder.productImage;
        RecyclerView variantRecycler = holder.variantRecycler;
        View root = holder.root;

        // Default click on the whole card; the InfluencerProductVideos branch below replaces it.
        root.setOnClickListener(new ClickHandler(11, this, holder));

        String type = this.sliderType;

        if (type.equals("carousel")) {
            productImage.setOnClickListener(new SliderClickListener(this, holder, 0));
        }

        if (type.equalsIgnoreCase("InfluencerProductVideos")) {
            ColorItemClickListener videoClick = new ColorItemClickListener(position, 2, this);
            root.setOnClickListener(videoClick);
            if (productImage != null) {
                productImage.setOnClickListener(videoClick);
            }
        }

        if (type.equals("carouselWithButtons")) {
            try {
                // Button texts come from the first two sub-items; with fewer than two entries,
                // get(1) throws into the empty catch and the second button keeps its inflated
                // state, while both click listeners are still attached.
                if (holder.item.getItems() != null) {
                    if (holder.item.getItems().get(0) != null) {
                        if (holder.item.getItems().get(0).getText() != null && !holder.item.getItems().get(0).getText().isEmpty()) {
                            firstButton.setVisibility(View.VISIBLE);
                            firstButton.setText(holder.item.getItems().get(0).getText());
                        }
                    }
                    if (holder.item.getItems().get(1) != null) {
                        if (holder.item.getItems().get(1).getText() != null && !holder.item.getItems().get(1).getText().isEmpty()) {
                            secondButton.setVisibility(View.VISIBLE);
                            secondButton.setText(holder.item.getItems().get(1).getText());
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            firstButton.setOnClickListener(new SliderClickListener(this, holder, 1));
            secondButton.setOnClickListener(new SliderClickListener(this, holder, 2));
        }

        ArrayList<ColorCatalog.ColorItem> colorItemsList;
        ArrayList<String> colorNamesList;
        List productColors;
        try {
            // Every type other than the two product sliders stops once its picture is set, so none
            // of the product fields below are touched for it.
            if (!type.equals("collectionSlider") && !type.equals("productsSlider")) {
                String bannerUrl = holder.item.getImageUrl();
                String productImageUrl = null;
                // The first image of the first variant of the first product is kept as a fallback
                // picture for the banner.
                if (holder.item.getProducts() != null && !holder.item.getProducts().isEmpty()) {
                    ProductModel firstProduct = holder.item.getProducts().get(0);
                    if (firstProduct.getItems() != null && !firstProduct.getItems().isEmpty()) {
                        BagItem firstVariant = firstProduct.getItems().get(0);
                        if (firstVariant.getImages() != null && !firstVariant.getImages().isEmpty()) {
                            productImageUrl = firstVariant.getImages().get(0).getUrl();
                        }
                    }
                }

                if (bannerUrl != null && bannerUrl.contains(".mp4")) {
                    // Video banners show a frame one second in
                    com.bumptech.glide.request.BaseRequestOptions videoRequest = com.bumptech.glide.Glide.with(context).asBitmap().load(bannerUrl);
                    com.bumptech.glide.RequestBuilder frameRequest = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) videoRequest.set(com.bumptech.glide.load.resource.bitmap.VideoDecoder.TARGET_FRAME, 1000000L)).centerCrop();
                    // If the video frame cannot be loaded, Glide loads the fallback product
                    // picture instead.
                    if (productImageUrl != null) {
                        frameRequest = frameRequest.error((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).asBitmap().load(productImageUrl).centerCrop());
                    }
                    frameRequest.into(productImage);
                } else if (bannerUrl != null && !bannerUrl.isEmpty()) {
                    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(bannerUrl).centerCrop()).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(productImage);
                } else if (productImageUrl != null) {
                    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(productImageUrl).centerCrop()).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(productImage);
                }
                // With neither a banner URL nor a product picture no load starts, so a recycled
                // image view keeps whatever it showed before.
                return;
            }
            // Overwrites the shared product, so later helpers such as the filter checks and
            // setupSizeSelector act on this card's product.
            product = holder.item.getProduct();
            // Holders are recycled, so every optional view is reset here and the sections below
            // turn back on the ones they need.
            strikePriceView.setVisibility(View.GONE);
            holder.subtitleView.setVisibility(View.GONE);
            colorLabel.setVisibility(View.INVISIBLE);
            colorSwatch.setVisibility(View.INVISIBLE);
            holder.badgeView.setVisibility(View.GONE);
            holder.sizeLabelView.setVisibility(View.GONE);
            holder.tagView.setVisibility(View.GONE);
            variantRecycler.setVisibility(View.GONE);
            holder.stockView.setVisibility(View.GONE);
            swatchRecycler.setVisibility(View.GONE);
            thumbnailRecycler.setVisibility(View.GONE);
            colorItemsList = new ArrayList<>();
            new ArrayList<>();
            colorNamesList = new ArrayList<>();
            // A non-empty product colour list supplies the swatch names directly; otherwise they
            // come from the COLOR spec values.
            productColors = holder.item.getProduct().getColors();
        } catch (Exception e) {
            ToastHelper.make(R.style.mytoast_error, context, e.getMessage());
            return;
        }

        SessionManager session = store;
        try {
            if (productColors == null || holder.item.getProduct().getColors().isEmpty()) {
                if (holder.item.getProduct().getSkuSpecifications() != null && !holder.item.getProduct().getSkuSpecifications().isEmpty()) {
                    for (SkuSpecification spec : holder.item.getProduct().getSkuSpecifications()) {
                        // Spec names are compared uppercased, while catalog and option names are
                        // compared exactly, with "Metálico" written as "Metalico"; swatches follow
                        // option order and no catalog entry is added twice.
                        if (spec.getField().getName().toUpperCase().equals("COLOR")) {
                            for (SpecValue opt : spec.getValues()) {
                                for (ColorCatalog.ColorItem colorItem : (List<ColorCatalog.ColorItem>) session.colors) {
                                    String name = colorItem.getName().equalsIgnoreCase("Metálico") ?
                                            colorItem.getName().replace("Metálico", "Metalico") : colorItem.getName();
                                    if (name.equals(opt.getName()) && !colorItemsList.contains(colorItem)) {
                                        colorItemsList.add(colorItem);
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                for (String colorStr : holder.item.getProduct().getColors()) {
                    for (ColorCatalog.ColorItem colorItem : (List<ColorCatalog.ColorItem>) session.colors) {
                        String name = colorItem.getName().equalsIgnoreCase("Metálico") ?
                                colorItem.getName().replace("Metálico", "Metalico") : colorItem.getName();
                        if (name.equals(colorStr) && !colorItemsList.contains(colorItem)) {
                            colorItemsList.add(colorItem);
                        }
                    }
                }
            }
        } catch (Exception e) {
            ToastHelper.make(R.style.mytoast_error, context, e.getMessage());
            return;
        }

        int selectedPos = 0;
        try {
            if (colorItemsList.size() > 0) {
                colorRecycler.setVisibility(View.VISIBLE);
                ColorSelectionListener colorListener = colorSelectionListener;
                // This three-argument adapter reports taps to the shared colorSelectionListener.
                colorAdapter = new ColorAdapter(colorItemsList, context, colorListener);
                colorRecycler.setAdapter(colorAdapter);
            } else {
                colorRecycler.setVisibility(View.INVISIBLE);
            }

            // First available variant, or the first variant when none is available
            boolean availableFound = false;
            // Trace: availability [no, yes, yes] gives 1, while all sold out leaves the counter
            // equal to the item count, so it goes back to 0; an empty list gives 0. An item with
            // no sellers throws and ends the bind with a toast.
            for (BagItem item : product.getItems()) {
                if (item.getSellers().get(0).getOffer().isAvailable()) {
                    availableFound = true;
                    break;
                }
                selectedPos++;
            }
            if (!availableFound) {
                selectedPos = 0;
            }

            // A saved index replaces the computed one only when it is below the item count; a null
            // saved value fails unboxing and ends the bind with a toast.
            if (selectedSizeByPosition.containsKey(position)) {
                Integer savedPos = selectedSizeByPosition.get(position);
                if (savedPos < product.getItems().size()) {
                    selectedPos = savedPos;
                }
            }

            // The colour items are shared with other cards, so each starts unselected here.
            for (ColorCatalog.ColorItem colorItem : colorItemsList) {
                colorItem.selected = Boolean.FALSE;
                colorNamesList.add(colorItem.getName().equalsIgnoreCase("Metálico") ? "Metalico" : colorItem.getName());
            }
            // The swatch whose name matches the chosen variant's first colour, ignoring case, is
            // flagged; names and swatches share indexes because both lists are built in the same
            // loop.
            if (!colorNamesList.isEmpty() && selectedPos < product.getItems().size()) {
                BagItem selectedItem = product.getItems().get(selectedPos);
                if (selectedItem.getColors() != null && !selectedItem.getColors().isEmpty()) {
                    String itemColor = selectedItem.getColors().get(0);
                    for (int i = 0; i < colorNamesList.size(); i++) {
                        if (colorNamesList.get(i).equalsIgnoreCase(itemColor)) {
                            colorItemsList.get(i).selected = Boolean.TRUE;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            ToastHelper.make(R.style.mytoast_error, context, e.getMessage());
            return;
        }

        try {
            // Favourite state comes from the wishlist by banner item id, and the button is set in
            // both cases so a recycled holder does not keep an old state.
            boolean favorite = store.wishlist.isFavorite(holder.item.getId());
            View favBtn = holder.favoriteButton;
            if (favorite) {
                try {
                    favBtn.setSelected(true);
                } catch (Exception ignored) {
                }
            } else {
                try {
                    favBtn.setSelected(false);
                } catch (Exception ignored) {
                }
            }
        } catch (Exception ignored) {
        }

        try {
            // First price text, without colour; the price block further down writes it again with
            // colour and the strike price.
            priceView.setText("$" + formatPrice(product.getItems().get(selectedPos).getSellers().get(0).getOffer().getPrice().toString()));
        } catch (Exception ignored) {
        }

        // Walks store.highlights and keeps those whose id, as text, is a key in the product's
        // cluster highlights. A card without a style shows the thumbnail strip, the first card
        // styled "marco", "texto" or "text" becomes the label card, and any other style goes to
        // the tag strip.
        try {
            ArrayList<ProductCluster> matchedCards = new ArrayList<>();
            Boolean firstMatchFound = Boolean.FALSE;
            ProductCluster firstMatch = null;
            for (ProductCluster card : (List<ProductCluster>) store.highlights) {
                if (!holder.item.getProduct().getClusterHighlights().containsKey(card.getId() + "")) {
                    continue;
                }
                if (card.getStyle() == null) {
                    thumbnailRecycler.setVisibility(View.VISIBLE);
                    // The strip data is rebuilt into filteredVariants for every style-less card,
                    // and the thumbnail adapter is replaced each time.
                    filterVariantsWithStock((List<ProductCluster>) store.highlights);
                    thumbnailRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    thumbnailAdapter = new RecyclerAdapter(filteredVariants, context, Boolean.FALSE, 0);
                    thumbnailRecycler.setAdapter(thumbnailAdapter);
                    thumbnailAdapter.notifyDataSetChanged();
                } else if (card.getStyle().getType().equals("marco") || card.getStyle().getType().equals("texto")
                        || card.getStyle().getType().equals("text")) {
                    if (!firstMatchFound) {
                        firstMatchFound = Boolean.TRUE;
                        firstMatch = card;
                    }
                } else {
                    // Reads the variant at selectedPos from holder.item.getVariants(); a null or
                    // shorter list throws and silently ends the whole highlight block.
                    List<BagItem> variants = holder.item.getVariants();
                    Number sellingPrice = variants.get(selectedPos).getSellers().get(0).getOffer().getPrice();
                    // "New" cards are skipped for discounted variants
                    if (!sellingPrice.equals(variants.get(selectedPos).getSellers().get(0).getOffer().getListPrice())
                            && card.getStyle().getText().equalsIgnoreCase(context.getString(R.string.txt_new))) {
                        continue;
                    }
                    matchedCards.add(card);
                }
            }
            if (firstMatchFound && firstMatch != null) {
                // The style's opacity is inserted after "#" to form an ARGB string: value
                // "#FF0000" with opacity "80" gives "#80FF0000" for Color.parseColor.
                String colorHex = firstMatch.getStyle().getValue().replace("#", "#" + firstMatch.getStyle().getOpacity());
                if (firstMatch.getStyle().getText() != null) {
                    colorLabel.setText(firstMatch.getStyle().getText());
                } else {
                    colorLabel.setText(firstMatch.getName());
                }
                // Format "hex" colours the swatch background and the label text; any other format
                // treats the value as an image URL for the swatch, with a white placeholder.
                if (firstMatch.getStyle().getFormat().equals("hex")) {
                    colorSwatch.setBackgroundColor(Color.parseColor(colorHex));
                    colorLabel.setTextColor(Color.parseColor(colorHex));
                    colorLabel.setVisibility(View.VISIBLE);
                    colorSwatch.setVisibility(View.VISIBLE);
                } else {
                    ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(firstMatch.getStyle().getValue()).fitCenter()).placeholder(R.color.white))
                            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(colorSwatch);
                }
                if (!matchedCards.isEmpty()) {
                    variantRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    variantAdapter = new ClusterTagAdapter(matchedCards);
                    variantRecycler.setAdapter(variantAdapter);
                    variantAdapter.notifyDataSetChanged();
                    variantRecycler.setVisibility(View.VISIBLE);
                    colorSwatch.setVisibility(View.VISIBLE);
                }
            }
            // The swatch is made visible whether or not a label card exists; when tag cards exist,
            // the tag strip is shown and the label is hidden again.
            colorSwatch.setVisibility(View.VISIBLE);
            if (!matchedCards.isEmpty()) {
                variantRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                variantAdapter = new ClusterTagAdapter(matchedCards);
                variantRecycler.setAdapter(variantAdapter);
                variantAdapter.notifyDataSetChanged();
                variantRecycler.setVisibility(View.VISIBLE);
                colorLabel.setVisibility(View.INVISIBLE);
            }
        } catch (Exception ignored) {
        }

        try {
            // exclusiveAdded turns true once a non-cumulative promotion applies, and after that
            // only cumulative promotions are tested.
            Boolean exclusiveAdded = Boolean.FALSE;
            List<ProductCluster.Promotion> matchedConfigs = new ArrayList<>();
            for (ProductCluster.Promotion config : (List<ProductCluster.Promotion>) store.promotions) {
                // filterConfig is assigned before the skip checks, so even a skipped promotion
                // becomes the value the helpers would read.
                filterConfig = config;
                // Once a non-pinned config applies, other non-pinned configs are skipped
                if (!config.isCumulative() && exclusiveAdded) {
                    continue;
                }
                Boolean expired = Boolean.FALSE;
                try {
                    // If parsing or the range check throws, expired stays false, and the promotion
                    // is then judged only by its active and visible flags.
                    Date startDate = InputValidator.parseDate(config.getStartDate());
                    Date endDate = InputValidator.parseDate(config.getEndDate());
                    if (!InputValidator.isBetween(startDate, endDate, new Date())) {
                        expired = Boolean.TRUE;
                    }
                } catch (Exception ignored) {
                }
                if (!config.isActive() || !config.isVisible() || expired) {
                    continue;
                }
                // Fresh lists for each promotion; each is filled in its own try, so a failure
                // leaves that list empty or partly filled without affecting the others.
                tagFilterIds = new ArrayList<>();
                colorFilterIds = new ArrayList<>();
                variantFilterIds = new ArrayList<>();
                sizeFilterIds = new ArrayList<>();
                materialFilterIds = new ArrayList<>();
                try {
                    if (config.getCollections() != null && !config.getCollections().isEmpty()) {
                        for (ProductCluster.Reference entry : config.getCollections()) {
                            if (entry.getId() != null) {
                                tagFilterIds.add(entry.getId());
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                try {
                    if (config.getBrands() != null && !config.getBrands().isEmpty()) {
                        for (ProductCluster.Reference entry : config.getBrands()) {
                            if (entry.getId() != null) {
                                colorFilterIds.add(entry.getId());
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                try {
                    if (config.getCategories() != null && !config.getCategories().isEmpty()) {
                        for (ProductCluster.Reference entry : config.getCategories()) {
                            if (entry.getId() != null) {
                                sizeFilterIds.add(entry.getId());
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                try {
                    if (config.getSkus() != null && !config.getSkus().isEmpty()) {
                        for (ProductCluster.Reference entry : config.getSkus()) {
                            if (entry.getId() != null) {
                                variantFilterIds.add(entry.getId());
                            }
                        }
                        // Extra skus are read only when the main sku list is non-empty; a null
                        // extra list throws after the main skus were added.
                        for (ProductCluster.Reference entry : config.getExtraSkus()) {
                            if (entry.getId() != null) {
                                variantFilterIds.add(entry.getId());
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                try {
                    if (config.getProducts() != null && !config.getProducts().isEmpty()) {
                        for (ProductCluster.Reference entry : config.getProducts()) {
                            if (entry.getId() != null) {
                                materialFilterIds.add(entry.getId());
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                // Non-cumulative promotions that apply are put at the front of matchedConfigs, and
                // cumulative ones are added at the end.
                if (hasAnyVisibleFilter()) {
                    if (!config.isCumulative()) {
                        exclusiveAdded = Boolean.TRUE;
                        matchedConfigs.add(0, config);
                        continue;
                    }
                    matchedConfigs.add(config);
                }
            }

            // Teasers of the chosen variant's first offer are copied into a new list; a null
            // teaser list throws in the copy and skips both the teaser strip and the action view.
            ArrayList promotions = new ArrayList<>(holder.item.getProduct().getItems().get(selectedPos)
                    .getSellers().get(0).getOffer().getTeasers());
            if (!promotions.isEmpty()) {
                swatchRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                swatchRecycler.setAdapter(new PromotionTagAdapter(promotions, context, Boolean.FALSE));
                swatchRecycler.setVisibility(View.VISIBLE);
            } else {
                swatchRecycler.setVisibility(View.GONE);
            }
            if (actionView != null) {
                actionView.setVisibility(View.VISIBLE);
                String selectedColorName;
                BagItem selectedItem;
                if (holder.item.getProduct().getItems() != null
                        && selectedPos < holder.item.getProduct().getItems().size()
                        && (selectedItem = holder.item.getProduct().getItems().get(selectedPos)).getColors() != null
                        && !selectedItem.getColors().isEmpty()) {
                    selectedColorName = selectedItem.getColors().get(0);
                } else {
                    selectedColorName = null;
                }
                String savedColor = selectedColorByPosition.get(position);
                // The action listener gets the position, the chosen variant's first colour (null
                // when it has none or selectedPos is out of range) and the holder.
                actionView.setOnClickListener(new ItemActionClickListener(this, position, selectedColorName, holder, 0));
            }
        } catch (Exception ignored) {
        }

        try {
            // Price and list price are compared with equals on the boxed values; equal shows the
            // plain price, otherwise the list price is struck through beside a red price.
            if (product.getItems().get(selectedPos).getSellers().get(0).getOffer().getPrice()
                    .equals(product.getItems().get(selectedPos).getSellers().get(0).getOffer().getListPrice())) {
                priceView.setText("$" + formatPrice(product.getItems().get(selectedPos).getSellers().get(0).getOffer().getPrice() + ""));
                priceView.setTextColor(context.getResources().getColor(R.color.textLabelColor));
            } else {
                strikePriceView.setVisibility(View.VISIBLE);
                strikePriceView.setText("$" + formatPrice(product.getItems().get(selectedPos).getSellers().get(0).getOffer().getListPrice() + ""));
                strikePriceView.setPaintFlags(strikePriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                priceView.setText("$" + formatPrice(product.getItems().get(selectedPos).getSellers().get(0).getOffer().getPrice() + ""));
                priceView.setTextColor(context.getResources().getColor(R.color.red));
            }
        } catch (Exception ignored) {
        }

        try {
            holder.productNameView.setText(product.getProductName());
            if (product.getColors() != null && !product.getColors().isEmpty()) {
                // The colour count text is the size of the product colour list, so 3 gives "3
                // color", while a null or empty list shows "1 color".
                colorCountView.setText(product.getColors().size() + " color");
            } else {
                colorCountView.setText("1 color");
            }
            // The card picture is the chosen variant's first image; a missing image or a failed
            // cast shows an error toast.
            List images = product.getItems().get(selectedPos).getImages();
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(((ProductImage) images.get(0)).getUrl()).centerCrop()).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(productImage);
        } catch (Exception e) {
            ToastHelper.make(R.style.mytoast_error, context, e.getMessage());
        }
    }

    /**
     * Rebuilds the colour swatches and the size selector and writes the detail prices. With a
     * selectedColor only visible COLOR groups go to setupColorSizeList, without one every visible
     * spec group does, and a later call that gets past its checks replaces the adapters of an
     * earlier one. Prices use selectedVariantIndex, not selectedPosition, and setupSizeSelector
     * runs once more at the end on the sizeRecycler field.
     */
    public void refreshSelectedVariant(RecyclerView sizeRecycler) {
        if (selectedColor != null) {
            for (SkuSpecification specGroup : product.getSkuSpecifications()) {
                if (StringUtil.isSpecNamed(specGroup, "COLOR") && specGroup.getField().isVisible()) {
                    setupColorSizeList(specGroup.getValues(), sizeRecycler);
                }
                if (StringUtil.isSpecNamed(specGroup, "TALLA ROPA") || StringUtil.isSpecNamed(specGroup, "TALLA CALZADO") || StringUtil.isSpecNamed(specGroup, "TALLA")) {
                    specGroup.getField().isVisible();
                }
            }
        } else {
            for (SkuSpecification specGroup : product.getSkuSpecifications()) {
                if (specGroup.getField().isVisible()) {
                    setupColorSizeList(specGroup.getValues(), sizeRecycler);
                }
                if (StringUtil.isSpecNamed(specGroup, "TALLA ROPA") || StringUtil.isSpecNamed(specGroup, "TALLA CALZADO") || StringUtil.isSpecNamed(specGroup, "TALLA")) {
                    specGroup.getField().isVisible();
                }
            }
        }

        // A null price throws here because equals is called on it; equal values get the normal
        // colour and a hidden original price, otherwise a red price and a struck-through list
        // price, and both branches finish with setupSizeSelector.
        if (product.getItems().get(selectedVariantIndex).getSellers().get(0).getOffer().getPrice()
                .equals(product.getItems().get(selectedVariantIndex).getSellers().get(0).getOffer().getListPrice())) {
            StringUtil.applyTextColor(context, R.color.colorPrimaryDarkInverse, priceView);
            priceView.setText("$" + formatPrice(product.getItems().get(selectedVariantIndex).getSellers().get(0).getOffer().getPrice() + ""));
            originalPriceView.setVisibility(View.GONE);
            setupSizeSelector(product, this.sizeRecycler);
            return;
        }
        originalPriceView.setText("$" + formatPrice(product.getItems().get(selectedVariantIndex).getSellers().get(0).getOffer().getListPrice() + ""));
        originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        originalPriceView.setVisibility(View.VISIBLE);
        StringUtil.applyTextColor(context, R.color.colorPrimaryDarkInverse, originalPriceView);
        StringUtil.applyTextColor(context, R.color.red, priceView);
        priceView.setText("$" + formatPrice(product.getItems().get(selectedVariantIndex).getSellers().get(0).getOffer().getPrice() + ""));
        setupSizeSelector(product, this.sizeRecycler);
    }

    /**
     * Keeps the clusters that have a non-empty name and whose id, as text, is a key in product's
     * cluster highlights, in input order, and writes them into filteredVariants in place; no stock
     * value is read.
     */
    public void filterVariantsWithStock(List<ProductCluster> variants) {
        filteredVariants.clear();
        final List<ProductCluster> allowed = new ArrayList<>();
        for (ProductCluster variant : variants) {
            if (variant.getName() != null && !variant.getName().isEmpty()) {
                if (product.getClusterHighlights().containsKey("" + variant.getId())) {
                    allowed.add(variant);
                }
            }
        }
        filteredVariants.addAll(allowed);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates SliderViewHolder instances.
        bindSliderItem((SliderViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        String type = this.sliderType;
        int resLayout = R.layout.fragment_horizontal_product_slider;
        switch (type) {
            case "InfluencerProductVideos":
            case "carousel":
                String orient = this.orientation != null ? this.orientation : "portrait";
                if (!orient.equals("portrait")) {
                    view = EditTextUtils.inflate(parent, R.layout.fragment_horizontal_landscape_slider, parent, false);
                } else {
                    view = EditTextUtils.inflate(parent, R.layout.fragment_horizontal_portrait_slider, parent, false);
                }
                return new SliderViewHolder(this, view);
            case "carouselWithButtons":
                String orient2 = this.orientation;
                if (orient2 == null) {
                    orient2 = "portrait";
                }
                if (!orient2.equals("portrait")) {
                    view = EditTextUtils.inflate(parent, R.layout.fragment_horizontal_buttons_landscape_slider, parent, false);
                } else {
                    view = EditTextUtils.inflate(parent, R.layout.fragment_horizontal_buttons_portrait_slider, parent, false);
                }
                return new SliderViewHolder(this, view);
            default:
                view = EditTextUtils.inflate(parent, resLayout, parent, false);
                return new SliderViewHolder(this, view);
        }
    }
}
