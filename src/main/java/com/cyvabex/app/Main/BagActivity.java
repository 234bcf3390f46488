/*
 * Runs the shopping-bag screen: it shows the bag lines in a list fed by a cart LiveData from
 * AddToBagViewModel, and sends order-form edits, stock checks, wishlist moves and profile updates
 * through one ApiCallback. Each request is queued with ApiCallUtil.enqueue and a method-name tag,
 * and success, error and failure switch on that tag to decide what happens next. Every order-form
 * edit is tagged "addItemsToOrder", so its reply pushes the returned Cart back into the view
 * model. The shared state is the items list behind bagAdapter and the SessionManager that holds
 * orderFormId, apiKey and token; onResume relies on session and cartViewModel having been set in
 * initViews.
 */
package com.cyvabex.app.Main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.cyvabex.app.Bag.ResumeActivity;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.MyApplication;
import com.cyvabex.app.Products.ProductDetailActivity;
import com.cyvabex.ck.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.RecyclerAdapter;
import unnamed.UserSession;
import androidx.lifecycle.viewmodel.CreationExtras;
import unnamed.ApiResponse;
import androidx.lifecycle.viewmodel.CreationExtras;
import unnamed.VtexStoreService;
import unnamed.ApiCallback;
import unnamed.Cart;
import unnamed.CartLiveData;
import unnamed.EcommerceTracker;
import unnamed.Seller;
import unnamed.DialogClickListener;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import unnamed.ProductModel;
import unnamed.ProductSliderAdapter2;
import unnamed.AddToBagViewModel;
import unnamed.BagItem;
import unnamed.Logger3;
import unnamed.ApiCallUtil;
import unnamed.ToastHelper;
import unnamed.ResponseHandler;
import retrofit2.Response;
import unnamed.SessionManager;
import unnamed.ColorSelectionListener;
import androidx.lifecycle.ViewModelStore;
import unnamed.OrderItemsRequest;
import unnamed.OrderItem;
import unnamed.ClientProfile;
import unnamed.WishlistResponse;
import unnamed.ProgressDrawable;
import unnamed.ViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import unnamed.ErrorUtils;
import unnamed.ItemListener;
import unnamed.IndexSelectionListener;
import unnamed.ProductClickListener;
import unnamed.InputValidator;
import unnamed.AppFlags;

/**
 * The activity passes itself as the callback and listener to its adapters and requests, so each
 * reply and row event comes back through these interface methods.
 */
public class BagActivity extends BaseActivity implements ProductClickListener, IndexSelectionListener, ColorSelectionListener, ApiCallback, ItemListener {

    public View emptyBagContainer, bagContainer;
    public TextView subtotalLabel, shippingLabel, totalText, discountLabel;

    public ProgressBar progressBar2;

    public TextView headerTitle;
    public RecyclerView completeYlList;
    public TextView completeYlTitle;
    public Button addBagButton;

    public AddToBagViewModel cartViewModel;
    public ImageView closeImage;

    public ItemTouchHelper itemDecoration;

    public final String cartType;

    public Dialog dialog;

    /**
     * Starts true and is set false only when an initial or per-item stock check comes back through
     * error or failure.
     */
    public boolean stockOk = true;

    public boolean busy = false;

    public EcommerceTracker analyticsTracker;

    public SessionManager session;

    /**
     * The product being added to the bag; fetchProductForAdd reads its productId, so it must be
     * set before a "createOrder" reply arrives.
     */
    public ProductModel selectedProduct;

    /** The bag line whose "move to favourites" button was tapped; it leaves the bag once the wishlist has it. */
    public BagItem movedItem;

    /**
     * Starting value of selectedSizeIndex, so the first item (size) of a fetched product is the
     * one added.
     */
    public static final int initialIndex = 0;

    public RecyclerView itemsList;

    public Button payButton;
    public Button checkoutButton;
    public Button clearButton;
    public Button continueShoppingButton;

