/*
 * Shows a product search result grid. It turns free text, a query path, chosen filters, paging
 * bounds and a sort order into one query string, sends it through the app's store service, and
 * draws the answer in a two-column grid. fetchProducts builds requestUrl and enqueues the call,
 * and success, error and failure pick up the outcome by endpoint name to switch the list, counter
 * and empty-state views. Chosen filters live in the shared list
 * BaseActivity.analytics.selectedFilters, which is copied into selectedFilters for the chip row. A
 * page at offset zero replaces the list and later pages append to it. onCreateView must run before
 * readArguments or fetchProducts, since both use the views and adapters it creates.
 */
package com.cyvabex.app.Main.ui.search;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.grzegorzojdana.spacingitemdecoration.Spacing;
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.app.Main.ui.home.HomeBannerRoomDatabase;
import com.cyvabex.app.MyApplication;
import com.cyvabex.app.Products.ProductDetailActivity;
import com.cyvabex.app.Services.API.Models.HomePage.HomeBanner;
import com.cyvabex.ck.R;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ApiCall;
import unnamed.ApiCallUtil;
import unnamed.ApiCallback;
import unnamed.AppConfig;
import unnamed.AutoCompleteResponse;
import unnamed.BagItem;
import unnamed.BannerItem;
import unnamed.BannerObserver;
import unnamed.CategoryFacet;
import unnamed.ColorSelectionListener;
import unnamed.CommercialOffer;
import unnamed.EcommerceTracker;
import unnamed.EventTracker;
import unnamed.FilterClickListener;
import unnamed.FilterRemovalListener;
import unnamed.FilterValue;
import unnamed.AppFlags;
import unnamed.FragmentHolder;
import unnamed.ItemSelectionListener;
import unnamed.ListActionListener;
import unnamed.ListScrollListener;
import unnamed.ProgressDrawable;
import unnamed.InputValidator;
import unnamed.ProductAdapter;
import unnamed.ProductClickListener;
import unnamed.ProductModel;
import unnamed.ScrollRunnable;
import unnamed.SearchActionListener;
import unnamed.SearchClickListener;
import unnamed.SearchQuery;
import unnamed.SearchViewModel;
import unnamed.Seller;
import unnamed.SessionManager;
import unnamed.SortResultListener;
import unnamed.SpanSizeProvider;
import unnamed.SuggestionItem;
import unnamed.TextWatcherAdapter;
import unnamed.UserSession;
import unnamed.VtexStoreService;

import com.google.gson.JsonObject;

import okhttp3.Headers;
import retrofit2.Response;

/**
 * Implements ApiCallback so that search and autocomplete answers come back to success, error and
 * failure. It also implements the listener interfaces that the product adapter and the filter chip
 * adapter are given as `this`.
 */
public class SearchResultFragment extends Fragment implements ApiCallback, ItemSelectionListener, ColorSelectionListener, FilterRemovalListener, ProductClickListener, ListActionListener {
    /**
     * Given a LinearLayoutManager first, which onCreateView then replaces with gridLayoutManager.
     */
    public RecyclerView                 listRecycler;
    public NavigationActivity           navigationActivity;
    public SearchViewModel              viewModel;
    /**
     * Taken from BaseActivity.appState in onCreateView and used to show and hide the progress
     * indicator around each search.
     */
    public InputValidator               loader;
    public ProductAdapter               resultAdapter;
    /**
     * Rows handed to resultAdapter. Page one replaces its contents and later pages append to it.
     * isAvailable decides which products get in.
     */
    public final ArrayList              productList                 = new ArrayList<>();
    /**
     * Autocomplete terms. This same list backs autoCompleteAdapter (see onCreateView), so the two
     * are cleared and refilled together.
     */
    public final ArrayList              suggestionList              = new ArrayList<>();
    public TextView                     itemCountText;
    public TextView                     productPathText;
    public TextView                     totalItemText;
    public Button womenFilterButton;
    public Button menFilterButton;
    public Button kidsFilterButton;
    public LinearLayoutCompat           filtersLayout;
    public TextView notStockResultText;
    public TextView notStockBarCodeText;
    public ImageButton                  filtersButton;
    public ImageView                    backButton;
    public ProgressBar                  progressBar;
    /**
     * Free-text term. When it is non-empty, fetchProducts sends it as an upper-cased ft= parameter
     * and ignores queryText, otherText and collectionText.
     */
    public String                       productText                 = "";
    /**
     * Base query used only when both productText and queryText are empty. It is put in front of
     * the paging range.
     */
    public String                       otherText                   = "";
    /**
     * Filled only from the collection_text argument in onCreate and sent as an fq=H: parameter
     * when there is no free text or query path.
     */
    public String                       collectionText              = "";
    /**
     * Path or query string sent nearly as is, with the paging range added after it, when
     * productText is empty.
     */
    public String                       queryText                   = "";
    /**
     * Breadcrumb title. It also decides whether the gender filter buttons show and is the list
     * name sent to analytics.
     */
    public String                       pathTitle                   = "";
    /**
     * One-shot switch for a barcode search. fetchProducts sets it back to false as soon as it uses
     * it, so the next fetch is a normal search.
     */
    public boolean                      byFindSku                   = false;
    /**
     * Last query string sent. Banner matching, related-facet matching and null-result logging read
     * it after the call.
     */
    public String                       requestUrl                  = "";
    public RecyclerView                 filterRecycler;
    public FragmentHolder               filterAdapter;
    public final ArrayList              selectedFilters             = new ArrayList<>();
    public SessionManager               appSession;
    public ArrayAdapter                 autoCompleteAdapter;
    public ImageView                    qrIcon;
    public ImageView                    searchIcon;
    /**
     * Sent as _from and _to. Both reset to 0 and pageSize (9) for page one, so the first request
     * carries _from=0&_to=9.
     */
    public int                          offset                      = 0;
    public final int                    pageSize                    = 9;
    public int                          limit                       = pageSize;
    public final String                 screenName                  = "PLP";
    /**
     * Total result count as text, taken from the "resources" response header. It is replaced by
     * the list size once no more results remain, and hasMoreResults parses it as a number.
     */
    public String                       totalResults                = "";
    public LinearLayout                 emptyResultsLayout;
    public EcommerceTracker analyticsHelper;
    /**
     * Read from the "list" argument only on API level 33 and above, and stays an empty list
     * otherwise.
     */
    public List                         argumentList                = new ArrayList();
    /**
     * Set when leaving for a product page or the scanner, so that the next onResume only redraws
     * instead of reloading page one.
     */
    public boolean                      resumeRefresh               = false;
    public GridLayoutManager            gridLayoutManager           = null;
    /**
     * When true, extraQuery is added verbatim to the end of the built query, before the sort order
     * is pulled out and added back.
     */
    public boolean                      hasExtraQuery               = false;
    public String                       extraQuery                  = "";
    /**
     * Related category facets shown by resultAdapter. It is filled only when a session facet's URL
     * matches the current request.
     */
    public final ArrayList              relatedList                 = new ArrayList<>();
    public boolean                      loading                     = false;
    /**
     * Sort order always added last to the request as O=. A sort found in the built URL replaces it
     * unless sortFixed is set.
     */
    public String                       sortOrder                   = "OrderByReleaseDateDESC";
    public LinearLayout orderLayout;
    public AutoCompleteTextView searchEditText;
    /**
     * When true, an O= value already in the query string is removed but does not replace sortOrder
     * or the label.
     */
    public boolean                      sortFixed                   = false;
    public TextView                     orderText;
    public ImageView        columnsIcon;
    public final String initialQuery = null;
    public final String defaultQuery = "";
    public boolean                      pendingFlag                 = false;
    /**
     * Home banners read by updateBannerMatch to pick the banner shown above the results.
     */
    public List<HomeBanner>             banners                     = new ArrayList<>();

