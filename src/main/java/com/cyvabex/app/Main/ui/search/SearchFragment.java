/*
 * Builds the search screen: a text box with server-fed autocomplete suggestions, a horizontal
 * carousel of top-level category headers whose selected entry fills an expandable list of
 * subcategories, and a horizontal slider of popular products. onCreateView wires the views and
 * starts two asynchronous requests, the category tree and a product search, passing this fragment
 * as the callback. Their answers come back through success, error or failure, where the method
 * name passed at enqueue time picks the branch. The category tree is published into the
 * activity-scoped SearchViewModel, whose categories LiveData is observed from here.
 * navigateToResults and the barcode branch of onActivityResult both open the search-result
 * destination through navigationActivity's nav controller, passing a Bundle of text fields.
 */
package com.cyvabex.app.Main.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.grzegorzojdana.spacingitemdecoration.Spacing;
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.app.Products.ProductDetailActivity;
import com.cyvabex.ck.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ApiCall;
import unnamed.ApiCallUtil;
import unnamed.ApiCallback;
import unnamed.AppConfig;
import unnamed.AppFlags;
import unnamed.AutoCompleteResponse;
import unnamed.BackStackListener;
import unnamed.BagItem;
import unnamed.CarouselSnapHelper;
import unnamed.Category;
import unnamed.CategoryChildClickListener;
import unnamed.CategoryHeaderAdapter;
import unnamed.CategoryHeaderListener;
import unnamed.CategoryListAdapter;
import unnamed.ColorSelectionListener;
import unnamed.EcommerceTracker;
import unnamed.CommercialOffer;
import unnamed.GroupCollapseListener;
import unnamed.InputValidator;
import unnamed.NoOpGroupClickListener;
import unnamed.NoOpGroupExpandListener;
import unnamed.ObserverAdapter;
import unnamed.PageListener;
import unnamed.ProductActionListener;
import unnamed.ProductClickListener;
import unnamed.ProductListListener;
import unnamed.ProductModel;
import unnamed.ProductSliderAdapter2;
import unnamed.SearchActionListener;
import unnamed.SearchClickListener;
import unnamed.SearchQuery;
import unnamed.SearchViewModel;
import unnamed.Seller;
import unnamed.SessionManager;
import unnamed.SnapCallback;
import unnamed.SnapScroller;
import unnamed.SuggestionItem;
import unnamed.TextWatcherAdapter;
import unnamed.ToastHelper;
import unnamed.UserSession;
import unnamed.VtexStoreService;
import unnamed.ItemListenerType;

import retrofit2.Response;

/**
 * The fragment passes itself to adapters, click helpers and the API layer under several listener
 * roles, so events from all of them come back to the methods of this class.
 */
public class SearchFragment extends Fragment implements ApiCallback, CategoryHeaderListener, PageListener, ProductListListener, ProductActionListener, ColorSelectionListener, ProductClickListener, ItemListenerType {
    public ImageView qrIcon;
    public ImageView searchIcon;
    public ImageView backButton;
    public NavigationActivity navigationActivity;
    public CategoryHeaderAdapter headerAdapter;
    public CarouselSnapHelper snapHelper;

    public ExpandableListView categoryList;
    /**
     * Group rows of the expandable category list; subCategoryTree replaces its contents and hands
     * it to a new CategoryListAdapter.
     */
    public ArrayList categoryItems;
    /**
     * Maps each group Category that has children to its child list; the expandable list adapter
     * reads it together with categoryItems.
     */
    public HashMap expandedChildren;

    public AutoCompleteTextView searchInput;

    public ConstraintLayout headersLayout;
    public ConstraintLayout filterContainer;
    public ImageButton filterButton;
    public TextView searchNotice;

    public ProductSliderAdapter2 popularAdapter;
    public RecyclerView popularRecycler;
    public RecyclerView productsRecycler;