    @Override
    public final void onProductClick(ProductModel product) {
        Bundle bundle = new Bundle();
        bundle.putString("productId", product.getProductId());
        appState.getClass();
        InputValidator.openActivity((BaseActivity) this, ProductDetailActivity.class, bundle);
    }

    /**
     * Logs a Firebase "remove_from_cart" event for the line, then sets its quantity to 0 on the
     * order form. If queuing that update throws, the row is redrawn so it goes back to its current
     * state. Failures of the request itself come back through error or failure instead.
     */
    public final void trackRemoveFromCart(BagItem bItem, int position) {
        String category = "";
        try{
            // Category falls back from the category name to its department, then to "". Example:
            // name "" and department "Shoes" gives "Shoes". Any exception in the lookup is
            // swallowed and leaves the value already set.
            if(bItem.getCategory() != null){
                if(bItem.getCategory().getName() != null && !bItem.getCategory().getName().isEmpty()){
                    category = bItem.getCategory().getName();
                }else if(bItem.getCategory().getDepartment() != null && !bItem.getCategory().getDepartment().isEmpty()){
                    category = bItem.getCategory().getDepartment();
                }
            }
        }catch (Exception e){}

        double price = 0.0;
        try{
            // Only the first seller's offer price is used; with no sellers, or if a getter throws,
            // the price stays 0.0.
            if(bItem.getSellers() != null && !bItem.getSellers().isEmpty())
                price = ((Seller) bItem.getSellers().get(0)).getOffer().getPrice().doubleValue();
        }catch (Exception e){}

        EcommerceTracker tracker = analyticsTracker;
        String itemId = bItem.getProductId();
        String itemName = bItem.getName();
        try {
            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(tracker.context);
            Bundle item = new Bundle();
            item.putString("item_id", itemId);
            item.putString("item_name", EcommerceTracker.cleanProductName(itemName));
            // The event always reports one unit, so "value" equals the unit price. A line of 3 at
            // 299.0 logs value 299.0.
            item.putString("quantity", "1");
            item.putString("item_category", category);
            item.putString("item_brand", "examplebrand");
            item.putDouble("price", price);
            Bundle event = new Bundle();
            event.putString("currency", "MXN");
            event.putDouble("value", price);
            event.putParcelableArray("items", new Parcelable[]{item});
            instance.logEvent("remove_from_cart", event);
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        try {
            // Quantity 0 at the line's index takes it out of the order form; the reply is handled
            // under "addItemsToOrder".
            addItemToOrder(bItem, position, 0);
        } catch (Exception e) {
            bagAdapter.notifyItemChanged(position);
        }

    }

    public BagActivity() {
        this.cartType = "cart";
        this.stockOk = true;
        this.busy = false;
    }

    @Override
    public final void error(String table, String type, Object result, String error) {
        appState.getClass();
        InputValidator.hideProgress((BaseActivity) this, this.progressBar2);

        switch (type){
            case "validateStockInitial":
            case "validateItemStock":
                appState.getClass();
                InputValidator.hideProgress((BaseActivity) this, this.progressBar2);
                this.stockOk = false;
                this.analyticsTracker.trackError(error, "Bolsa");
                break;
            case "validateStock":
                appState.getClass();
                InputValidator.hideProgress((BaseActivity) this, this.progressBar2);
                startActivity(new Intent(this, (Class<?>) ResumeActivity.class));
                break;
            case "getCompleteYL":
                completeYlList.setVisibility(View.GONE);
                completeYlTitle.setVisibility(View.GONE);
                break;
            case "updateClientProfileData":
            case "addItemsToOrder":
                break;
            default:
                this.analyticsTracker.trackError(error, "Bolsa");
                break;
        }

    }

    @Override
    public final void failure(String resultType, String error, String action) {
        appState.getClass();
        InputValidator.hideProgress((BaseActivity) this, this.progressBar2);
        switch (error){
            case "validateStockInitial":
            case "validateItemStock":
                appState.getClass();
                InputValidator.hideProgress((BaseActivity) this, this.progressBar2);
                this.stockOk = false;
                break;
            case "validateStock":
                appState.getClass();
                InputValidator.hideProgress((BaseActivity) this, this.progressBar2);
                startActivity(new Intent(this, (Class<?>) ResumeActivity.class));
                break;
            case "getCompleteYL":
                completeYlList.setVisibility(View.GONE);
                completeYlTitle.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Raw list of BagItem shared with bagAdapter from initViews. A line's index here is sent as
     * its position in every OrderItem built in this class.
     */
    public final ArrayList items = new ArrayList();
    public RecyclerAdapter bagAdapter;

    @Override
    public final void onIndexSelected(Integer index) {

    }

    /**
     * Never changed in the shown code (onIndexSelected is empty), so the add flow always reads the
     * fetched product's item at index 0.
     */
    public Integer selectedSizeIndex = initialIndex;

    @Override
    public final void onResume() {
        super.onResume();
        SessionManager currentSession = this.session;
        if (currentSession.closeRequested) {
            currentSession.closeRequested = false;
            finish();
            return;
        }else{
            // The cart is reloaded from the order form on every return to the screen. The two
            // pickup keys are dropped so a pickup choice does not carry over into a new checkout.
            cartViewModel.loadCart(currentSession.orderFormId);
            SessionManager.remove(getBaseContext(), "addressPickup");
            SessionManager.remove(getBaseContext(), "pickupFlowO3");
        }
    }

    @Override
    public final void initViews() {
        this.headerTitle = findViewById(R.id.header_title);
        this.closeImage = findViewById(R.id.button_close);

        emptyBagContainer =  (View) findViewById(R.id.empty_bag_container);
        bagContainer = (View) findViewById(R.id.bag_container);

        completeYlList = findViewById(R.id.rvCompleteYL);
        completeYlTitle = findViewById(R.id.textView54);


        subtotalLabel = (TextView) findViewById(R.id.textView25);
        shippingLabel = (TextView) findViewById(R.id.textView39);
        totalText = (TextView)  findViewById(R.id.txtTotal);
        discountLabel =  findViewById(R.id.textView65);

        this.progressBar2 = (ProgressBar) findViewById(R.id.progress);
        ProgressDrawable loadingDrawable = new ProgressDrawable(2);
        this.session = SessionManager.getInstance();
        this.progressBar2.setIndeterminateDrawable(loadingDrawable);
        this.analyticsTracker = new EcommerceTracker(this);
        AppFlags.active = false;
        appState.showProgress(this, this.progressBar2);
        checkoutButton = (Button) findViewById(R.id.button_1);
        clearButton = (Button) findViewById(R.id.button_2);
        continueShoppingButton = (Button) findViewById(R.id.buttonContinuaComprando);
        payButton = (Button) findViewById(R.id.button_3);
        ImageView imageView = (ImageView) findViewById(R.id.image);
        addBagButton = (Button) findViewById(R.id.addBag);
        this.addBagButton.setVisibility(View.GONE);



        checkoutButton.setOnClickListener(new DialogClickListener(this,0));
        payButton.setOnClickListener(new DialogClickListener(this,1));
        clearButton.setOnClickListener(new DialogClickListener(this,2));
        continueShoppingButton.setOnClickListener(new DialogClickListener(this,3));
        addBagButton.setOnClickListener(new DialogClickListener(this,4));


        this.headerTitle.setText("Bolsa");


        this.itemsList = (RecyclerView)   findViewById(R.id.list);
        this.itemsList.setLayoutManager(new LinearLayoutManager(this));

        // Orientation 0 is LinearLayoutManager.HORIZONTAL and false means no reverse layout, so
        // suggestions scroll sideways.
        this.completeYlList.setLayoutManager(new LinearLayoutManager(this, 0,false));
        this.bagAdapter = new RecyclerAdapter(this.items, this, this);

        this.itemsList.setAdapter(this.bagAdapter);

        Object defaultValue = Logger3.DEFAULT;
        String orderFormId = this.session.orderFormId;
        Logger3 logger3 = new Logger3(this, 14);
        ViewModelFactory factory = new ViewModelFactory(logger3, 0);
        MyApplication application = (MyApplication) getApplication();
        // The store belongs to the application, not the activity, so the view model outlives this
        // screen. Any provider using the same store and key gets the same instance.
        ViewModelStore store = application.modelStore;
        CreationExtras extras;
        // The application's default creation extras are used when it provides them; otherwise the
        // empty extras are passed to the factory.
        if (application instanceof HasDefaultViewModelProviderFactory) {
            extras = ((HasDefaultViewModelProviderFactory) application).getDefaultViewModelCreationExtras();
        } else {
            extras = CreationExtras.Empty.INSTANCE;
        }
        ViewModelProvider resolver = new ViewModelProvider(store, factory, extras);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(AddToBagViewModel.class);
        String qualifiedName = viewModelClass.getQualifiedName();
        if (qualifiedName != null) {
            // The key is the same one ViewModelProvider.get(Class) builds, so this lookup returns
            // the instance that a plain get for AddToBagViewModel would return.
            AddToBagViewModel viewModel = (AddToBagViewModel) resolver.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kotlin.jvm.JvmClassMappingKt.getJavaClass(viewModelClass));
            this.cartViewModel = viewModel;
            // The cart LiveData is bound to the repository's cartData before observing. The
            // observer is tied to this activity's lifecycle, so it stops when the screen is
            // destroyed.
            viewModel.cart = (CartLiveData) viewModel.repository.cartData;
            viewModel.cart.observe(this, new ResponseHandler(1, this));

            this.closeImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_close, null));
            this.closeImage.setVisibility(View.VISIBLE);
            closeImage.setOnClickListener(new DialogClickListener(this, 5));
            appState.getClass();
            InputValidator.hideProgress((BaseActivity) this, this.progressBar2);
            return;
        }
        // Reached only when the view-model class has no qualified name; the view model, the close
        // button and progress hiding are then all skipped.
        ErrorUtils.fail("Local and anonymous classes can not be ViewModels");

    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_cart;
    }