    /**
     * Cuts a query string or banner link down to its search terms so the two can be compared.
     * Example: "?_from=0&_to=9&ft=SHOES&O=OrderByPriceASC" is lower-cased, split on ? and &, loses
     * "", "_from=0", "_to=9" and "o=orderbypriceasc", and comes back as "ft=shoes". The query must
     * not be null, because trim is called on it.
     */
    public static String normalizeQuery(String query) {
        // Lower-casing comes first so that the upper-case O= sort parameter is caught by the "o="
        // check below.
        String q = query.trim().toLowerCase(Locale.US);
        try {
            // Turns percent escapes and '+' back into plain characters so that encoded and
            // unencoded links compare equal. If decoding fails, the lower-cased text is kept.
            q = URLDecoder.decode(q, "UTF-8");
        } catch (Exception e) {
            // Ignorar errores de decodificación
        }

        // Separar por & y ? y quedarnos con los términos de búsqueda
        String[] parts = q.split("[?&]");
        java.util.ArrayList<String> filtered = new java.util.ArrayList<>();

        for (String part : parts) {
            String p = part.trim();
            // Empty pieces come from a leading ? or from doubled separators.
            if (p.isEmpty()) continue;
            // Excluir parámetros de paginación, orden y filtros
            if (p.startsWith("o=")) continue;
            if (p.startsWith("specificationfilter")) continue;
            if (p.contains("specificationfilter")) continue;
            // Drops price range segments, which start with p:[ once lower-cased.
            if (p.startsWith("p:[")) continue;
            if (p.startsWith("_from=")) continue;
            if (p.startsWith("_to=")) continue;
            filtered.add(p);
        }

        // Si se filtró todo, intentar usar el path sin & ?
        if (filtered.isEmpty()) {
            q = q.replaceAll("[?&]", " ").trim();
            return q;
        }

        StringBuilder sb = new StringBuilder();
        for (String p : filtered) {
            // The kept terms are joined with & in their first order, so the same query always
            // gives the same string.
            if (sb.length() > 0) sb.append("&");
            sb.append(p);
        }
        return sb.toString();
    }

