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

import unnamed.AddItemsRequest;
import unnamed.AnalyticsTracker;
import unnamed.ApiCallUtil;
import unnamed.ApiCallback;
import unnamed.ApiResponse2;
import unnamed.AppConfig;
import unnamed.AppFlags;
import unnamed.BagItem;
import unnamed.BagProduct;
import unnamed.Cart;
import unnamed.ClickDispatcher;
import unnamed.CommercialOffer;
import unnamed.CountListener;
import unnamed.FavoriteItemListener;
import unnamed.FavoritesAdapter;
import unnamed.FavoritosViewModel;
import unnamed.LoadingDrawable;
import unnamed.MapController;
import unnamed.Navigator2;
import unnamed.OrderItem;
import unnamed.OrderRequests;
import unnamed.PopularProductClickListener;
import unnamed.PopularProductListener;
import unnamed.PopularProductsAdapter;
import unnamed.PriceInfo;
import unnamed.Product;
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
import unnamed.k6b;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.ViewModelStore;
import unnamed.xd;
import kotlin.reflect.KClass;

/**
 * Favorites screen. It lists the user's favorites, shows a strip of popular products, and adds a
 * favorite to the bag. Adding to the bag chains three calls: createOrder, then getProductById,
 * then addItemsToOrder. All API callbacks come back through success, failure and error, keyed by
 * the apiName passed to ApiCallUtil.enqueue.
 */