    @Override
    public final void success(String subject, String methodName, Object requestResponse) {

        Response apiResponse = (Response) requestResponse;
        Object result = apiResponse.body();
        switch (methodName) {
            case "getCompleteYL":
                // An empty suggestion list hides the add button, the list and its title. Otherwise
                // one slider adapter gets this activity for every listener role plus the session.
                ArrayList<ProductModel> suggestions = new ArrayList<>();
                suggestions.addAll((List<ProductModel>) result);
                if (suggestions.isEmpty() || suggestions.size() <= 0) {
                    addBagButton.setVisibility(View.GONE);
                    completeYlList.setVisibility(View.GONE);
                    completeYlTitle.setVisibility(View.GONE);
                } else {
                    ProductSliderAdapter2 sliderAdapter2 = new ProductSliderAdapter2(suggestions, this, this,
                            this, session, this, this, null);
                    completeYlList.setAdapter(sliderAdapter2);
                }
                break;

            // Add-to-bag path. It takes the first returned product and that product's item at
            // selectedSizeIndex, and checks that item's first seller offer is available. It then
            // sends one OrderItem with quantity 1 and index 0. Any exception on the way, such as a
            // missing item or seller, ends in the generic "cannot add" toast. Every branch breaks,
            // so control never falls into "getProductById".
            case "getProductByIdForAdd":
                appState.getClass();
                InputValidator.hideProgress((BaseActivity) this, this.progressBar2);
                List productsForAdd = (List) result;
                if (productsForAdd.isEmpty()) {
                    ToastHelper.make(R.style.mytoast_success, this, "Producto no disponible").show();
                    break;
                } else {
                    ProductModel protectProduct = (ProductModel) productsForAdd.get(0);
                    if (protectProduct != null) {
                        try {
                            this.selectedProduct = protectProduct;
                            if (((Seller) ((BagItem) protectProduct.getItems().get(this.selectedSizeIndex)).getSellers().get(0)).getOffer().isAvailable()) {
                                OrderItemsRequest orderFormRequest = new OrderItemsRequest();
                                ArrayList arrayList = new ArrayList();
                                if (((BagItem) protectProduct.getItems().get(this.selectedSizeIndex)).getId() != null) {
                                    arrayList.add(new OrderItem(Integer.valueOf(1), Integer.valueOf(0), ((BagItem) protectProduct.getItems().get(this.selectedSizeIndex)).getId(), null));
                                } else {
                                    this.showErrorToast("Por el momento no se puede añadir este producto a la bolsa.");
                                    break;
                                }
                                orderFormRequest.setOrderItems(arrayList);
                                // The chosen item is kept in the session before the request is
                                // queued; the reply itself is handled under "addItemsToOrder".
                                this.session.selectedItem = (BagItem) protectProduct.getItems().get(this.selectedSizeIndex);
                                appState.showProgress(this, this.progressBar2);
                                VtexStoreService api = AppConfig.getInstance().service;
                                SessionManager currentSession = this.session;
                                ApiCallUtil.enqueue(api.addOrderFormItems(currentSession.apiKey, currentSession.token, "examplestore", currentSession.orderFormId, orderFormRequest), "mainAPI", "addItemsToOrder", this);
                                break;
                            } else {
                                this.showSuccessToast("La talla que seleccionaste no se encuentra disponbile por el momento.");
                                break;
                            }
                        } catch (Exception e) {
                            this.showErrorToast("Por el momento no se puede añadir este producto a la bolsa.");
                            break;
                        }
                    } else {
                        ToastHelper.make(R.style.mytoast_success, this, "Producto no disponible").show();
                        break;
                    }
                }

            // Move-to-favourites path. Progress is shown, and every branch below unlocks the
            // screen and hides it again. The success toast appears as soon as addFavorite is
            // called, without waiting for a reply. The bag line is taken out only in the
            // "updateWishlist" case, not here.
            case "getProductById":
                appState.showProgress(this, this.progressBar2);
                List products = (List) result;
                if (products.isEmpty()) {
                    appState.getClass();
                    InputValidator.unlockScreen((BaseActivity) this, this.progressBar2);
                    appState.getClass();
                    InputValidator.hideProgress((BaseActivity) this, this.progressBar2);
                    ToastHelper.make(R.style.mytoast_error, this, "No fue posible mover este producto a favoritos.").show();
                } else {
                    ProductModel product = (ProductModel) products.get(0);
                    if (product != null) {
                        // A guest is sent to the login prompt instead, and the product is not
                        // added.
                        if (SessionManager.getInstance(this).user != null) {
                            this.session.wishlist.addFavorite(product,this);
                            appState.getClass();
                            InputValidator.unlockScreen((BaseActivity) this, this.progressBar2);
                            appState.getClass();
                            InputValidator.hideProgress((BaseActivity) this, this.progressBar2);
                            ToastHelper.make(R.style.mytoast_success,this, "El producto se agregó a favoritos.").show();
                        } else {
                            appState.getClass();
                            InputValidator.unlockScreen((BaseActivity) this, this.progressBar2);
                            appState.getClass();
                            InputValidator.hideProgress((BaseActivity) this, this.progressBar2);
                            SessionManager.getInstance(this).showLogin();
                        }
                    } else {
                        appState.getClass();
                        InputValidator.unlockScreen((BaseActivity) this, this.progressBar2);
                        appState.getClass();
                        InputValidator.hideProgress((BaseActivity) this, this.progressBar2);
                    }
                }
                break;

            case "updateWishlist":
                WishlistResponse wishlistResponse = (WishlistResponse) result;
                SessionManager wishlistSession = this.session;
                // The wishlist is refreshed from the session's wishlistState before the bag is
                // touched.
                wishlistSession.wishlist.update(wishlistSession.wishlistState);
                OrderItemsRequest orderFormRequest2 = new OrderItemsRequest();
                ArrayList<OrderItem> arrayList2 = new ArrayList<>();
                // The reply does not say which line it was: movedItem, kept by the row's button, does.
                if (this.movedItem != null) {
                    // The line moved to the favourites leaves the bag (quantity 0).
                    arrayList2.add(new OrderItem(0, this.items.indexOf(this.movedItem), this.movedItem.getId(), null));
                    // movedItem is cleared before queuing, so a later "updateWishlist" reply with
                    // no pending move sends nothing. Example: a moved line at index 2 sends
                    // OrderItem(0, 2, id). If the line is no longer in items, indexOf gives -1 and
                    // that is sent as the position.
                    orderFormRequest2.setOrderItems(arrayList2);
                    this.movedItem = null;
                    appState.showProgress(this, this.progressBar2);
                    ApiCallUtil.enqueue(AppConfig.getInstance().service.updateOrderFormItems(wishlistSession.apiKey, wishlistSession.token,
                            "examplestore", wishlistSession.orderFormId, orderFormRequest2), "mainAPI", "addItemsToOrder", this);
                }
                break;
            // Reply to updateClientProfile. The returned Cart goes to both the view model and the
            // session before the summary screen opens.
            case "updateClientProfileData":
                Cart cart = (Cart) result;
                this.cartViewModel.cart.update(cart);
                this.session.cart = cart;
                appState.getClass();
                InputValidator.hideProgress((BaseActivity) this, this.progressBar2);
                startActivity(new Intent(this, (Class<?>) ResumeActivity.class));
                break;
            // Initial stock check. For each bag line and each stock entry with the same sku, a
            // line asking for less than a non-zero stock is marked available. Otherwise
            // maxQuantity becomes the stock, and zero stock marks the line unavailable. Example:
            // quantity 5 with stock 3 adds OrderItem(3, k, id) for each line of that sku, shows
            // the toast, and sets the quantity to 3. Quantity 3 with stock 3 also goes to the else
            // branch and sends 3, but shows no toast.
            case "validateStockInitial":
                ApiResponse stockResponse = (ApiResponse) result;
                appState.getClass();
                InputValidator.hideProgress((BaseActivity) this, this.progressBar2);
                ArrayList<OrderItem> arrayList = new ArrayList<>();
                OrderItemsRequest orderFormRequest3 = new OrderItemsRequest();
                boolean needsUpdate = false;
                for (int i = 0; i < this.items.size(); i++) {
                    for (int j = 0; j < (stockResponse.data.items.size()); j++) {
                        if (((BagItem) this.items.get(i)).getSkuId().equals(stockResponse.data.items.get(j).skuId)) {
                            if (((BagItem) this.items.get(i)).getQuantity() < stockResponse.data.items.get(j).quantity && stockResponse.data.items.get(j).quantity != 0) {
                                ((BagItem) this.items.get(i)).setUnavailable(Boolean.FALSE);
                            } else {
                                ((BagItem) this.items.get(i)).setMaxQuantity(stockResponse.data.items.get(j).quantity);

                                if (stockResponse.data.items.get(j).quantity == 0) {
                                    ((BagItem) this.items.get(i)).setUnavailable(Boolean.TRUE);
                                } else {
                                    for (int k = 0; k < this.items.size(); k++) {
                                        BagItem other = (BagItem) this.items.get(k);
                                        if (other.getSkuId().equals(stockResponse.data.items.get(j).skuId)) {
                                            arrayList.add(new OrderItem(Integer.valueOf(stockResponse.data.items.get(j).quantity), Integer.valueOf(k), other.getId(), null));
                                            needsUpdate = true;
                                        }
                                    }

                                    if (((BagItem) this.items.get(i)).getQuantity() > stockResponse.data.items.get(j).quantity) {
                                        this.showSuccessToast("No se pudo cargar la cantidad selecionada de " + ((BagItem) this.items.get(i)).getName());

                                    }
                                }
                                // Cut down after the check above, which compares the quantity asked.
                                ((BagItem) this.items.get(i)).setQuantity(stockResponse.data.items.get(j).quantity);
                            }
                        }

                    }
                }

                // The capped lines go out as one batched update, and only when at least one was
                // capped.
                if (needsUpdate) {
                    orderFormRequest3.setOrderItems(arrayList);
                    appState.showProgress(this, this.progressBar2);
                    VtexStoreService api = AppConfig.getInstance().service;
                    SessionManager currentSession = this.session;
                    ApiCallUtil.enqueue(api.updateOrderFormItems(currentSession.apiKey, currentSession.token, "examplestore", currentSession.orderFormId, orderFormRequest3), "mainAPI", "addItemsToOrder", this);
                }
                // Redraws every row so the new availability flags and quantities show.
                this.bagAdapter.notifyDataSetChanged();
                break;
            // Checkout stock check. Here a line is in stock when its requested quantity is at most
            // a non-zero stock. Example: requested 2 with stock 2 passes. Requested 4 with stock 1
            // is cut to 1, sends its own update and shows a long toast. Stock entries that match
            // no line are ignored, and lines with no matching entry count as in stock.
            case "validateStock":
                ApiResponse stock = (ApiResponse) result;
                appState.showProgress(this, this.progressBar2);
                Boolean allInStock = true;
                for (int i2 = 0; i2 < this.items.size(); i2 = i2 + 1) {
                    for (int j2 = 0; j2 < (stock.data.items.size()); j2++) {
                        if (((BagItem) this.items.get(i2)).getSkuId().equals(stock.data.items.get(j2).skuId)) {
                            if (((BagItem) this.items.get(i2)).getRequestedQuantity().intValue() <= stock.data.items.get(j2).quantity && stock.data.items.get(j2).quantity != 0) {
                                ((BagItem) this.items.get(i2)).setUnavailable(Boolean.FALSE);
                            } else {
                                ((BagItem) this.items.get(i2)).setQuantity(stock.data.items.get(j2).quantity);
                                allInStock = false;

                                if (stock.data.items.get(j2).quantity == 0) {
                                    ((BagItem) this.items.get(i2)).setUnavailable(Boolean.TRUE);
                                } else {
                                    addItemToOrder((BagItem) this.items.get(i2),i2, stock.data.items.get(j2).quantity);

                                    Toast.makeText(this, "No se pudo cargar la cantidad selecionada de " + ((BagItem) this.items.get(i2)).getName(), Toast.LENGTH_LONG).show();
                                }
                            }
                        }

                    }
                }

                this.bagAdapter.notifyDataSetChanged();
                appState.getClass();
                InputValidator.hideProgress((BaseActivity) this, this.progressBar2);
                // The summary opens only when no line was short, carrying the stock reply as JSON
                // under "stock". Otherwise the user stays on the bag to see the cut quantities.
                if (allInStock) {
                    Intent stockIntent = new Intent(this, (Class<?>) ResumeActivity.class);
                    stockIntent.putExtra("stock", new Gson().toJson(stock));
                    startActivity(stockIntent);

                }
                break;

            // Per-item stock check. It only cuts lines asking for more than the stock and does not
            // touch the unavailable flags. Example: requested 3 with stock 0 sends quantity 0,
            // which takes the line out of the order form.
            case "validateItemStock":
                appState.getClass();
                InputValidator.hideProgress((BaseActivity) this, this.progressBar2);
                ApiResponse itemStock = (ApiResponse) result;

                for (int i7 = 0; i7 < this.items.size(); i7++) {
                    for (int k7 = 0; k7 < (itemStock.data.items.size()); k7++) {
                        if (((BagItem) this.items.get(i7)).getSkuId().equals(itemStock.data.items.get(k7).skuId)) {
                            if (((BagItem) this.items.get(i7)).getRequestedQuantity().intValue() > itemStock.data.items.get(k7).quantity) {
                                ((BagItem) this.items.get(i7)).setQuantity(itemStock.data.items.get(k7).quantity);
                                addItemToOrder((BagItem) this.items.get(i7),i7, itemStock.data.items.get(k7).quantity);

                                Toast.makeText(this, "No se pudo cargar la cantidad selecionada de " + ((BagItem) this.items.get(i7)).getName(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }

                this.bagAdapter.notifyDataSetChanged();
                break;


            // Every order-form edit in this class ends here. The returned Cart is pushed into the
            // cart LiveData observed in initViews.
            case "addItemsToOrder":
                appState.getClass();
                InputValidator.hideProgress((BaseActivity) this, this.progressBar2);
                Cart updatedCart = (Cart) result;
                cartViewModel.cart.update(updatedCart);
                break;

            // A new order form replaces the old one: its id is saved under "orderId" and in the
            // session, and bagCount becomes the item count as a string. The pending product is
            // then fetched again, so the add goes to the new order form.
            case "createOrder":
                Cart createdOrder = (Cart) result;
                SessionManager.save(this, createdOrder.getOrderFormId(), "orderId");
                this.session.orderFormId = createdOrder.getOrderFormId();
                this.session.bagCount = "" + createdOrder.getItems().size();
                fetchProductForAdd();
                break;
        }

    }


    /**
     * Needs selectedProduct to be set. The reply comes back tagged "getProductByIdForAdd", which
     * makes the actual add.
     */
    public final void fetchProductForAdd() {
        appState.showProgress(this, this.progressBar2);
        VtexStoreService api = AppConfig.getInstance().service;
        SessionManager currentSession = this.session;
        ApiCallUtil.enqueue(api.getProductById(currentSession.apiKey, currentSession.token, "examplestore", this.selectedProduct.getProductId()), "mainAPI", "getProductByIdForAdd", this);
    }


    /**
     * Sends a single line with the given quantity at the given position, which is the line's index
     * in items; quantity 0 takes the line out. A null item sends nothing and leaves the progress
     * as it was.
     */
    public final void addItemToOrder(BagItem item, Integer position,Integer quantity) {

        OrderItemsRequest orderFormRequest = new OrderItemsRequest();
        ArrayList<OrderItem> tempOrderItemForCart = new ArrayList<>();

        if (item != null) {
            tempOrderItemForCart.add(new OrderItem(quantity,position, item.getId(), null));

            orderFormRequest.setOrderItems(tempOrderItemForCart);
            appState.showProgress(this, this.progressBar2);
            VtexStoreService api = AppConfig.getInstance().service;
            SessionManager currentSession = this.session;
            ApiCallUtil.enqueue(api.updateOrderFormItems(currentSession.apiKey, currentSession.token, "examplestore", currentSession.orderFormId, orderFormRequest), "mainAPI", "addItemsToOrder", this);
        }
    }

    /**
     * Needs session.user to be set. The phone falls back to the mobile number when the phone is
     * null or empty. The reply tagged "updateClientProfileData" opens the order summary on success
     * and only hides the progress on error.
     */
    public final void updateClientProfile() {
        ClientProfile clientProfile = new ClientProfile();
        final UserSession user = this.session.user;
        clientProfile.setFirstName(user.getFirstName());
        clientProfile.setLastName(user.getLastName());
        clientProfile.setEmail(user.getEmail());
        if (user.getPhone() == null || user.getPhone().isEmpty()) {
            clientProfile.setPhone(user.getMobile());
        } else {
            clientProfile.setPhone(user.getPhone());
        }

        appState.showProgress(this, this.progressBar2);
        VtexStoreService api = AppConfig.getInstance().service;
        SessionManager currentSession = this.session;
        ApiCallUtil.enqueue(api.setClientProfileData(currentSession.apiKey, currentSession.token, "examplestore", currentSession.orderFormId, clientProfile), "mainAPI", "updateClientProfileData", this);
    }

}