    /**
     * Counts a product as available when any of its items has a first seller whose offer has a
     * price with integer part above zero and is marked available. A price of 0.5 has integer part
     * 0, so it does not count. A product with no items, or whose items all lack sellers or offers,
     * returns false.
     */
    public static boolean isAvailable(ProductModel product) {
        if (product.getItems() != null) {
            for (BagItem item : (List<BagItem>) product.getItems()) {
                if (item != null && item.getSellers() != null && !item.getSellers().isEmpty()) {
                    // Only the first seller of each item is checked. Other sellers of the same
                    // item are never looked at.
                    CommercialOffer priceDetails = ((Seller) item.getSellers().get(0)).getOffer();
                    if (priceDetails != null && priceDetails.getPrice() != null) {
                        if (priceDetails.getPrice().intValue() > 0 && priceDetails.isAvailable()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void readArguments() {
        Bundle args = getArguments();

        if (args != null) {

            // productText is taken from the arguments only when it is empty, so a term typed or
            // scanned earlier is kept.
            if (this.productText.isEmpty())
                this.productText = args.getString("product_text", "");

            if (this.queryText.isEmpty())
                this.queryText = args.getString("query_text", "");

            String categoryText = args.getString("category_text", "");

            // otherText is always replaced, and becomes empty when the argument is missing.
            this.otherText = args.getString("other_text", "");
            String currentArgQuery = args.getString("query_text", "");
            // queryText always ends up as the argument's query_text, or an empty string when it is
            // missing, whatever it held before.
            this.queryText = currentArgQuery;

            if (this.initialQuery != null && this.defaultQuery.equals(currentArgQuery)) {
                this.queryText = this.initialQuery;
            }

            this.pathTitle = args.getString("path_title", "");
            this.byFindSku = args.getBoolean("isByFindSKU", false);
        }

        // The list is emptied and redrawn before the fetch, so old results don't stay on screen
        // while page one loads.
        this.productList.clear();
        this.resultAdapter.notifyDataSetChanged();
        this.offset = 0;
        this.limit = this.pageSize;

        // Puts a kept free-text term back into the search box.
        if (!this.productText.isEmpty())
            this.searchEditText.setText(this.productText);

        this.listRecycler.requestFocus();
        // Takes the shared filter list as the single source, so chips added elsewhere show here
        // and chips removed elsewhere disappear.
        List syncedFilters = BaseActivity.analytics.selectedFilters;
        this.offset = 0;
        this.limit = this.pageSize;
        this.selectedFilters.clear();
        this.selectedFilters.addAll(syncedFilters);
        this.filterAdapter.notifyDataSetChanged();

        fetchProducts();
    }

    /**
     * Builds requestUrl from the current state and enqueues the product search. The answer arrives
     * in success, error or failure under the endpoint name "getProductSearch". A barcode search
     * uses a fixed range of 0 to 18 with the scanned text as ft. Otherwise filters become path
     * segments with a map= list, fq= parameters and a price fq. Paging and the search text or
     * query base are added, and the sort order is pulled out and put back at the end.
     */
    public final void fetchProducts() {
        // Shows the progress indicator here. success, error and failure each hide it again, except
        // that error returns early on a 403 answer.
        this.loader.showLoading(getActivity(), progressBar);
        InputValidator.hideKeyboard(getActivity());

        VtexStoreService apiService = (VtexStoreService) AppConfig.getInstance().service;

        List<FilterValue> activeFilters = new ArrayList<>();

        ApiCall<List<ProductModel>> call;
        boolean hasBracketFilter = false;
        boolean hasIncludeSpecFilter = false;
        boolean hasPriceFilter = false;
        String path = "/";
        String bracketQuery = "";
        String includeSpecQuery = "";
        String priceRangeQuery = "";
        if (this.byFindSku) {
            // barCodeSearch records which kind of search ran, so that an empty answer shows the
            // barcode not-found text instead of the plain one.
            this.byFindSku = false;
            this.appSession.barCodeSearch = Boolean.TRUE;
            JsonObject params = new JsonObject();
            params.addProperty("barCode", this.productText);
            apiService.findProductsByBarCode("v1.2", this.appSession.token, "vtex", params);
            // Example: scanned text 7501 gives "?_from=0&_to=18&ft=7501". offset and limit are not
            // used on this path.
            this.requestUrl = "?_from=0&_to=18&ft=" + this.productText;
            call = apiService.searchProducts("v1.2", this.appSession.token, "vtex", new SearchQuery(this.requestUrl));

        } else {
            this.appSession.barCodeSearch = Boolean.FALSE;
            // Reads the shared list, not the selectedFilters copy.
            activeFilters = BaseActivity.analytics.selectedFilters;

            if (activeFilters != null && !activeFilters.isEmpty()) {
                // Sorts each filter by type. Type "P" is a price range, a type containing
                // "specificationFilter" becomes an fq parameter, and every other type becomes a
                // path segment. Example: filters {C, 12} and {B, 2000} build path "/12/2000/".
                for (FilterValue filter : activeFilters) {
                    if (filter.getType().equals("P")) {
                        hasPriceFilter = true;
                    } else if (filter.getType().contains("specificationFilter")) {
                        hasIncludeSpecFilter = true;
                    } else {
                        path = new StringBuilder(path).append(filter.getValue()).append("/").toString();
                        hasBracketFilter = true;

                    }
                }

                if (hasBracketFilter) {
                    // Removes the trailing slash: "/12/2000/" becomes "/12/2000".
                    path = path.substring(0, path.length() - 1);
                    String facet = "map=";
                    for (FilterValue f : activeFilters) {
                        if (!f.getType().contains("specificationFilter") && !f.getType().equals("P")) {
                            facet = new StringBuilder(facet).append(f.getType()).append(",").toString();
                        }
                    }
                    // The map list gives each path segment's type in the same order as the
                    // segments. Example: "map=C,B," becomes "map=C,B".
                    bracketQuery = facet.substring(0, facet.length() - 1);
                }

                for (FilterValue f : activeFilters) {
                    if (f.getType().contains("specificationFilter")) {
                        // Filters of the same specification type share one fq parameter. The first
                        // gives "&fq=specificationFilter_5:Red", and a second is inserted right
                        // after the colon, giving "&fq=specificationFilter_5:Blue,Red".
                        if (includeSpecQuery.contains(f.getType() + ":")) {
                            // Añadir el valor a la especificación ya presente en la consulta
                            int specIndex = includeSpecQuery.indexOf(f.getType() + ":");
                            int endIndex = specIndex + (f.getType() + ":").length();
                            // For values that start with "#", the filter's name is sent instead of
                            // its value.
                            if (f.getValue().startsWith("#")) {
                                includeSpecQuery = new StringBuilder(includeSpecQuery).insert(endIndex, f.getName() + ",").toString();
                            } else {
                                includeSpecQuery = new StringBuilder(includeSpecQuery).insert(endIndex, f.getValue() + ",").toString();
                            }
                        } else {
                            if (f.getValue().startsWith("#")) {
                                includeSpecQuery = includeSpecQuery + "&fq=" + f.getType() + ":" + f.getName();
                            } else {
                                includeSpecQuery = includeSpecQuery + "&fq=" + f.getType() + ":" + f.getValue();
                            }
                        }
                    }

                    // Only one price range is sent. With several type "P" filters, the last one in
                    // the list wins.
                    if (hasPriceFilter && f.getType().equals("P")) {
                        priceRangeQuery = f.getType() + ":" + f.getValue();
                    }

                }
            }

            // Example: page one gives "_from=0&_to=9".
            String rangeComponent = "_from=" + this.offset + "&_to=" + this.limit;
            if (this.productText.isEmpty()) {
                if (!this.queryText.isEmpty()) {

                    // Joins with & when the query path already has a query part and with ?
                    // otherwise. Example: "/mujer?fq=C:1" becomes "/mujer?fq=C:1&_from=0&_to=9".
                    if (this.queryText.contains("?")) {
                        rangeComponent = this.queryText + "&" + rangeComponent;
                    } else {
                        rangeComponent = this.queryText + "?" + rangeComponent;
                    }
                } else {

                    if (!this.productText.isEmpty()) {
                        rangeComponent = rangeComponent + "&ft=" + this.productText.toUpperCase();
                    }

                    if (!this.otherText.isEmpty()) {

                        if (this.otherText.contains("?")) {
                            rangeComponent = this.otherText + "&" + rangeComponent;
                        } else {
                            rangeComponent = this.otherText + "?" + rangeComponent;
                        }
                    }

                    if (!this.collectionText.isEmpty()) {
                        rangeComponent = rangeComponent + "&fq=H:" + this.collectionText;
                    }
                }
            } else {
                // Example: term "shoes" on page one gives "_from=0&_to=9&ft=SHOES".
                rangeComponent = rangeComponent + "&ft=" + this.productText.toUpperCase();
            }

            rangeComponent.replace("?", "&");

            if (hasBracketFilter) {
                // With path filters, all ? marks in the built part are removed and the part goes
                // after the path and map list. Example: "/12/2000?map=C,B&_from=0&_to=9&ft=SHOES".
                rangeComponent = path + "?" + bracketQuery + "&" + rangeComponent.replace("?", "");
            } else {
                rangeComponent = "?" + rangeComponent;
            }

            if (hasIncludeSpecFilter) {
                rangeComponent = rangeComponent + includeSpecQuery;
            }

            if (hasPriceFilter) {
                rangeComponent = rangeComponent + "&fq=" + priceRangeQuery;
            }

            if (this.hasExtraQuery) {
                rangeComponent = new StringBuilder(rangeComponent).append(this.extraQuery).toString();
            }

            if (rangeComponent.contains("??")) {
                rangeComponent = rangeComponent.replace("??", "?");
            }

            // Quitar el orden de la URL; se vuelve a añadir al final con el orden vigente
            String extractedSort = null;
            String extractedValue = null;
            // Matches only an upper-case O parameter, with the ? or & before it, and find takes
            // only the first one.
            String sortRegex = "[?&]O=([^&]*)";
            Matcher matcher = Pattern.compile(sortRegex).matcher(rangeComponent);

            if (matcher.find()) {
                extractedValue = matcher.group(1);

                // Removing the match also removes its separator. Example:
                // "?O=OrderByPriceASC&_from=0" leaves "&_from=0", which the next step turns into
                // "?_from=0".
                rangeComponent = rangeComponent.substring(0, matcher.start()) + rangeComponent.substring(matcher.end());

                if (rangeComponent.startsWith("&")) {
                    rangeComponent = "?" + rangeComponent.substring(1);
                }
            }

            // A sort already in the query string is adopted and its label is shown. An unknown
            // sort value still becomes sortOrder but leaves the label as it was.
            if (!this.sortFixed && extractedValue != null && !extractedValue.isEmpty()) {
                this.sortOrder = extractedValue;

                switch (extractedValue) {
                    case "OrderByNameASC":
                        extractedSort = "Nombre ascendente";
                        break;
                    case "OrderByPriceASC":
                        extractedSort = "Precio más bajo";
                        break;
                    case "OrderByBestDiscountDESC":
                        extractedSort = "Descuentos";
                        break;
                    case "OrderByTopSaleDESC":
                        extractedSort = "Ventas";
                        break;
                    case "OrderByScoreDESC":
                        extractedSort = "Relevancia";
                        break;
                    case "OrderByPriceDESC":
                        extractedSort = "Precio más alto";
                        break;
                    case "OrderByNameDESC":
                        extractedSort = "Nombre descendente";
                        break;
                    case "OrderByReleaseDateDESC":
                        extractedSort = "Más reciente";
                        break;
                    default:
                        break;
                }
                if (extractedSort != null && this.orderText != null) {
                    this.orderText.setText(extractedSort);
                }
            }

            // The sort is always added last, so exactly one O= goes out. Example:
            // "?_from=0&_to=9&ft=SHOES&O=OrderByReleaseDateDESC".
            if (this.sortOrder != null && !this.sortOrder.isEmpty()) {

                if (rangeComponent.contains("?")) {
                    rangeComponent = rangeComponent + "&O=" + this.sortOrder;
                } else {
                    rangeComponent = rangeComponent + "?O=" + this.sortOrder;
                }
            }

            // Stored before the call, because updateBannerMatch, the facet match in success and
            // the null-result log all read it.
            this.requestUrl = rangeComponent;

            call = apiService.searchProducts("v1.2", this.appSession.token, "vtex", new SearchQuery(this.requestUrl));
        }

        // The banner is matched against the new query before the answer arrives, so it changes
        // together with the request.
        this.updateBannerMatch();

        Context context = getContext();
        ApiCallUtil.enqueue(call, "mainAPI", "getProductSearch", this);
    }

    /**
     * Starts a fresh text search from page one. The term becomes productText, queryText and
     * pathTitle, so fetchProducts takes the ft= branch and the breadcrumb shows the term. A term
     * ending in an apostrophe has every apostrophe removed, so "kid's'" becomes "kids".
     */
    public final void newSearch(String newQuery) {
        offset = 0;
        limit = pageSize;

        if (newQuery != null && newQuery.endsWith("'")) {
            newQuery = newQuery.replace("'", "");
        }

        productList.clear();
        productText = (newQuery != null) ? newQuery : "";
        queryText = (newQuery != null) ? newQuery : "";
        pathTitle = (newQuery != null) ? newQuery : "";
        // Cleared so that nothing reads the previous query string before fetchProducts sets the
        // new one.
        requestUrl = "";

        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }

        productText = newQuery;

        fetchProducts();
    }

    /**
     * Picks the first banner item whose link matches the current search and gives it to
     * resultAdapter. The adapter gets null when nothing matches or there are no banners, and it is
     * redrawn either way.
     */
    public final void updateBannerMatch() {
        if (this.resultAdapter == null) {
            return;
        }

        BannerItem matched = null;

        if (this.banners != null && !this.banners.isEmpty()) {
            // The search key is the first non-blank value among requestUrl, queryText,
            // productText, pathTitle and the search box text. After a fetch this is requestUrl.
            String currentSearchKey = (this.requestUrl != null && !this.requestUrl.trim().isEmpty()) ?
                    this.requestUrl.trim() :
                    (this.queryText != null && !this.queryText.trim().isEmpty() ?
                            this.queryText.trim() :
                            (this.productText != null && !this.productText.trim().isEmpty() ?
                                    this.productText.trim() :
                                    (this.pathTitle != null && !this.pathTitle.trim().isEmpty() ?
                                            this.pathTitle.trim() :
                                            (this.searchEditText != null && this.searchEditText.getText() != null &&
                                                    !this.searchEditText.getText().toString().trim().isEmpty() ?
                                                    this.searchEditText.getText().toString().trim() : ""))));

            if (!currentSearchKey.isEmpty()) {
                for (HomeBanner parent : this.banners) {
                    if (parent == null || parent.getItems() == null) {
                        continue;
                    }
                    for (BannerItem item : parent.getItems()) {
                        if (item != null) {

                            String tre = item.getImageUrl();
                            String tr = item.getUrl();

                            // Items without an image or a link can't be shown or matched, so they
                            // are skipped.
                            if (tre == null || tre.trim().isEmpty()) continue;
                            if (tr == null || tr.trim().isEmpty()) continue;

                            // Matches when one normalized string contains the other. Example: the
                            // key "?_from=0&_to=9&ft=SHOES&O=OrderByScoreDESC" becomes "ft=shoes",
                            // the link "/search?ft=shoes" becomes "/search&ft=shoes", and the
                            // second contains the first.
                            String normalizedCurrentKey = normalizeQuery(currentSearchKey);
                            String normalizedBannerKey = normalizeQuery(tr);

                            if (normalizedCurrentKey.isEmpty() || normalizedBannerKey.isEmpty()) continue;

                            boolean isMutualContainment = normalizedCurrentKey.equals(normalizedBannerKey) ||
                                    normalizedCurrentKey.contains(normalizedBannerKey) ||
                                    normalizedBannerKey.contains(normalizedCurrentKey);

                            boolean isLooseMatch = false;
                            if (!isMutualContainment) {
                                // Fallback on the raw strings, with ?, &, _, - and = turned into
                                // spaces and the text lower-cased. This lets links whose terms
                                // normalizeQuery drops still match.
                                String loosePureCurrentName = currentSearchKey
                                        .replaceAll("[?&_\\-=]", " ")
                                        .toLowerCase(Locale.US)
                                        .trim();

                                String loosePureBannerName = tr
                                        .replaceAll("[?&_\\-=]", " ")
                                        .toLowerCase(Locale.US)
                                        .trim();

                                if (!loosePureBannerName.isEmpty()) {
                                    isLooseMatch = loosePureCurrentName.equals(loosePureBannerName) ||
                                            loosePureCurrentName.contains(loosePureBannerName) ||
                                            loosePureBannerName.contains(loosePureCurrentName);
                                }
                            }

                            if (isMutualContainment || isLooseMatch) {
                                matched = item;
                                break;
                            }
                        }
                    }
                    // Stops at the first parent that has a match, so banner order in the list
                    // decides which banner wins.
                    if (matched != null) {
                        break;
                    }
                }
            }
        }

        this.resultAdapter.banner = matched;
        this.resultAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the product page with its id. resumeRefresh keeps the loaded pages and filters when
     * the user comes back.
     */
    public final void onProductClick(ProductModel product) {
        Bundle bundle = new Bundle();
        bundle.putString("productId", product.getProductId());
        InputValidator.openActivity(this.navigationActivity, ProductDetailActivity.class, bundle);
        this.resumeRefresh = true;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void success(String operationId, String endpointName, Object object) {
        Response res = (Response) object;

        Object body = res.body();
        Headers headers = res.headers();

        if (endpointName.equals("getSearchAutoComplete")) {
            AutoCompleteResponse suggestionsResponse = (AutoCompleteResponse) body;
            ArrayList<String> rawStrings = new ArrayList<>();

            // Keeps only terms that are non-null and non-empty.
            for (SuggestionItem item : (List<SuggestionItem>) suggestionsResponse.getSuggestions()) {
                if (item.getTerm() != null && !item.getTerm().isEmpty()) {
                    rawStrings.add(item.getTerm());
                }
            }

            this.suggestionList.clear();
            this.autoCompleteAdapter.clear();

            this.suggestionList.addAll(rawStrings);

            this.autoCompleteAdapter.addAll(this.suggestionList);
            this.autoCompleteAdapter.notifyDataSetChanged();

        } else if (endpointName.equals("getProductSearch")) {

            // The loader is hidden before the body is read, so it also goes away on an empty
            // answer.
            InputValidator.hideLoader(getActivity(), progressBar);

            List<ProductModel> products = (List<ProductModel>) body;

            // With no "resources" header the counters are hidden, and totalResults keeps its
            // earlier value until the list-size replacement below.
            if (headers.get("resources") != null && !headers.get("resources").isEmpty()) {
                itemCountText.setVisibility(View.VISIBLE);
                totalItemText.setVisibility(View.VISIBLE);
                this.totalResults = headers.get("resources");
            } else {
                itemCountText.setVisibility(View.GONE);
                totalItemText.setVisibility(View.GONE);

            }

            if (!products.isEmpty()) {

                listRecycler.setVisibility(View.VISIBLE);

                // The breadcrumb is built from the shared view model's path text plus the first
                // product's first category, and only when no pathTitle was given.
                if (products.get(0).getCategories() != null && !products.get(0).getCategories().isEmpty()) {
                    if (this.pathTitle.isEmpty()) {
                        productPathText.setText((String) viewModel.pathText.getValue() + (String) products.get(0).getCategories().get(0));
                        if (MyApplication.initialized)
                            EventTracker.getInstance().trackCategory(pathTitle);
                    }
                }

                // Gender filter buttons are hidden while a term is in the search box. They are
                // also hidden when pathTitle is Kids, mujer or hombre, or has one of these as its
                // first or second segment. Example: "ofertas/hombre" hides them and "ofertas"
                // shows them.
                if (!this.searchEditText.getText().toString().isEmpty()) {
                    filtersLayout.setVisibility(View.GONE);
                } else {

                    if (pathTitle.equalsIgnoreCase("Kids") || pathTitle.equalsIgnoreCase("mujer") || pathTitle.equalsIgnoreCase("hombre")) {
                        filtersLayout.setVisibility(View.GONE);
                    } else if (pathTitle.split("/").length > 1) {
                        if (pathTitle.split("/")[0].equalsIgnoreCase("Hombre") || pathTitle.split("/")[0].equalsIgnoreCase("mujer") || pathTitle.split("/")[0].equalsIgnoreCase("kids")) {
                            filtersLayout.setVisibility(View.GONE);
                        } else if (pathTitle.split("/")[1].equalsIgnoreCase("Hombre") || pathTitle.split("/")[1].equalsIgnoreCase("mujer") || pathTitle.split("/")[1].equalsIgnoreCase("kids")) {
                            filtersLayout.setVisibility(View.GONE);
                        } else {
                            filtersLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        filtersLayout.setVisibility(View.VISIBLE);
                    }
                }

                // A later page: available products are added to the end, and the counter reads,
                // for example, "18 de 120".
                if (this.offset != 0) {
                    ArrayList<ProductModel> filteredProducts = new ArrayList<>();
                    for (ProductModel product : products) {
                        if (isAvailable(product)) {
                            filteredProducts.add(product);
                        }
                    }
                    this.productList.addAll(filteredProducts);

                    // On the last page the total becomes the listed count, because unavailable
                    // products were dropped. Example: 15 listed out of a header total of 17 shows
                    // "15 de 15".
                    if (!hasMoreResults()) {
                        this.totalResults = String.valueOf(this.productList.size());
                    }

                    itemCountText.setText(this.productList.size() + " de " + this.totalResults);

                    this.resultAdapter.notifyDataSetChanged();
                    if (this.gridLayoutManager != null) {
                        // Span indexes cached for the old item count are dropped, so the grid
                        // works out spans for the added rows.
                        this.gridLayoutManager.getSpanSizeLookup().invalidateSpanIndexCache();
                    }
                    listRecycler.requestLayout();

                    this.loading = false;

                    if (hasMoreResults()) {
                        // Scheduled 300 ms later, and only while results remain.
                        listRecycler.postDelayed(new ScrollRunnable(this, 0), 300);
                    }
                } else {
                    if (this.resultAdapter != null) {
                        // A new first page starts without the variant and color choices made on
                        // the earlier list.
                        this.resultAdapter.selectedVariants.clear();
                        this.resultAdapter.selectedColors.clear();
                    }
                    this.productList.clear();
                    this.relatedList.clear();
                    ArrayList<ProductModel> filteredProducts = new ArrayList<>();
                    for (ProductModel product : products) {
                        if (isAvailable(product)) {
                            filteredProducts.add(product);
                        }
                    }
                    this.productList.addAll(filteredProducts);

                    List<CategoryFacet> relatedCats = appSession.facets;

                    if (relatedCats != null && !relatedCats.isEmpty()) {

                        // Related facets are shown only when a session facet's URL, cut before
                        // "&O", equals requestUrl cut before "&_from". Example:
                        // "/12?map=C&_from=0&_to=9&O=X" and "/12?map=C&O=Y" both become
                        // "/12?map=C". All facets are added, and the matching facet's URL becomes
                        // the adapter's searchText.
                        for (int i = 0; this.appSession.facets.size() > i; i++) {

                            String[] parts = this.requestUrl.split("&_from");
                            if (((CategoryFacet) this.appSession.facets.get(i)).searchUrl.split("&O")[0].equals(parts[0])) {
                                this.relatedList.addAll(this.appSession.facets);
                                this.resultAdapter.searchText = ((CategoryFacet) this.appSession.facets.get(i)).searchUrl;
                                break;
                            }
                            this.relatedList.toString();
                        }
                    }

                    this.resultAdapter.notifyDataSetChanged();
                    if (this.gridLayoutManager != null) {
                        this.gridLayoutManager.getSpanSizeLookup().invalidateSpanIndexCache();
                    }
                    listRecycler.requestLayout();

                    this.loading = false;

                    if (hasMoreResults()) {
                        listRecycler.postDelayed(new ScrollRunnable(this, 0), 300);
                    }

                    // When no more results remain, including when the header was missing
                    // (hasMoreResults then returns false), totalResults becomes the list size.
                    // This keeps the parse below numeric in that case.
                    if (!hasMoreResults()) {
                        this.totalResults = String.valueOf(this.productList.size());
                    }

                    int size = this.productList.size();
                    String total = this.totalResults;
                    // Double.parseDouble throws NumberFormatException if the header value is not a
                    // plain number.
                    double totalCount = Double.parseDouble(total);

                    emptyResultsLayout.setVisibility(View.GONE);
                    itemCountText.setText(size + " de " + total);

                    this.analyticsHelper.trackViewSearchResults(pathTitle, Boolean.FALSE, totalCount);

                    // Logs a Firebase view_item_list event only when queryText contains "?fq".
                    // Every product must have a category, an item, and a first seller whose offer
                    // has a price, because each is read without a check. Each entry gets quantity
                    // "1" and index "1".
                    if (queryText.contains("?fq")) {
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this.analyticsHelper.context);
                        Parcelable[] items = new Parcelable[products.size()];
                        for (int i = 0; products.size() > i; i++) {
                            ProductModel product = products.get(i);
                            Bundle itemBundle = new Bundle();
                            itemBundle.putString("item_id", product.getProductId());
                            itemBundle.putString("item_name", product.getProductName());
                            itemBundle.putString("item_category", (String) product.getCategories().get(0));
                            if (((BagItem) product.getItems().get(0)).getVariations() != null && ((BagItem) product.getItems().get(0)).getVariations().size() > 0) {
                                itemBundle.putString("item_variant", (String) ((BagItem) product.getItems().get(0)).getVariations().get(0));
                            }
                            itemBundle.putString("item_brand", product.getBrand());
                            itemBundle.putString("quantity", "1");
                            itemBundle.putDouble("price",
                                    ((Seller) ((BagItem) product.getItems().get(0)).getSellers().get(0)).getOffer().getPrice().doubleValue());
                            itemBundle.putString("index", "1");
                            items[i] = itemBundle;
                        }
                        Bundle listBundle = new Bundle();
                        listBundle.putString("item_list_name", pathTitle);
                        listBundle.putDouble("search_results", totalCount);
                        listBundle.putParcelableArray("items", items);
                        firebaseAnalytics.logEvent("view_item_list", listBundle);
                    }
                }

                if (!this.searchEditText.getText().toString().isEmpty()) {
                    if (MyApplication.initialized)
                        EventTracker.getInstance().trackSearch(this.searchEditText.getText().toString());

                    String searchTerm = this.searchEditText.getText().toString();
                    // type_ahead is true for terms of 20 characters or more.
                    boolean typeAhead = this.searchEditText.getText().length() >= 20;
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this.analyticsHelper.context);
                    Bundle searchBundle = new Bundle();
                    searchBundle.putString("search_term", searchTerm);
                    searchBundle.putBoolean("type_ahead", typeAhead);
                    firebaseAnalytics.logEvent("search", searchBundle);

                    this.analyticsHelper.trackViewSearchResults(this.searchEditText.getText().toString(), this.searchEditText.getText().length() >= 20, Double.parseDouble(String.valueOf(this.productList.size())));
                }
            } else {
                // With an empty answer, the empty state shows only when nothing is listed yet. An
                // empty later page keeps the results already shown.
                this.loading = false;
                if (this.productList.isEmpty()) {
                    // The offset 18 is the length of "?_from=0&_to=9&ft=", so
                    // "?_from=0&_to=9&ft=SHOES" logs "SHOES". A shorter requestUrl makes substring
                    // throw.
                    String searchTerm = this.requestUrl.substring(18);
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this.analyticsHelper.context);
                    Bundle nullBundle = new Bundle();
                    nullBundle.putString("search_term", searchTerm);
                    firebaseAnalytics.logEvent("null_results", nullBundle);

                    emptyResultsLayout.setVisibility(View.VISIBLE);
                    // Shows the barcode not-found text after a scan search and the plain not-found
                    // text after any other search.
                    if (this.appSession.barCodeSearch) {
                        notStockResultText.setVisibility(View.GONE);
                        notStockBarCodeText.setVisibility(View.VISIBLE);
                    } else {
                        notStockResultText.setVisibility(View.VISIBLE);
                        notStockBarCodeText.setVisibility(View.GONE);
                    }
                    totalItemText.setVisibility(View.GONE);
                    itemCountText.setVisibility(View.GONE);
                    filtersLayout.setVisibility(View.GONE);

                    this.analyticsHelper.trackError("No se encontraron resultados a tu búsqueda", "Resultados de Busqueda");
                }
            }

            // Closes the keyboard after every product search answer, as long as the fragment is
            // still attached.
            if (getContext() != null) {

                InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                inputManager.hideSoftInputFromWindow(this.searchEditText.getWindowToken(), 0);
            }
        }

    }

    @Override
    public void error(String operationId, String endpointName, Object object, String message) {

        Response res = (Response) object;
        okhttp3.Response response = res.raw();

        if (response.code() == 403) return;

        if (endpointName.equals("getProductSearch")) {
            if (getActivity() != null) {
                InputValidator.hideLoader(getActivity(), progressBar);
                this.loading = false;

                // When the given object equals the empty string, the same search is sent again
                // with no change of state.
                if (object.equals("")) {
                    fetchProducts();
                } else {
                    try {
                        if (this.productList.isEmpty()) {
                            totalItemText.setVisibility(View.GONE);
                            itemCountText.setVisibility(View.GONE);
                            filtersLayout.setVisibility(View.GONE);
                            listRecycler.setVisibility(View.GONE);
                            emptyResultsLayout.setVisibility(View.VISIBLE);
                            // barCodeSearch is null before any search has been sent, and that case
                            // gets the plain not-found text, as after a text search.
                            if (this.appSession.barCodeSearch == null) {
                                notStockBarCodeText.setVisibility(View.GONE);
                                notStockResultText.setVisibility(View.VISIBLE);
                            } else if (this.appSession.barCodeSearch) {
                                notStockBarCodeText.setVisibility(View.VISIBLE);
                                notStockResultText.setVisibility(View.GONE);
                            } else {
                                notStockBarCodeText.setVisibility(View.GONE);
                                notStockResultText.setVisibility(View.VISIBLE);
                            }
                            this.analyticsHelper.trackError(message, "Resultados de Busqueda");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        } else if (getActivity() != null) {
            listRecycler.setVisibility(View.GONE);
            emptyResultsLayout.setVisibility(View.VISIBLE);
            notStockResultText.setVisibility(View.VISIBLE);
            notStockBarCodeText.setVisibility(View.GONE);
            this.analyticsHelper.trackError(message, "Resultados de Busqueda");
        }
    }

    @Override
    public void failure(String operationId, String endpointName, String message) {

        if (endpointName.equals("getProductSearch")) {
            if (getActivity() != null) {
                InputValidator.hideLoader(getActivity(), progressBar);

                this.loading = false;

                if (this.productList.isEmpty()) {
                    listRecycler.setVisibility(View.GONE);
                    emptyResultsLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onItemSelected(Integer productIndex) {

    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onFilterRemoved(int filterIndex) {

        List filterList = BaseActivity.analytics.selectedFilters;
        filterList.remove(filterIndex);

        List syncedFilters = BaseActivity.analytics.selectedFilters;
        this.offset = 0;
        this.limit = this.pageSize;
        this.selectedFilters.clear();
        this.selectedFilters.addAll(syncedFilters);
        this.filterAdapter.notifyDataSetChanged();
        // The remaining filters' products replace those listed; none left shows the empty text.
        this.productList.clear();
        this.resultAdapter.notifyDataSetChanged();

        fetchProducts();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;

        if (requestCode == 10101 && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            String scannedText = extras.getString("text", "");

            this.productText = scannedText;
            this.byFindSku = true;
            // As after a product page, the return from the scanner only redraws (onResume).
            this.resumeRefresh = true;
            // The scanned code's products replace those listed; a code the store doesn't know
            // leaves none, so the not-found text shows.
            this.productList.clear();
            this.resultAdapter.notifyDataSetChanged();

            fetchProducts();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.productText = getArguments().getString("product_text", "");
            String categoryText = getArguments().getString("category_text", "");
            this.otherText = getArguments().getString("other_text", "");
            this.collectionText = getArguments().getString("collection_text", "");
            this.queryText = getArguments().getString("query_text", "");
            this.pathTitle = getArguments().getString("path_title", "");
            this.byFindSku = getArguments().getBoolean("isByFindSKU", false);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On older API levels argumentList stays empty.
                this.argumentList = (List) getArguments().getSerializable("list");
            }

        }

        this.appSession = SessionManager.getInstance();
        // Clears the session's cached filters and order, so this results screen starts without
        // those from an earlier one.
        this.appSession.cachedFilters = null;
        this.appSession.cachedOrder = null;
        AppFlags.active = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflatedView = inflater.inflate(R.layout.fragment_search_result, container, false);

        Context context = requireContext();
        this.analyticsHelper = new EcommerceTracker(context);

        Context context1 = inflatedView.getContext();
        this.loader = BaseActivity.appState;

        UserSession user = SessionManager.getInstance(getContext()).user;

        // The screen view is logged as "logged" or "not logged", depending on whether the session
        // has a user.
        if (user != null) {
            this.analyticsHelper.trackScreenView(this.screenName, "logged");
        } else {
            this.analyticsHelper.trackScreenView(this.screenName, "not logged");
        }

        this.navigationActivity = (NavigationActivity) getActivity();

        // Replaces the shared filter list with a new empty one, so filters from an earlier results
        // screen don't carry over. readArguments later copies this empty list into the chip row.
        BaseActivity.analytics.selectedFilters = new ArrayList<>();

        // Scoped to the activity, so pathText is the value other screens of the same activity put
        // there.
        this.viewModel = new ViewModelProvider(getActivity()).get(SearchViewModel.class);

        this.filtersButton = (ImageButton) inflatedView.findViewById(R.id.button_filters);
        this.productPathText = (TextView) inflatedView.findViewById(R.id.product_path);
        this.itemCountText = (TextView) inflatedView.findViewById(R.id.number_item);
        this.totalItemText = (TextView) inflatedView.findViewById(R.id.txtTotal_item);
        this.womenFilterButton = (Button) inflatedView.findViewById(R.id.btnMujerFiltro);
        this.menFilterButton = (Button) inflatedView.findViewById(R.id.btnHombreFiltro);
        this.kidsFilterButton = (Button) inflatedView.findViewById(R.id.btnKidsFiltro);
        this.filtersLayout = (LinearLayoutCompat) inflatedView.findViewById(R.id.linearLayoutCompat);
        this.emptyResultsLayout = (LinearLayout) inflatedView.findViewById(R.id.txt_sinResultados);
        this.notStockResultText = (TextView) inflatedView.findViewById(R.id.txt_not_stock_result);
        this.notStockBarCodeText = (TextView) inflatedView.findViewById(R.id.txt_not_stock_bar_code);
        RecyclerView buttonsList = (RecyclerView) inflatedView.findViewById(R.id.rvButtonPlP);
        this.columnsIcon = (ImageView) inflatedView.findViewById(R.id.ivColumns);
        this.orderLayout = (LinearLayout) inflatedView.findViewById(R.id.ll_order);
        this.orderText = (TextView) inflatedView.findViewById(R.id.tv_order);

        this.emptyResultsLayout.setVisibility(View.GONE);
        this.womenFilterButton.setPaintFlags(this.womenFilterButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        this.menFilterButton.setPaintFlags(this.menFilterButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        this.kidsFilterButton.setPaintFlags(this.kidsFilterButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Hidden by default. Unlike in success, a single-segment title that is not a gender keeps
        // it hidden here, because the checks below only show it for titles with two or more
        // segments.
        this.filtersLayout.setVisibility(View.GONE);

        if (this.pathTitle.equalsIgnoreCase("Kids") || this.pathTitle.equalsIgnoreCase("mujer") || this.pathTitle.equalsIgnoreCase("hombre")) {
            this.filtersLayout.setVisibility(View.GONE);
        } else if (this.pathTitle.split("/").length > 1) {
            if (this.pathTitle.split("/")[0].equalsIgnoreCase("Hombre") || this.pathTitle.split("/")[0].equalsIgnoreCase("mujer") || this.pathTitle.split("/")[0].equalsIgnoreCase("kids")) {
                this.filtersLayout.setVisibility(View.GONE);
            } else if (this.pathTitle.split("/")[1].equalsIgnoreCase("Hombre") || this.pathTitle.split("/")[1].equalsIgnoreCase("mujer") || this.pathTitle.split("/")[1].equalsIgnoreCase("kids")) {
                this.filtersLayout.setVisibility(View.GONE);
            } else {
                this.filtersLayout.setVisibility(View.VISIBLE);
            }
        }

        this.productPathText.setText(this.pathTitle);
        // An analytics failure is printed and does not stop the view setup.
        try {
            EventTracker.getInstance().trackCategory(this.pathTitle);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        this.backButton = (ImageView) inflatedView.findViewById(R.id.button_back);

        this.listRecycler = (RecyclerView) inflatedView.findViewById(R.id.list);
        this.listRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        listRecycler.addOnScrollListener(
                new ListScrollListener(3, this));

        this.resultAdapter = new ProductAdapter(this.productList, this.relatedList, getActivity(), this, this, BaseActivity.analytics, this, requireActivity());

        ((TextView) inflatedView.findViewById(R.id.button_stores)).setOnClickListener(new SearchClickListener(this, 0));

        int spacing = getResources().getDimensionPixelSize(R.dimen.grid_margin_mobile_horizontal);
        int columnSpacing = getResources().getDimensionPixelSize(R.dimen.grid_margin_mobile_vertical);
        // Spacing comes from the mobile grid dimension resources, with a 10 px top inset on items
        // and on the list edges.
        listRecycler.addItemDecoration(new SpacingItemDecoration(new Spacing(spacing, columnSpacing, new Rect(0, 10, 0, 0), new Rect(0, 10, 0, 0))));
        // Two columns. SpanSizeProvider sets each position's span, and success clears its cached
        // indexes after every list change.
        this.gridLayoutManager = new GridLayoutManager(context1, 2);

        this.gridLayoutManager.setSpanSizeLookup(new SpanSizeProvider(this, 1));

        this.listRecycler.setLayoutManager(this.gridLayoutManager);

        RecyclerView recyclerView = this.listRecycler;
        ProductAdapter listAdapter = this.resultAdapter;
        recyclerView.setLayoutFrozen(false);
        // swapAdapter with true removes and recycles any views held from an earlier adapter.
        recyclerView.swapAdapter(listAdapter, true);
        recyclerView.requestLayout();

        try {
            // Observes the stored home banners for as long as the view lives. If opening the
            // database fails, the error is printed and the screen goes on without banners.
            HomeBannerRoomDatabase.getDatabase(requireContext()).homeBannerDao().getAll().observe(getViewLifecycleOwner(), new BannerObserver(14, this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        this.progressBar = (ProgressBar) inflatedView.findViewById(R.id.progress);
        // The progress bar gets its own indeterminate drawable before any search shows it.
        this.progressBar.setIndeterminateDrawable(new ProgressDrawable(2));

        this.qrIcon = (ImageView) inflatedView.findViewById(R.id.icon_qr);
        this.searchIcon = (ImageView) inflatedView.findViewById(R.id.icon_search);
        this.qrIcon.setOnClickListener(new SearchClickListener(this, 1));

        this.filterRecycler = (RecyclerView) inflatedView.findViewById(R.id.filter_list);

        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getContext());
        horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.filterRecycler.setLayoutManager(horizontalLayoutManager);
        getContext();
        // The chip row reads the selectedFilters copy, and this fragment is passed as its
        // FilterRemovalListener.
        this.filterAdapter = new FragmentHolder(this.selectedFilters, (FilterRemovalListener) this, 5);
        this.filterRecycler.setAdapter(this.filterAdapter);

        // Backed by suggestionList, which success refills after each autocomplete answer.
        this.autoCompleteAdapter = new ArrayAdapter<String>(context1, R.layout.fragment_autocomplete_item, this.suggestionList);
        this.searchEditText = (AutoCompleteTextView) inflatedView.findViewById(R.id.tilSearchStore);
        this.searchEditText.setAdapter(this.autoCompleteAdapter);

        this.searchEditText.addTextChangedListener(new TextWatcherAdapter(6, this));

        // The keyboard shows a search action, which goes to SearchActionListener.
        this.searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        this.searchEditText.setOnEditorActionListener(
                new SearchActionListener(this, 1));

        this.searchIcon.setOnClickListener(new SearchClickListener(this, 2));

        this.womenFilterButton.setOnClickListener(new FilterClickListener(this, 0));

        this.menFilterButton.setOnClickListener(new FilterClickListener(this, 1));

        this.kidsFilterButton.setOnClickListener(new FilterClickListener(this, 2));

        this.filtersButton.setOnClickListener(new SearchClickListener(this, 3));

        this.backButton.setOnClickListener(new FilterClickListener(this, 3));

        this.orderLayout.setOnClickListener(new FilterClickListener(this, 4));

        // Sort choices arrive through the parent FragmentManager under the key "sort_result". The
        // listener is bound to the view lifecycle, so it is removed with the view.
        getParentFragmentManager().setFragmentResultListener("sort_result", getViewLifecycleOwner(), new SortResultListener(9, this));

        this.columnsIcon.setOnClickListener(new FilterClickListener(this, 5));

        // Runs last, after every view and adapter it uses has been assigned.
        readArguments();

        return inflatedView;
    }

    /**
     * After returning from a product page the list is only redrawn. Any other resume reloads the
     * arguments and fetches page one.
     * The return from the scanner counts as one from a product page.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.resumeRefresh) {
            // The flag is used up here, so only the first resume after it was set skips the
            // reload.
            this.resumeRefresh = false;
            this.resultAdapter.notifyDataSetChanged();
        } else {

            readArguments();
        }
    }

    /**
     * True while limit is below the total count. With totalResults "120", limit 9 gives true and
     * limit 120 gives false. Decimal text such as "120.0" is truncated to 120. An empty, null or
     * non-numeric total returns false.
     */
    public final boolean hasMoreResults() {
        try {
            if (this.totalResults == null || this.totalResults.isEmpty()) return false;
            int total = (int) Double.parseDouble(this.totalResults.trim());
            return this.limit < total;
        } catch (Exception e) {
            return false;
        }
    }
}