    /**
     * Backing list shared with headerAdapter; advanceCarousel indexes it modulo its size, so it
     * must hold at least one category when a header is selected.
     */
    public final ArrayList headerCategories = new ArrayList<>();

    public ArrayAdapter suggestionAdapter;
    /**
     * Backing list given to suggestionAdapter, refilled from each "getSearchAutoComplete"
     * response.
     */
    public final ArrayList autoCompleteSuggestions = new ArrayList<>();
    /**
     * Current header position; advanceCarousel reduces it modulo the list size for selection, so
     * with 5 headers an index of 7 highlights and expands header 2.
     */
    public int headerIndex = 0;
    /**
     * Screen name reported to analytics when the view is created.
     */
    public final String menuName = "products_menu";
    public final String defaultFilter = "";
    public SearchViewModel viewModel;
    public EcommerceTracker analytics;
    public final ArrayList popularProducts = new ArrayList<>();
    /**
     * Registered on the activity's fragment manager in onCreateView and removed in onDestroyView;
     * nulled after removal so the removal runs once.
     */
    private BackStackListener backStackListener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_search, container, false);
        Context con = root.getContext();

        navigationActivity = (NavigationActivity) getActivity();

        analytics = new EcommerceTracker(requireContext());
        // Scoped to the activity rather than the fragment, so the ViewModel and its categories
        // outlive this view and can be shared with other fragments of the same activity.
        viewModel = new ViewModelProvider(getActivity()).get(SearchViewModel.class);
        AppFlags.active = false;

        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null) {
            extras.getString("text", "");
        }

        // The screen view is tagged "logged" or "not logged" depending on whether the session
        // holds a user.
        UserSession user = SessionManager.getInstance(getContext()).user;
        if (user != null) {
            analytics.trackScreenView(menuName, "logged");
        } else {
            analytics.trackScreenView(menuName, "not logged");
        }

        // Bound to the view lifecycle owner, so the observer stops receiving category updates once
        // this view is destroyed.
        viewModel.categories.observe(getViewLifecycleOwner(), new ObserverAdapter(13, this));

        ((TextView)root.findViewById(R.id.button_stores)).setOnClickListener(new SearchClickListener(this, 2));

        headersLayout = root.findViewById(R.id.headers);
        filterContainer = root.findViewById(R.id.container_filter);
        filterButton = root.findViewById(R.id.button_filters);
        backButton = root.findViewById(R.id.button_back);
        searchNotice = root.findViewById(R.id.Aviso_Search);
        LinearLayout fragmentContainer = root.findViewById(R.id.llFragmentContainer);
        backStackListener = new BackStackListener();
        // Registered on the activity's manager, which outlives this view, which is why
        // onDestroyView must remove it.
        getActivity().getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
        qrIcon = root.findViewById(R.id.icon_qr);
        searchIcon = root.findViewById(R.id.icon_search);
        qrIcon.setOnClickListener(new SearchClickListener(this, 3));

        // The adapter is built over autoCompleteSuggestions, so refreshing the suggestions in
        // success changes what the dropdown shows.
        suggestionAdapter = new ArrayAdapter(con, R.layout.fragment_autocomplete_item, autoCompleteSuggestions);
        searchInput = root.findViewById(R.id.tilSearchStore);
        searchInput.setAdapter(suggestionAdapter);
        searchInput.addTextChangedListener(new TextWatcherAdapter(5, this));
        // Shows a search action on the soft keyboard; SearchActionListener receives that action.
        searchInput.setImeOptions( EditorInfo.IME_ACTION_SEARCH);
        searchInput.setOnEditorActionListener(new SearchActionListener(this, 0));
        searchIcon.setOnClickListener(new SearchClickListener(this, 4));


        // Find views from the layout file
        ImageButton arrowLeft = root.findViewById(R.id.arrow_left);
        ImageButton arrowRight = root.findViewById(R.id.arrow_right);


        // Despite its name, this recycler shows the category headers, not products.
        productsRecycler = root.findViewById(R.id.list);

        /* Programación de la bara deslizante de categorías */

        RecyclerView lvExp1 = root.findViewById(R.id.lvExp1);


        // The snap helper works on the header carousel and is reused by advanceCarousel to create
        // its smooth scroller.
        snapHelper = new CarouselSnapHelper();
        snapHelper.attachToRecyclerView(productsRecycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(con);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        productsRecycler.setLayoutManager(layoutManager);

        headerAdapter = new CategoryHeaderAdapter(con, headerCategories);

        productsRecycler.setAdapter(headerAdapter);

        // Header taps come back through onCategorySelected.
        headerAdapter.listener = this;

        snapHelper.snapListener = new SnapCallback(19);

        categoryList = root.findViewById(R.id.lvExp);
        categoryItems = new ArrayList<>();
        expandedChildren = new HashMap<>();
        categoryList.setOnGroupClickListener(new NoOpGroupClickListener());
        categoryList.setOnGroupExpandListener(new NoOpGroupExpandListener());
        categoryList.setOnGroupCollapseListener(new GroupCollapseListener());
        categoryList.setOnChildClickListener(new CategoryChildClickListener(this));

        // Requests the category tree using the session's apiKey and token; the answer arrives in
        // success under "getCategoryTreeByLevelHeader".
        VtexStoreService vtexStore = (VtexStoreService) AppConfig.getInstance().service;
        String hub = SessionManager.getInstance().apiKey;
        String store = SessionManager.getInstance().token;
        String sc = "2";
        ApiCall<List<Category>> call = vtexStore.getCategoryTree(hub, store, "vtex", sc);
        ApiCallUtil.enqueue(call, "mainAPI", "getCategoryTreeByLevelHeader", this);

        // Start state: the filter container and notice are shown, while the headers, header
        // carousel, category list and filter button are hidden.
        filterContainer.setVisibility(View.VISIBLE);
        searchNotice.setVisibility(View.VISIBLE);
        headersLayout.setVisibility(View.GONE);
        productsRecycler.setVisibility(View.GONE);
        categoryList.setVisibility(View.GONE);
        filterButton.setVisibility(View.GONE);

        backButton.setOnClickListener(new SearchClickListener(this, 0));
        filterButton.setOnClickListener(new SearchClickListener(this, 1));

        // Popular products carousel
        popularRecycler = root.findViewById(R.id.list_popular);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(con);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        popularRecycler.setLayoutManager(layoutManager1);

        // The adapter gets this fragment for several listener roles, so product clicks land in
        // onProductClick.
        popularAdapter = new ProductSliderAdapter2(
                popularProducts,
                con,
                this,
                this,
                BaseActivity.analytics,
                this,
                requireActivity(),
                null);

        popularRecycler.setAdapter(popularAdapter);

        // Spacing between slider items comes from dimension resources, one value for each axis.
        int h = getResources().getDimensionPixelSize(R.dimen.grid_margin_mobile_horizontal);
        int v = getResources().getDimensionPixelSize(R.dimen.grid_margin_mobile_vertical);

        // The two Rects give the first and last item an extra right-side adjustment of 10, with no
        // change on any other side.
        int firstPaddingLeft = 0;
        int firstPaddingTop = 0;
        int firstPaddingRight = 10;
        int firstPaddingBottom = 0;
        int lastPaddingLeft = 0;
        int lastPaddingTop = 0;
        int lastPaddingRight = 10;
        int lastPaddingBottom = 0;

        Rect firstItemPaddingAdjustment = new Rect(firstPaddingLeft, firstPaddingTop, firstPaddingRight, firstPaddingBottom);
        Rect lastItemPaddingAdjustment = new Rect(lastPaddingLeft, lastPaddingTop, lastPaddingRight, lastPaddingBottom);

        Spacing itemSpacing = new Spacing(
                h, // horizontal spacing
                v, // vertical spacing
                firstItemPaddingAdjustment,
                lastItemPaddingAdjustment);

        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(itemSpacing);
        popularRecycler.addItemDecoration(spacingItemDecoration);


        // The default query asks for the first items (0 to 4) ordered by top sales; a non-null,
        // non-empty sortQuery replaces the whole string, not just the ordering.
        String url = "?_from=0&_to=4&O=OrderByTopSaleDESC";
        if (BaseActivity.analytics.sortQuery != null && !BaseActivity.analytics.sortQuery.isEmpty())
            url = BaseActivity.analytics.sortQuery;

        // The progress indicator shown here is hidden again by the "getProductSearch" branch of
        // success, error or failure.
        BaseActivity.appState.showProgress( getActivity(), BaseActivity.progressBar);
        VtexStoreService vtexStorePop = (VtexStoreService) AppConfig.getInstance().service;
        String v1_2 = "v1.2";
        // The product search uses the token held on BaseActivity.analytics, not the session token
        // used for the category tree.
        String scPop = BaseActivity.analytics.token;
        ApiCall<List<ProductModel>> callTop =
                vtexStorePop.searchProducts(
                        v1_2,
                        scPop,
                        "vtex",
                        new SearchQuery(url));
        ApiCallUtil.enqueue(callTop, "mainAPI", "getProductSearch", this);

        return root;
    }

    /**
     * Handles the barcode scan result: only request code 10101 with RESULT_OK and non-null data
     * goes into the branch; every other result is ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*  PARA ESCANEAR EL PRODUCTO */

        if (requestCode == 10101 && resultCode == Activity.RESULT_OK  && data !=null ){
            String barcode = data.getExtras().getString("text", "" );
            // The scanned text is written into the search box and read back, so the box shows what
            // was searched.
            searchInput.setText(barcode);
            String text = searchInput.getText().toString();
            viewModel.setFilter(defaultFilter);
            // Apostrophes are removed only when the text ends with one, and then every one is
            // removed: "A'B'" becomes "AB", while "A'B" stays as it is.
            String text_search=text.endsWith("'")?
                    text.replace("'",""): text;
            try {
                Bundle bundle = new Bundle();
                bundle.putString("product_text",text_search);
                bundle.putString("category_text",defaultFilter);
                bundle.putString("other_text","");
                bundle.putString("path_title",defaultFilter);
                // isByFindSKU is true only on this scan path; navigateToResults sends false.
                bundle.putBoolean("isByFindSKU", true);
                navigationActivity.navController.navigate(R.id.action_navigation_dashboard_to_searchResultFragment, bundle,null);
            } catch (Exception e){}

            return;
        }
    }
    /**
     * Opens the product detail activity, passing only the product id.
     */
    @Override
    public final void onProductClick(ProductModel product) {
        Bundle bundle = new Bundle();
        bundle.putString("productId", product.getProductId());
        BaseActivity.appState.openActivity(navigationActivity, ProductDetailActivity.class, bundle);
    }

    /**
     * Opens the search-result screen for a typed search or a chosen category. The filter is reset
     * only when pathTitleText is empty, and the product text gets the same apostrophe stripping as
     * the scan path.
     */
    public final void navigateToResults(
            String productTextUrl,
            String categoryTextUrl,
            String otherTextUrl,
            String pathTitleText
    ) {
        if( pathTitleText.isEmpty() )
            viewModel.setFilter(defaultFilter);

        String text_search=productTextUrl.endsWith("'")?
                productTextUrl.replace("'",""): productTextUrl;

        try {
            Bundle bundle = new Bundle();
            bundle.putString("product_text",text_search);
            bundle.putString("category_text",categoryTextUrl);
            bundle.putString("other_text",otherTextUrl);
            bundle.putString("path_title",pathTitleText);
            bundle.putBoolean("isByFindSKU", false);
            navigationActivity.navController.navigate(R.id.action_navigation_dashboard_to_searchResultFragment, bundle,null);
        } catch (Exception ignored) { }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Focus goes to the header carousel every time the fragment resumes.
        productsRecycler.requestFocus();
    }

    @Override
    public void onDestroyView() {
        if (backStackListener != null && getActivity() != null) {
            getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
            backStackListener = null;
        }
        super.onDestroyView();
    }

    /**
     * Makes headerIndex the selected header. The carousel smooth-scrolls to the raw index, while
     * the highlight and the subcategory list use the index modulo the list sizes. With 4 headers,
     * the previous selection at 1 and headerIndex 6: selectedPosition becomes 2, items 1 and 2
     * rebind, and header 2's children fill the expandable list. Both lists must be non-empty,
     * since a size of zero makes the modulo throw ArithmeticException.
     */
    public final void advanceCarousel() {
        CarouselSnapHelper snapperHelper = snapHelper;
        int specialPosition = headerIndex;
        // Smooth-scroll the header carousel to the current index when possible
        if (specialPosition != -1 && snapperHelper.recyclerView.getLayoutManager() != null) {
            SnapScroller scroller = snapperHelper.createScroller(snapperHelper.recyclerView.getLayoutManager());
            if (scroller != null) {
                scroller.setTargetPosition(specialPosition);
                snapperHelper.recyclerView.getLayoutManager().startSmoothScroll(scroller);
            }
        }

        CategoryHeaderAdapter adapter = headerAdapter;
        int position = headerIndex;
        int previousSpecialIndex = adapter.selectedPosition;
        List items = adapter.items;
        adapter.selectedPosition = position % items.size();
        // Both the old and the new positions are notified so the old row loses its highlight and
        // the new one gains it.
        adapter.notifyItemChanged(previousSpecialIndex % items.size());
        adapter.notifyItemChanged(position % items.size());


        subCategoryTree(((Category) headerCategories.get(headerIndex % headerCategories.size())).getChildren());
    }

    /**
     * Receives every successful API answer; the method name given at enqueue time selects how the
     * response body is cast and used. Names with no case are ignored.
     */
    @Override
    public final void success(String serviceName,
                              String methodName,
                              Object responseObject) {

        final Response apiResponse = (Response) responseObject;
        final Object result = apiResponse.body();

        switch(methodName) {
            case "getSearchAutoComplete":
                AutoCompleteResponse res = (AutoCompleteResponse) result;
                List<SuggestionItem> list = (List<SuggestionItem>) res.getSuggestions();
                ArrayList<String> itemsStr = new ArrayList<>();
                // Only non-null, non-empty terms are kept: terms [null, "", "shoe"] give ["shoe"].
                for (SuggestionItem item : list) {
                    if (item.getTerm() != null && !item.getTerm().isEmpty())
                        itemsStr.add(item.getTerm());
                }
                autoCompleteSuggestions.clear();
                suggestionAdapter.clear();
                autoCompleteSuggestions.addAll(itemsStr);
                suggestionAdapter.addAll(autoCompleteSuggestions);
                suggestionAdapter.notifyDataSetChanged();
                break;

            case "getCategoryTreeByLevelHeader":
                List<Category> categories = (List<Category>) result;
                // An empty tree leaves the ViewModel's previous value; a non-empty one reaches the
                // observer registered in onCreateView.
                if (!categories.isEmpty()) {
                    viewModel.categories.setValue(categories);
                }
                break;

            case "getCategoryTreeByLevel":
                List<Category> l = (List<Category>) result;
                // A non-empty list replaces the expandable list directly, without passing through
                // the ViewModel.
                if (!l.isEmpty()) {
                    subCategoryTree(l);
                }
                break;

            case "getProductSearch":
                InputValidator nav = BaseActivity.appState;
                FragmentActivity activity = getActivity();
                ProgressBar pb = BaseActivity.progressBar;

                // The progress indicator is hidden before the result is checked, so it also goes
                // away on an empty answer.
                nav.hideProgress(activity, pb);
                List<ProductModel> productList = (List<ProductModel>) result;
                // An empty answer keeps the products already shown, because the list is cleared
                // only inside this check.
                if (!productList.isEmpty()) {

                    popularProducts.clear();
                    ArrayList<ProductModel> tempProductsList = new ArrayList<>();
                    // Keep only products with at least one SKU in stock
                    for (ProductModel product : productList) {
                        if (product != null
                                && product.getItems() != null) {
                            for (BagItem sku : (List<BagItem>) product.getItems()) {
                                if( sku != null
                                        && sku.getSellers() != null
                                        && !sku.getSellers().isEmpty() ) {

                                    CommercialOffer commServ = ((Seller) sku.getSellers().get(0)).getOffer();
                                    if( commServ != null
                                            && commServ.getAvailableQuantity() != null
                                            && commServ.getAvailableQuantity() > 0
                                            && commServ.isAvailable() ) {
                                        tempProductsList.add(product);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    popularProducts.addAll(tempProductsList);
                    popularAdapter.notifyDataSetChanged();
                }

                break;
            default:
                break;
        }
    }
    /**
     * Autocomplete errors are silent. Product-search errors hide the progress indicator and are
     * tracked under "Favoritos". Every other method shows an error toast and is tracked under
     * "Buscar", but only while the fragment is attached to an activity.
     */
    @Override
    public final void error(String serviceName, String methodName, Object t, String action) {
        if (!methodName.equals("getSearchAutoComplete")){
            if(!methodName.equals("getProductSearch")){
                if (getActivity() != null) {
                    ToastHelper.make(
                            R.style.mytoast_error,
                            getActivity(),
                            "Ha ocurrido un error, por favor intente de nuevo más tarde").show();
                    analytics.trackError(action,"Buscar");
                }
            }else {
                BaseActivity.appState.hideProgress( getActivity() ,   BaseActivity.progressBar );
                analytics.trackError(action,"Favoritos");
            }
        }

    }
    /**
     * Same routing as error, but no analytics event is recorded.
     */
    @Override
    public final void failure(String serviceName, String methodName, String paramString) {
        if (!methodName.equals("getSearchAutoComplete")){
            if(!methodName.equals("getProductSearch")){
                if (getActivity() != null) {
                    ToastHelper.make(
                            R.style.mytoast_error,
                            getActivity(),
                            "Ha ocurrido un error, por favor intente de nuevo más tarde").show();
                }
            }else {
                BaseActivity.appState.hideProgress( getActivity() ,   BaseActivity.progressBar );
            }
        }
    }

    /**
     * Rebuilds the expandable list with a fresh adapter. A non-empty list replaces the groups and
     * records children for each group that has them; expandedChildren is not cleared on this path,
     * so earlier mappings remain. A null or empty list clears both collections, leaving the list
     * empty.
     */
    public final void subCategoryTree(List categories) {
        if (categories != null && !categories.isEmpty()) {
            categoryItems.clear();
            categoryItems.addAll(categories);


            for (Category category : (ArrayList<Category>) categoryItems) {
                if (category.hasChildren()) {
                    expandedChildren.put(category, category.getChildren());
                }
            }


            CategoryListAdapter categoryAdapter = new CategoryListAdapter(categoryItems, expandedChildren);
            categoryList.setAdapter(categoryAdapter);
            return;
        }
        categoryItems.clear();
        expandedChildren.clear();
        CategoryListAdapter categoryAdapter = new CategoryListAdapter(categoryItems, expandedChildren);
        categoryList.setAdapter(categoryAdapter);
    }

    @Override
    public final void onCategorySelected(Integer index) {
        // A tapped header becomes the current one: highlighted, scrolled to, its children listed.
        headerIndex = index;
        advanceCarousel();
    }
}