public class FavoritosFragment extends Fragment
        implements ApiCallback, PopularProductClickListener, CountListener, FavoriteItemListener,
        DialogBagFragment.Listener, PopularProductListener {

    public ConstraintLayout emptyContainer, parentConstraintLayout;
    public Button editBagButton;
    public FavoritosViewModel viewModel;
    public final ArrayList<Object> favorites = new ArrayList<>();
    public RecyclerView favoritesList, popularList;
    public FavoritesAdapter favoritesAdapter;
    public PopularProductsAdapter popularAdapter;
    public ProgressBar progressBar, popularProgressBar;
    public NavigationActivity navigationActivity;
    public String selectedSize;
    public Product selectedProduct;
    /**
     * Kept across callbacks. If a getProductById response has a null body, the product from an
     * earlier call is used.
     */
    public Product pendingProduct = null;

    public final String screenName = "wish_list";
    public final ArrayList<Product> popularProducts = new ArrayList<>();
    public AnalyticsTracker tracker;

    public FavoritosFragment() {
        // Required empty public constructor
    }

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


        //If USER is null, then redirect them to login
        SessionManager pg = SessionManager.getInstance();
        // With no user, the guest login is started for result with request code 1. The view is
        // still built and returned afterwards.
        if (pg.user == null) {
            Intent intent = new Intent();
            intent.setClass(pg.context.getApplicationContext(), GuestLoginActivity.class);
            intent.setAction(GuestLoginActivity.class.getName());
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            ComponentActivity activity = getActivity();
            activity.startActivityForResult(intent, 1);
        }

        tracker = new AnalyticsTracker(requireContext());
        popularProgressBar = favoritosView.findViewById(R.id.progressPopular);
        progressBar = favoritosView.findViewById(R.id.progress);

        LoadingDrawable drawableFav = new LoadingDrawable(2);
        LoadingDrawable drawableBag = new LoadingDrawable(2);
        popularProgressBar.setIndeterminateDrawable(drawableFav);
        progressBar.setIndeterminateDrawable(drawableBag);

        AppFlags.enabled = false;


        //Get viewModels from Main activity
        if (getActivity() != null) {
            FragmentActivity activity = getActivity();
            ViewModelStore viewModelStore = activity.getViewModelStore();
            Factory factory = activity.getDefaultViewModelProviderFactory();
            CreationExtras extras = ViewModelProviderGetKt.defaultCreationExtras(activity);
            ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, extras);
            KClass modelClass = Reflection.getOrCreateKotlinClass(FavoritosViewModel.class);
            String qualifiedName = modelClass.getQualifiedName();
            // Local and anonymous classes have no qualified name, so no key can be built.
            // Returning null here leaves the fragment without a view.
            if (qualifiedName == null) {
                xd.h("Local and anonymous classes can not be ViewModels");
                return null;
            }
            // The key is built from the ViewModelProvider default key prefix and the activity's
            // store. This should give the same FavoritosViewModel instance that the activity's
            // default provider returns.
            viewModel = (FavoritosViewModel) provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass));
        }

        // Observing with the view lifecycle owner ties delivery to this view and not to the
        // fragment instance.
        viewModel.favoritesData.observe(getViewLifecycleOwner(), new ViewModelObserver(7, this));

        //Popular Products
        popularList = favoritosView.findViewById(R.id.list_popular);
        LinearLayoutManager horizontalLayout = new LinearLayoutManager(mContext);
        horizontalLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        popularList.setLayoutManager(horizontalLayout);
        popularAdapter = new PopularProductsAdapter(popularProducts, mContext,
                this, this, BaseActivity.session, this, requireActivity(), null);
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

        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(spacing);
        popularList.addItemDecoration(spacingItemDecoration);


        //Favorites
        favoritesList = favoritosView.findViewById(R.id.list);
        favoritesList.setLayoutManager(new LinearLayoutManager(mContext));


        //Track the screen as "logged" / "not logged"
        if (SessionManager.fromContext(getContext()).user != null) {
            tracker.trackScreen(screenName,"logged");
        } else {
            tracker.trackScreen(screenName,"not logged");
        }

        editBagButton.setOnClickListener(new ClickDispatcher(14, this));

        //Check if the user already has favorites
        updateFavoritesVisibility(BaseActivity.session.productEvent);
        return favoritosView;
    }

    /**
     * Requests the popular products, ordered by top sales. VTEX treats _from and _to as inclusive
     * indices, so this asks for at most five products. The result arrives in success under
     * "getProductSearch".
     */
    public final void loadPopularProducts() {
        BaseActivity.navigator.showProgress(getActivity(), popularProgressBar);
        AppConfig instance = AppConfig.getInstance();
        ApiCall<List<Product>> searchCall =
                ((VtexStoreService) instance.service).searchProducts("v1.2",
                        BaseActivity.session.accountName, "vtex", new SearchQuery("?_from=0&_to=4&O=OrderByTopSaleDESC"));
        getContext();
        // The apiName given here must match a case label in success, failure and error, or the
        // response is ignored.
        ApiCallUtil.enqueue(searchCall, "mainAPI", "getProductSearch", this);
    }

    /**
     * Switches between the empty state and the favorites list. Popular products load in every
     * branch. The empty state shows only when the favorites list is non-null and empty. A null
     * event or a null list falls to the else branch. If showing favorites then throws, the catch
     * shows the empty state instead.
     */
    public final void updateFavoritesVisibility(ProductEvent productEvent) {
        try {
            if (productEvent != null && productEvent.getFavorites() != null &&
                    productEvent.getFavorites().isEmpty()) {
                emptyContainer.setVisibility(View.VISIBLE);
                favoritesList.setVisibility(View.GONE);
                ConstraintSet set = new ConstraintSet();
                set.clone(parentConstraintLayout);
                set.clear(R.id.no_fav_container);
                set.applyTo(parentConstraintLayout);
                loadPopularProducts();
            } else {
                emptyContainer.setVisibility(View.GONE);
                favoritesList.setVisibility(View.VISIBLE);
                showFavorites(BaseActivity.session.productEvent.getFavorites());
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
    public void onCountChanged(Integer count) {
        //Not used
    }

    /**
     * Replaces the favorites contents and builds a new adapter over them. The list is copied into
     * the field, so later changes to favoritesResponse do not reach the adapter.
     */
    public final void showFavorites(List favoritesResponse) {
        favorites.clear();
        favorites.addAll(favoritesResponse);

        FavoritesAdapter favoritesAdapter = new FavoritesAdapter(favorites, getActivity(), this);
        favoritesList.setAdapter(this.favoritesAdapter = favoritesAdapter);


        new ItemTouchHelper(new SwipeCallback(2, this)).attachToRecyclerView(favoritesList);
    }

    @Override
    public void onResumeRequested() {
        super.onResume();
    }


    @Override
    public void onProductClick(Product product) {
        //Navigate to product details and sent the productId
        Bundle bundle = new Bundle();
        bundle.putString("productId", product.getProductId());
        Navigator2 yq = BaseActivity.navigator;
        NavigationActivity navigationActivity = this.navigationActivity;
        yq.getClass();
        Navigator2.openActivity(navigationActivity, ProductDetailActivity.class, bundle);
    }

    @Override
    public void error(String qualifier, String apiName, Object tag, String errorMessage) {
        if (getActivity() != null) {
            ToastHelper.make(R.style.mytoast_error, getActivity(), "Error").show();
        }
        // Each API hides its own indicator. addItemsToOrder hides the popular loading bar, while
        // getProductSearch and createOrder hide the main progress bar. The "Error" toast shows for
        // every API while an activity exists.
        switch (apiName) {
            case "addItemsToOrder":
                Navigator2 y2 = BaseActivity.navigator;
                FragmentActivity activity2 = getActivity();
                ProgressBar progressBar = popularProgressBar;
                y2.getClass();
                Navigator2.hideLoading(activity2, progressBar);
                tracker.trackError(errorMessage, "Favoritos");
                break;
            case "getProductSearch":
            case "createOrder":
                Navigator2 y = BaseActivity.navigator;
                FragmentActivity activity = getActivity();
                ProgressBar progressBarz = this.progressBar;
                y.getClass();
                Navigator2.hideProgress(activity, progressBarz);
                tracker.trackError(errorMessage, "Favoritos");
        }
    }

    @Override
    public void failure(String qualifier, String apiName, String errorMessage) {
        // isAdded is checked first. requireContext throws when the fragment is not attached, and
        // the short-circuit keeps it from being reached.
        if (isAdded() && requireContext() != null && getResources() != null && getActivity() != null) {
            ToastHelper.make(R.style.mytoast_error, getActivity(), errorMessage).show();
            switch (apiName) {
                case "createOrder":
                case "addItemsToOrder":
                    Navigator2 yq = BaseActivity.navigator;
                    FragmentActivity activity = getActivity();
                    ProgressBar bar = popularProgressBar;
                    yq.getClass();
                    Navigator2.hideLoading(activity, bar);
                    break;
                case "getProductSearch":
                    Navigator2 yq1 = BaseActivity.navigator;
                    FragmentActivity activity1 = getActivity();
                    ProgressBar bar1 = progressBar;
                    yq1.getClass();
                    Navigator2.hideProgress(activity1, bar1);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The tag must be an ApiResponse2, or the cast throws. Its body is cast per apiName.
     */
    @Override
    public void success(String qualifier, String apiName, Object tag) {
        ApiResponse2 apiResponse2 = (ApiResponse2) tag;
        Object response = apiResponse2.body();
        switch (apiName) {

            case "getProductById":
                Navigator2 yq = BaseActivity.navigator;
                NavigationActivity navigationActivity = this.navigationActivity;
                ProgressBar progressBar = this.progressBar;
                yq.getClass();
                Navigator2.hideLoading(navigationActivity, progressBar);

                if (getActivity() != null) {
                    if (response != null) {
                        // Validar que la respuesta no esté vacía
                        List<Product> productIdsResponse = (List<Product>) response;
                        // An empty list returns from the whole method, skipping the rest of the
                        // switch.
                        if (productIdsResponse.isEmpty()) {
                            ToastHelper.make(R.style.mytoast_success, getActivity(), "Producto no disponible").show();
                            return; // Evitar continuar con la lógica si no hay productos
                        }
                        // Only the first product of the response is used.
                        pendingProduct = productIdsResponse.get(0);

                    }

                    if (pendingProduct != null) {
                        try {
                            // Obtener el producto seleccionado desde productIdsResponse
                            selectedProduct = pendingProduct;
                            // If no extracted size equals selectedSize, index stays 0 and the
                            // first item is added. If several match, the last one wins.
                            int index = 0;
                            ArrayList<String> tallas = new ArrayList<>();
                            for (int j = 0; selectedProduct.getItems().size() > j; j++) {
                                //Extraer talla del nombre del producto
                                String name = ((BagItem) selectedProduct.getItems().get(j)).getName();
                                // Removes only the exact casings "Talla", "talla" and "TALLA",
                                // plus every colon, then trims. For example, "Talla: M" becomes
                                // "M", but "TaLLa M" stays unchanged.
                                tallas.add(name.replace("Talla", "").replace("talla", "").replace("TALLA", "").replace(":", "").trim()); // Eliminar "Talla" y espacios en blanco
                            }
                            for (int i = 0; tallas.size() > i; i++) {

                                if (tallas.get(i).equals(selectedSize)) {
                                    index = i;
                                }
                            }

                            // Availability is read from the first price info of the chosen item
                            // only. An item with no price infos throws, and the catch shows the
                            // generic error.
                            if (((PriceInfo) ((BagItem) selectedProduct.getItems().get(index)).getPriceInfos().get(0)).getCommercialOffer().isAvailable()) {
                                AddItemsRequest params = new AddItemsRequest();
                                ArrayList<OrderItem> items = new ArrayList<>();

                                // An item without an id shows an error and sends no request.
                                if (((BagItem) pendingProduct.getItems().get(index)).getItemId() != null) {
                                    items.add(new OrderItem(1, 0, ((BagItem) pendingProduct.getItems().get(index)).getItemId(), null));
                                    params.setItems(items);
                                    // The chosen item is stored in the session before the request
                                    // is sent, so it is set even if the call fails.
                                    BaseActivity.session.selectedItem = (BagItem) pendingProduct.getItems().get(index);
                                    BaseActivity.navigator.showLoading(getActivity(), progressBar);
                                    ApiCall addItemsCall = OrderRequests.addItems(BaseActivity.session, params);
                                    getContext();
                                    ApiCallUtil.enqueue(addItemsCall, "mainAPI", "addItemsToOrder", FavoritosFragment.this);
                                } else {
                                    navigationActivity.showError("Por el momento no se puede añadir este producto a la bolsa.");
                                }

                            } else {
                                navigationActivity.showAlert("La talla que seleccionaste no se encuentra disponbile por el momento.");
                            }
                        } catch (Exception e) {
                            navigationActivity.showError("Por el momento no se puede añadir este producto a la bolsa.");
                        }

                    } else {
                        ToastHelper.make(R.style.mytoast_success, getActivity(), "Producto no disponible").show();
                    }
                }
                break;


            case "addItemsToOrder":
                // Respuesta de la API
                Navigator2 yq2 = BaseActivity.navigator;
                NavigationActivity navigationActivity2 = this.navigationActivity;
                ProgressBar progressBar2 = this.progressBar;
                yq2.getClass();
                Navigator2.hideLoading(navigationActivity2, progressBar2);
                // Once the item is in the bag, the product is removed from favorites by its id.
                // This uses selectedProduct, which was set from pendingProduct in the
                // getProductById step.
                ProductEvent productEvent = BaseActivity.session.productEvent;
                getContext();
                productEvent.removeFavorite(selectedProduct.getProductId(), new MapController(25, this));
                try {
                    ArrayList<BagProduct> productsToShow = new ArrayList<BagProduct>();
                    // Only pendingProduct is passed on for the bag dialog. Any exception in
                    // building or showing the dialog is swallowed.
                    productsToShow.add(new BagProduct(0, pendingProduct));
                    k6b.b().f(productsToShow);
                    productsToShow.toString();
                    // Lógica de éxito
                    Bundle args = new Bundle();
                    args.putBoolean("bag", true);
                    if (getActivity() != null) {
                        DialogBagFragment myDialogFragment = new DialogBagFragment();
                        myDialogFragment.setArguments(args);
                        myDialogFragment.show(getActivity().getSupportFragmentManager(), "DialogBag");
                    }
                } catch (Exception e) {
                }
                break;
            case "getProductSearch":
                Navigator2 yq1 = BaseActivity.navigator;
                FragmentActivity activity = getActivity();
                ProgressBar progressBar1 = popularProgressBar;
                yq1.getClass();
                Navigator2.hideProgress(activity, progressBar1);
                // Validar que la respuesta no esté vacía
                List<Product> values = (List<Product>) response;

                // An empty response keeps the previous popular list as it is.
                if (!values.isEmpty()) {
                    popularProducts.clear();

                    // Lista temporal para almacenar los productos válidos
                    List<Product> validProducts = new ArrayList<Product>();
                    // A product counts as valid when any of its items has a first price info with
                    // a commercial offer that is available and has a quantity above zero. Null
                    // products, null items and items with no price infos are skipped.
                    for (Product value : values) {
                        if (value != null && value.getItems() != null) {
                            for (BagItem item : (List<BagItem>) value.getItems()) {
                                if (item != null && item.getPriceInfos() != null && !item.getPriceInfos().isEmpty()) {
                                    PriceInfo offer = (PriceInfo) item.getPriceInfos().get(0); // Primera oferta
                                    CommercialOffer offer2 = offer.getCommercialOffer();
                                    if (offer2 != null && offer2.getAvailableQuantity() != null && offer2.getAvailableQuantity() > 0 && offer2.isAvailable()) {
                                        // Si cumple la condición, agregar el producto a la lista de válidos
                                        validProducts.add(value);
                                        // Stops checking further items, so each product is added
                                        // at most once.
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

            // The order id is saved both in stored values and in the session. The bag count is
            // stored as a string of the cart's item count. After that, the product is fetched for
            // the add-to-bag step.
            case "createOrder":
                Cart shopping = (Cart) response;
                Navigator2 y1 = BaseActivity.navigator;

                Context context = this.getContext();
                String string = shopping.getOrderId();
                SessionManager.saveValue(context, string, "orderId");
                BaseActivity.session.orderId = shopping.getOrderId();
                BaseActivity.session.bagCount = shopping.getItems().size() + "";
                BaseActivity.session.cart = shopping;
                fetchProductById();
                break;
        }
    }

    /**
     * Fetches selectedProduct by id. The result is handled in success under "getProductById",
     * which may then add the chosen size to the order. selectedProduct must be set before this
     * call.
     */
    public final void fetchProductById() {
        BaseActivity.navigator.showLoading(getActivity(), progressBar);
        VtexStoreService service = (VtexStoreService) AppConfig.getInstance().service;
        SessionManager pg1 = BaseActivity.session;
        ApiCall<List<Product>> call = service.getProductById(pg1.salesChannel,
                pg1.accountName, "cyvabex", selectedProduct.getProductId());
        getActivity();
        ApiCallUtil.enqueue(call, "mainAPI", "getProductById", this);
    }


}
