/*
 * Shows the signed-in user's wishlist with a row of popular products under it, and moves a chosen
 * favourite into the shopping bag. onCreateView wires the views, gets a FavoritosViewModel from
 * the activity, records the screen view, then lets updateFavoritesVisibility choose between the
 * list and the empty state; each of its branches also starts loadPopularProducts. Every network
 * call is enqueued with this fragment as the callback, and success, error and failure switch on
 * the API name string. Adding to the bag is a chain: a createOrder response stores the order form
 * and calls fetchProductById, the getProductById response picks the SKU that matches selectedSize
 * and posts addItemsToOrder, and that success removes the favourite and opens the bag dialog. The
 * steps share selectedProduct, selectedSize, pendingProduct and the session fields on
 * BaseActivity.analytics.
 */
package com.cyvabex.app.Main.ui.favoritos;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.grzegorzojdana.spacingitemdecoration.Spacing;
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration;
import com.cyvabex.app.Bag.DialogBagFragment;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.GuestLoginActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.app.Products.ProductDetailActivity;
import com.cyvabex.ck.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.OrderItemsRequest;
import unnamed.EcommerceTracker;
import unnamed.ApiCallUtil;
import unnamed.ApiCallback;
import retrofit2.Response;
import unnamed.AppConfig;
import unnamed.AppFlags;
import unnamed.BagItem;
import unnamed.PurchaseEntry;
import unnamed.PurchaseTracker;
import unnamed.Cart;
import unnamed.ClickDispatcher;
import unnamed.CommercialOffer;
import unnamed.ColorSelectionListener;
import unnamed.ItemListenerType;
import unnamed.FavoritesAdapter;
import unnamed.FavoritosViewModel;
import unnamed.ProgressDrawable;
import unnamed.InputValidator;
import unnamed.OrderItem;
import unnamed.ProductClickListener;
import unnamed.ProductSliderAdapter2;
import unnamed.Seller;
import unnamed.ProductModel;
import unnamed.ProductEvent;
import unnamed.SearchQuery;
import unnamed.SessionManager;
import unnamed.SwipeCallback;
import unnamed.ToastHelper;
import unnamed.ViewModelObserver;
import unnamed.VtexStoreService;
import androidx.lifecycle.ViewModelProviderGetKt;
import unnamed.ApiCall;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import androidx.constraintlayout.widget.ConstraintSet;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.ViewModelStore;
import unnamed.xd;
import kotlin.reflect.KClass;

/**
 * The fragment is its own listener for API responses, product clicks, colour choice, the bag
 * dialog and item events, so the adapters and ApiCallUtil all receive `this`.
 */
public class FavoritosFragment extends Fragment
        implements ApiCallback, ProductClickListener, ColorSelectionListener,
        DialogBagFragment.Listener, ItemListenerType {

    public ConstraintLayout emptyContainer, parentConstraintLayout;
    public Button editBagButton;
    public FavoritosViewModel viewModel;
    /**
     * The one list instance behind FavoritesAdapter. showFavorites and refreshFavorites clear and
     * refill it in place rather than replacing it, so an adapter holding this reference sees the
     * new contents.
     */
    public final ArrayList<ProductModel> favorites = new ArrayList<>();
    public RecyclerView favoritesList, popularList;
    public FavoritesAdapter favoritesAdapter;
    public ProductSliderAdapter2 popularAdapter;
    public ProgressBar progressBar, popularProgressBar;
    /**
     * Set in onCreateView from getActivity(). The response handlers use it to hide the loader and
     * show error toasts, and onProductClick uses it to open product details.
     */
    public NavigationActivity navigationActivity;
    /** The same activity, under the name ClickDispatcher (kind 14, the empty state's button) reads. */
    public NavigationActivity host;
    /**
     * Compared against sizes parsed from SKU names in the getProductById response. If it matches
     * none, or is null, the first SKU (index 0) is used.
     */
    public String selectedSize;
    /**
     * Must be set before fetchProductById runs, because its product id is both fetched and later
     * removed from the wishlist once addItemsToOrder succeeds.
     */
    public ProductModel selectedProduct;
    /**
     * Cleared on each getProductById response, so if one has a null body no product from an
     * earlier call is used.
     */
    public ProductModel pendingProduct = null;
    /**
     * Kept between calls so showFavorites can detach the previous helper before attaching a new
     * one.
     */
    private ItemTouchHelper swipeHelper;

    /**
     * Passed as the screen name to trackScreenView in onCreateView.
     */
    public final String screenName = "wish_list";
    /**
     * Backing list for popularAdapter. It is refilled only by a getProductSearch response that is
     * not empty, so an empty result leaves the earlier cards on screen.
     */
    public final ArrayList<ProductModel> popularProducts = new ArrayList<>();
    public EcommerceTracker tracker;

    public FavoritosFragment() {
        // Required empty public constructor
    }

    /**
     * The order of steps matters: views are looked up first, because updateFavoritesVisibility at
     * the end needs emptyContainer, favoritesList and parentConstraintLayout to be non-null.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View favoritosView = inflater.inflate(
                R.layout.fragment_favoritos, container, false);
        Context mContext = favoritosView.getContext();
        emptyContainer = favoritosView.findViewById(R.id.no_fav_container);
        editBagButton = favoritosView.findViewById(R.id.btnEditBag);
        parentConstraintLayout = favoritosView.findViewById(R.id.parent_constraint_layout);

        //Obtaining the navigation activity
        navigationActivity = (NavigationActivity) getActivity();
        host = navigationActivity;


        //If USER is null, then redirect them to login
        SessionManager pg = SessionManager.getInstance();
        // With no signed-in user, GuestLoginActivity is started for result with request code 1,
        // using the application context held by SessionManager. The setup below runs in either
        // case.
        if (pg.user == null) {
            Intent intent = new Intent();
            intent.setClass(pg.context.getApplicationContext(), GuestLoginActivity.class);
            intent.setAction(GuestLoginActivity.class.getName());
            // REORDER_TO_FRONT brings an existing login activity forward instead of stacking a new
            // one, and EXCLUDE_FROM_RECENTS keeps the task out of the recents list.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            ComponentActivity activity = getActivity();
            activity.startActivityForResult(intent, 1);
        }

        tracker = new EcommerceTracker(requireContext());
        popularProgressBar = favoritosView.findViewById(R.id.progressPopular);
        progressBar = favoritosView.findViewById(R.id.progress);

        // Each bar gets its own drawable instance, because a Drawable keeps a single callback and
        // cannot animate in two views at once.
        ProgressDrawable drawableFav = new ProgressDrawable(2);
        ProgressDrawable drawableBag = new ProgressDrawable(2);
        popularProgressBar.setIndeterminateDrawable(drawableFav);
        progressBar.setIndeterminateDrawable(drawableBag);

        AppFlags.active = false;


        //Get viewModels from Main activity
        if (getActivity() != null) {
            FragmentActivity activity = getActivity();
            ViewModelStore viewModelStore = activity.getViewModelStore();
            Factory factory = activity.getDefaultViewModelProviderFactory();
            CreationExtras extras = ViewModelProviderGetKt.defaultCreationExtras(activity);
            ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, extras);
            KClass modelClass = Reflection.getOrCreateKotlinClass(FavoritosViewModel.class);
            String qualifiedName = modelClass.getQualifiedName();
            // A local or anonymous class has no qualified name and so no key. In that case
            // onCreateView returns no view at all.
            if (qualifiedName == null) {
                xd.h("Local and anonymous classes can not be ViewModels");
                return null;
            }
            // The key is the default-key prefix plus the class name, the same key
            // ViewModelProvider's class-based get builds, so lookups by class find this instance.
            viewModel = (FavoritosViewModel) provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass));
        }

        // Registered with the view lifecycle owner, so the observer is removed when the view is
        // destroyed and is not stacked again on each new view.
        viewModel.favoritesData.observe(getViewLifecycleOwner(), new ViewModelObserver(7, this));

        //Popular Products
        popularList = favoritosView.findViewById(R.id.list_popular);
        // A horizontal LinearLayoutManager makes the popular products scroll sideways in a single
        // row.
        LinearLayoutManager horizontalLayout = new LinearLayoutManager(mContext);
        horizontalLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        popularList.setLayoutManager(horizontalLayout);
        popularAdapter = new ProductSliderAdapter2(popularProducts, mContext,
                this, this, BaseActivity.analytics, this, requireActivity(), null);
        popularList.setAdapter(popularAdapter);
        int verticalspace = getResources().getDimensionPixelSize(
                R.dimen.grid_margin_mobile_horizontal);
        int horizontalspace = getResources().getDimensionPixelSize(
                R.dimen.grid_margin_mobile_vertical);

        Spacing spacing = new Spacing(
                verticalspace,
                horizontalspace,
                new Rect(0, 0, 10, 0),
                new Rect(0, 0, 10, 0));

        // The spacing decoration insets the popular cards by the two grid dimensions and the given
        // Rect values.
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(spacing);
        popularList.addItemDecoration(spacingItemDecoration);


        //Favorites
        favoritesList = favoritosView.findViewById(R.id.list);
        // The favourites list gets only a vertical layout manager here; showFavorites attaches its
        // adapter later.
        favoritesList.setLayoutManager(new LinearLayoutManager(mContext));


        //Track the screen as "logged" / "not logged"
        if (SessionManager.getInstance(getContext()).user != null) {
            tracker.trackScreenView(screenName,"logged");
        } else {
            tracker.trackScreenView(screenName,"not logged");
        }

        editBagButton.setOnClickListener(new ClickDispatcher(14, this));

        //Check if the user already has favorites
        updateFavoritesVisibility(BaseActivity.analytics.wishlist);
        return favoritosView;
    }

    /**
     * Shows popularProgressBar and enqueues a product search whose query asks for results 0 to 4
     * ordered by top sales. The success, error and failure handlers hide that bar under the name
     * "getProductSearch".
     */
    public final void loadPopularProducts() {
        BaseActivity.appState.showProgress(getActivity(), popularProgressBar);
        AppConfig instance = AppConfig.getInstance();
        ApiCall<List<ProductModel>> searchCall =
                ((VtexStoreService) instance.service).searchProducts("v1.2",
                        BaseActivity.analytics.token, "vtex", new SearchQuery("?_from=0&_to=4&O=OrderByTopSaleDESC"));
        getContext();
        ApiCallUtil.enqueue(searchCall, "mainAPI", "getProductSearch", this);
    }

    /**
     * The empty state shows only when the event and its item list exist and the list is empty. A
     * null event or null items falls through to the list branch, which always reads
     * BaseActivity.analytics.wishlist rather than the argument. For example, a null wishlist
     * throws there and the catch shows the empty state.
     */
    public final void updateFavoritesVisibility(ProductEvent productEvent) {
        try {
            if (productEvent != null && productEvent.getItems() != null &&
                    productEvent.getItems().isEmpty()) {
                emptyContainer.setVisibility(View.VISIBLE);
                favoritesList.setVisibility(View.GONE);
                // Cloning copies the layout's current constraints, clear drops every constraint of
                // the named view, and applyTo writes the result back. The clone has to come first,
                // or the applied set would wipe the rest of the layout.
                ConstraintSet set = new ConstraintSet();
                set.clone(parentConstraintLayout);
                set.clear(R.id.no_fav_container);
                set.applyTo(parentConstraintLayout);
                loadPopularProducts();
            } else {
                emptyContainer.setVisibility(View.GONE);
                favoritesList.setVisibility(View.VISIBLE);
                showFavorites(BaseActivity.analytics.wishlist.getItems());
                ConstraintSet set = new ConstraintSet();
                set.clone(parentConstraintLayout);
                set.clear(R.id.list);
                set.applyTo(parentConstraintLayout);
                loadPopularProducts();
            }

        } catch (Exception e) {
            emptyContainer.setVisibility(View.VISIBLE);
            favoritesList.setVisibility(View.GONE);
            loadPopularProducts();
        }
    }

    @Override
    public void onColorSelected(Integer count) {
        //Not used
    }

    /**
     * Builds a new FavoritesAdapter on every call. The raw List must hold ProductModel objects,
     * because they are copied straight into favorites.
     */
    public final void showFavorites(List favoritesResponse) {
        favorites.clear();
        favorites.addAll(favoritesResponse);

        FavoritesAdapter favoritesAdapter = new FavoritesAdapter(favorites, getActivity(), this);
        favoritesList.setAdapter(this.favoritesAdapter = favoritesAdapter);


        // The previous call's swipe handler is detached, so a swipe removes a favourite once.
        if (swipeHelper != null) {
            swipeHelper.attachToRecyclerView(null);
        }
        swipeHelper = new ItemTouchHelper(new SwipeCallback(2, this));
        swipeHelper.attachToRecyclerView(favoritesList);
    }

    /**
     * Calls Fragment.onResume directly, outside the lifecycle, and runs none of this class's own
     * resume logic.
     */
    @Override
    public void onResumeRequested() {
        super.onResume();
    }


    /**
     * The product detail screen receives only the product id, under the "productId" key. The
     * getClass call throws NullPointerException if BaseActivity.appState is null.
     */
    @Override
    public void onProductClick(ProductModel product) {
        //Navigate to product details and sent the productId
        Bundle bundle = new Bundle();
        bundle.putString("productId", product.getProductId());
        InputValidator yq = BaseActivity.appState;
        NavigationActivity navigationActivity = this.navigationActivity;
        yq.getClass();
        InputValidator.openActivity(navigationActivity, ProductDetailActivity.class, bundle);
    }

    @Override
    public void error(String qualifier, String apiName, Object tag, String errorMessage) {
        // The toast only needs a live activity. The switch below is keyed on the API name, and
        // unnamed APIs only get the toast.
        if (getActivity() != null) {
            ToastHelper.make(R.style.mytoast_error, getActivity(), "Error").show();
        }
        // Each API hides its own indicator: getProductSearch the popular progress bar, and
        // getProductById, addItemsToOrder and createOrder the main one. The "Error" toast shows for
        // every API while an activity exists.
        switch (apiName) {
            // getProductById falls through to addItemsToOrder, so both use hideLoader on the main
            // bar and log the error under "Favoritos".
            case "getProductById":
            case "addItemsToOrder":
                InputValidator y2 = BaseActivity.appState;
                FragmentActivity activity2 = getActivity();
                ProgressBar progressBar = this.progressBar;
                y2.getClass();
                InputValidator.hideLoader(activity2, progressBar);
                tracker.trackError(errorMessage, "Favoritos");
                break;
            case "getProductSearch":
                InputValidator.hideProgress(getActivity(), popularProgressBar);
                tracker.trackError(errorMessage, "Favoritos");
                break;
            case "createOrder":
                InputValidator y = BaseActivity.appState;
                FragmentActivity activity = getActivity();
                ProgressBar progressBarz = this.progressBar;
                y.getClass();
                InputValidator.hideProgress(activity, progressBarz);
                tracker.trackError(errorMessage, "Favoritos");
        }
    }

    /**
     * Checks isAdded first; because && short-circuits, requireContext, which throws when the
     * fragment is detached, runs only once the fragment is attached. Unlike error, this path shows
     * the server's message and logs nothing to the tracker.
     */
    @Override
    public void failure(String qualifier, String apiName, String errorMessage) {
        if (isAdded() && requireContext() != null && getResources() != null && getActivity() != null) {
            ToastHelper.make(R.style.mytoast_error, getActivity(), errorMessage).show();
            switch (apiName) {
                case "createOrder":
                case "addItemsToOrder":
                case "getProductById":
                    InputValidator yq = BaseActivity.appState;
                    FragmentActivity activity = getActivity();
                    ProgressBar bar = progressBar;
                    yq.getClass();
                    InputValidator.hideLoader(activity, bar);
                    break;
                case "getProductSearch":
                    InputValidator yq1 = BaseActivity.appState;
                    FragmentActivity activity1 = getActivity();
                    ProgressBar bar1 = popularProgressBar;
                    yq1.getClass();
                    InputValidator.hideProgress(activity1, bar1);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void success(String qualifier, String apiName, Object tag) {
        // Every tag is a Retrofit Response, and the body is cast differently in each branch
        // according to the API name.
        Response apiResponse2 = (Response) tag;
        Object response = apiResponse2.body();
        switch (apiName) {

            case "getProductById":
                InputValidator yq = BaseActivity.appState;
                NavigationActivity navigationActivity = this.navigationActivity;
                ProgressBar progressBar = this.progressBar;
                yq.getClass();
                InputValidator.hideLoader(navigationActivity, progressBar);

                // A detached fragment skips the rest of the add-to-bag chain, but the loader is
                // still hidden above.
                if (getActivity() != null) {
                    pendingProduct = null;
                    if (response != null) {
                        // Validar que la respuesta no esté vacía
                        List<ProductModel> productIdsResponse = (List<ProductModel>) response;
                        // An empty list means the id matched no product. The toast reports it and
                        // the method returns before any SKU lookup.
                        if (productIdsResponse.isEmpty()) {
                            ToastHelper.make(R.style.mytoast_success, getActivity(), "Producto no disponible").show();
                            return; // Evitar continuar con la lógica si no hay productos
                        }
                        pendingProduct = productIdsResponse.get(0);

                    }

                    if (pendingProduct != null) {
                        try {
                            // Obtener el producto seleccionado desde productIdsResponse
                            selectedProduct = pendingProduct;
                            // Example: SKU names "Talla: S" and "Talla: M" parse to "S" and "M";
                            // with selectedSize "M", index becomes 1. The loop never breaks, so
                            // with duplicate sizes the last match wins.
                            int index = 0;
                            ArrayList<String> tallas = new ArrayList<>();
                            for (int j = 0; selectedProduct.getItems().size() > j; j++) {
                                //Extraer talla del nombre del producto
                                String name = selectedProduct.getItems().get(j).getName();
                                // Only the three listed spellings of the word are removed, along
                                // with colons, before trimming: "TALLA: XL " gives "XL", while a
                                // mixed case such as "TaLLa" stays in the name.
                                tallas.add(name.replace("Talla", "").replace("talla", "").replace("TALLA", "").replace(":", "").trim()); // Eliminar "Talla" y espacios en blanco
                            }
                            for (int i = 0; tallas.size() > i; i++) {

                                if (tallas.get(i).equals(selectedSize)) {
                                    index = i;
                                }
                            }

                            // Availability is judged by the first seller's offer on the chosen
                            // SKU. An SKU with no sellers throws and lands in the catch below,
                            // which shows the cannot-add toast.
                            if (selectedProduct.getItems().get(index).getSellers().get(0).getOffer().isAvailable()) {
                                OrderItemsRequest params = new OrderItemsRequest();
                                ArrayList<OrderItem> items = new ArrayList<>();

                                if (pendingProduct.getItems().get(index).getId() != null) {
                                    items.add(new OrderItem(1, 0, pendingProduct.getItems().get(index).getId(), null));
                                    params.setItems(items);
                                    // Stored so the addItemsToOrder success can report this exact
                                    // SKU to PurchaseTracker.
                                    BaseActivity.analytics.selectedItem = pendingProduct.getItems().get(index);
                                    BaseActivity.appState.showLoading(getActivity(), progressBar);
                                    // Posts to the order form whose id was stored on
                                    // BaseActivity.analytics by the createOrder response.
                                    ApiCall addItemsCall = AppConfig.getInstance().service.addOrderFormItems(BaseActivity.analytics.apiKey,
                                            BaseActivity.analytics.token, "cyvabex", BaseActivity.analytics.orderFormId, params);
                                    getContext();
                                    ApiCallUtil.enqueue(addItemsCall, "mainAPI", "addItemsToOrder", FavoritosFragment.this);
                                } else {
                                    navigationActivity.showErrorToast("Por el momento no se puede añadir este producto a la bolsa.");
                                }

                            } else {
                                navigationActivity.showErrorToast("La talla que seleccionaste no se encuentra disponbile por el momento.");
                            }
                        } catch (Exception e) {
                            navigationActivity.showErrorToast("Por el momento no se puede añadir este producto a la bolsa.");
                        }

                    } else {
                        ToastHelper.make(R.style.mytoast_success, getActivity(), "Producto no disponible").show();
                    }
                }
                break;


            // The selected product is removed from the wishlist only after the bag accepts the
            // item, and this fragment is passed in as the callback for that removal.
            case "addItemsToOrder":
                // Respuesta de la API
                InputValidator yq2 = BaseActivity.appState;
                NavigationActivity navigationActivity2 = this.navigationActivity;
                ProgressBar progressBar2 = this.progressBar;
                yq2.getClass();
                InputValidator.hideLoader(navigationActivity2, progressBar2);
                ProductEvent productEvent = BaseActivity.analytics.wishlist;
                getContext();
                productEvent.removeFavorite(selectedProduct.getProductId(), this);
                try {
                    ArrayList<PurchaseEntry> productsToShow = new ArrayList<PurchaseEntry>();
                    // Only the chosen SKU of pendingProduct is reported to the ad-conversion SDK.
                    // Any exception in reporting or showing the dialog is swallowed.
                    productsToShow.add(new PurchaseEntry(0, BaseActivity.analytics.selectedItem));
                    PurchaseTracker.getInstance().trackCart(productsToShow);
                    productsToShow.toString();
                    // Lógica de éxito
                    Bundle args = new Bundle();
                    // The "bag" flag is the only argument the bag dialog gets from here.
                    args.putBoolean("bag", true);
                    if (getActivity() != null) {
                        DialogBagFragment myDialogFragment = new DialogBagFragment();
                        myDialogFragment.setArguments(args);
                        // The dialog goes to the activity's fragment manager with tag "DialogBag",
                        // and only while an activity is attached.
                        myDialogFragment.show(getActivity().getSupportFragmentManager(), "DialogBag");
                    }
                } catch (Exception e) {
                }
                break;
            case "getProductSearch":
                InputValidator yq1 = BaseActivity.appState;
                FragmentActivity activity = getActivity();
                ProgressBar progressBar1 = popularProgressBar;
                yq1.getClass();
                InputValidator.hideProgress(activity, progressBar1);
                // Validar que la respuesta no esté vacía
                List<ProductModel> values = (List<ProductModel>) response;

                // A product is kept when any of its SKUs has a first-seller offer that is
                // available with a quantity above zero. Example: SKUs whose offers have quantities
                // 0 and 3 keep the product once; a product with only 0-quantity or unavailable
                // offers is dropped.
                if (!values.isEmpty()) {
                    popularProducts.clear();

                    // Lista temporal para almacenar los productos válidos
                    List<ProductModel> validProducts = new ArrayList<ProductModel>();
                    for (ProductModel value : values) {
                        if (value != null && value.getItems() != null) {
                            for (BagItem item : (List<BagItem>) value.getItems()) {
                                if (item != null && item.getSellers() != null && !item.getSellers().isEmpty()) {
                                    Seller offer = item.getSellers().get(0); // Primera oferta
                                    CommercialOffer offer2 = offer.getOffer();
                                    if (offer2 != null && offer2.getAvailableQuantity() != null && offer2.getAvailableQuantity() > 0 && offer2.isAvailable()) {
                                        // Si cumple la condición, agregar el producto a la lista de válidos
                                        validProducts.add(value);
                                        break; // Salir del bucle para evitar duplicados, ya que el producto es válido
                                    }
                                }
                            }
                        }
                    }
                    // Finalmente, añadir todos los productos válidos a popularProducts
                    popularProducts.addAll(validProducts);
                    popularAdapter.notifyDataSetChanged();
                }

                break;

            // Saves the new order form id under "orderId" in SessionManager and mirrors it, along
            // with the cart and the item count as a string (for example "3"), on
            // BaseActivity.analytics before fetching the product to add.
            case "createOrder":
                Cart shopping = (Cart) response;
                InputValidator y1 = BaseActivity.appState;

                Context context = this.getContext();
                String string = shopping.getOrderFormId();
                SessionManager.save(context, string, "orderId");
                BaseActivity.analytics.orderFormId = shopping.getOrderFormId();
                BaseActivity.analytics.bagCount = shopping.getItems().size() + "";
                BaseActivity.analytics.cart = shopping;
                fetchProductById();
                break;
            // A wishlist change (a favourite removed) shows the list or the empty state again.
            case "updateWishlist":
                refreshFavorites(BaseActivity.analytics.wishlist);
                break;
        }
    }

    /**
     * Shows a changed wishlist (a favourite removed by a swipe or moved to the bag, or a newly
     * loaded one): the list's adapter gets the new contents, and the empty state shows when none is
     * left. Unlike showFavorites it keeps the adapter and its swipe helper, so a swipe is never
     * handled twice.
     */
    public final void refreshFavorites(ProductEvent wishlist) {
        // Falls back to updateFavoritesVisibility when showFavorites has not yet created an
        // adapter or when the wishlist is missing or empty, so that case shows the empty state.
        if (favoritesAdapter == null || wishlist == null || wishlist.getItems() == null || wishlist.getItems().isEmpty()) {
            updateFavoritesVisibility(wishlist);
            return;
        }
        emptyContainer.setVisibility(View.GONE);
        favoritesList.setVisibility(View.VISIBLE);
        favorites.clear();
        favorites.addAll(wishlist.getItems());
        favoritesAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the main loader, which the getProductById response or error hides again. It requires
     * selectedProduct to be set, since its product id is sent to the store service.
     */
    public final void fetchProductById() {
        BaseActivity.appState.showLoading(getActivity(), progressBar);
        VtexStoreService service = (VtexStoreService) AppConfig.getInstance().service;
        SessionManager pg1 = BaseActivity.analytics;
        ApiCall<List<ProductModel>> call = service.getProductById(pg1.apiKey,
                pg1.token, "cyvabex", selectedProduct.getProductId());
        getActivity();
        ApiCallUtil.enqueue(call, "mainAPI", "getProductById", this);
    }


}
