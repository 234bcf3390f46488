/*
 * Runs a full-screen dialog that tells where a product can be found: the user picks a size, then a
 * state or their own location, then a store, and sees that store's details with the stock of the
 * chosen variant. When arguments are present, onCreate reads the product and starts a background
 * task for it. onCreateView binds every required view, fills the size, state and image lists, gets
 * two activity-scoped ViewModels and observes their LiveData, and asks the API for the states
 * catalog. Four panels share one container, and showPanel keeps at most one of them visible while
 * recording the step in selectedTab. The fragment is handed as listener to the API call, the
 * adapters, the ViewModel observers and the location callbacks, and those callbacks write into the
 * shared lists and fields that the adapters read.
 */
package com.cyvabex.app.Products.findStore;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.ck.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppConfig;
import unnamed.AppContextProvider;
import unnamed.AppServices;
import unnamed.ApiCall;
import unnamed.ApiCallback;
import retrofit2.Response;
import unnamed.SessionManager;
import unnamed.ActivityCallback;
import unnamed.BagItem;
import unnamed.CatalogoEstadosResponse;
import androidx.lifecycle.viewmodel.CreationExtras;
import unnamed.DispatchAdapter;
import unnamed.FilterChipAdapter;
import unnamed.FilterChipListener;
import unnamed.FragmentFindStoreBinding;
import unnamed.InputValidator;
import kotlin.reflect.KClass;
import unnamed.ProgressDrawable;
import unnamed.LocationCallback;
import com.google.android.gms.location.LocationServices;
import unnamed.ErrorUtils;
import androidx.lifecycle.MutableLiveData;
import unnamed.NotifyRunnable;
import unnamed.ObfuscatedHolder;
import unnamed.ObserverCallback;
import unnamed.ProductImage;
import unnamed.ProductImagesAdapter;
import unnamed.ProductModel;
import unnamed.ProductSelectListener;
import kotlin.jvm.internal.Reflection;
import unnamed.ApiCallUtil;
import unnamed.ResponseHandler;
import unnamed.SizeGroup;
import unnamed.StateSelectListener;
import unnamed.StockSession;
import unnamed.StoreAdapter;
import unnamed.StoreRepository;
import unnamed.StoreSelectListener;
import unnamed.StoreViewModel;
import java.util.concurrent.Executor;
import unnamed.ClickHandler;
import unnamed.FindStoreClickListener;
import unnamed.FindStoreResultConsumer;
import unnamed.StoreListItem;
import unnamed.StoreData;
import unnamed.ThrowHelper;
import unnamed.VtexStoreService;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.core.content.PermissionChecker;

/**
 * Implements each callback the finder uses, so the API call, the list adapters, the ViewModel
 * observers and the location callbacks can all be given this same fragment. They then change the
 * shared lists and fields below, which the adapters read by reference.
 */
public class FindStoreFragment extends DialogFragment
        implements ApiCallback,
        StoreSelectListener,
        ProductSelectListener,
        FilterChipListener,
        StateSelectListener,
        ActivityCallback
{
    /**
     * Set in onStart from getDialog(). It is null when the fragment is not shown as a dialog, and
     * onStart then skips the window resizing.
     */
    public Dialog dialog;
    /**
     * Built by hand in onCreateView from views looked up one by one. It is null until then, which
     * is why onLocation checks it before switching panels.
     */
    public FragmentFindStoreBinding binding; // ViewBinding
    /**
     * Created near the end of onCreateView. selectStore and onStoreSelected call showLoading on it
     * with the loader view, so neither may run before the view is built.
     */
    public InputValidator progressHelper; // Helpers para manejar el progress dialog

    /**
     * Activity-scoped StockSession obtained in onCreateView. It stays null when the fragment has
     * no activity at that point, and onStoreSelected checks for null before asking for stock.
     */
    public StockSession locationViewModel;
    /**
     * Read from the "product" argument in onCreate and null when there are no arguments. Its items
     * are the variants, and its size groups are the sizes offered in the first panel.
     */
    public ProductModel product;
    /**
     * The variant whose stock is asked for. It starts as the product's first item and may be
     * replaced when a size is tapped. onStoreSelected shows its id as the SKU, falling back to the
     * product id.
     */
    public BagItem selectedVariant;


    /**
     * Adapter of storeListView over storeItems. success notifies it after appending the states of
     * the catalog reply.
     */
    public StoreAdapter storeAdapter;
    /**
     * Adapter of stateListView over stateItems. It is created with kind 1, and onChipSelected
     * hands every kind other than 0 to onStoreSelected.
     */
    public FilterChipAdapter stateAdapter;

    /**
     * Scoped to the activity, so any caller in the same activity that asks the provider for
     * StoreViewModel with the default key gets this same instance. It is null when onCreateView
     * ran without an activity.
     */
    public StoreViewModel storeViewModel;

    /**
     * These hold, in order, binding.rvSizes, binding.rvState and binding.rvStores. As a result,
     * storeListView is the list that shows the states catalog through storeAdapter, and
     * stateListView is the one that shows the store rows through stateAdapter.
     */
    public RecyclerView colorListView;
    public RecyclerView storeListView;
    public RecyclerView stateListView;

    /**
     * Steps of the finder as passed to showPanel, each mapped to one panel: TAB_LOCATIONS shows
     * clSize with the size chips, TAB_STORES shows clLocation, TAB_STATES shows clStores and
     * TAB_DETAIL shows clDetailStore. Any other value dismisses the dialog.
     */
    private static final int TAB_LOCATIONS = 0;
    private static final int TAB_STORES    = 1;
    private static final int TAB_STATES    = 2;
    private static final int TAB_DETAIL    = 3;   // detalle de tienda
    /**
     * The last value given to showPanel, kept even when it is outside 0..3. onCreateView shows
     * this step when the view is built, and the no-size path opens the step after it.
     */
    public int selectedTab = TAB_LOCATIONS;

    // Datos temporales
    public CatalogoEstadosResponse.ViewState selectedState;

    /**
     * All sizes of all size groups, concatenated in group order; duplicates across groups are
     * kept. The size chip adapter receives this same list object, so the list is filled before
     * that adapter is attached.
     */
    public final ArrayList<String> sizeList = new ArrayList<>();
    /**
     * The size last tapped. onStoreSelected writes it into the detail panel, so a product without
     * size groups shows an empty size there.
     */
    public String query = "";
    public boolean filterActive = false;
    /**
     * The last known device location. It is only replaced by a non-null location, so it stays null
     * until the location service returns one.
     */
    public Location currentLocation = null;

    public final ArrayList sortedStates = new ArrayList<>();
    /**
     * States from the catalog reply, kept in reply order. Each successful reply appends to this
     * list without clearing it, so a second reply would list every state twice.
     */
    public final ArrayList<CatalogoEstadosResponse.ViewState> storeItems = new ArrayList<>();
    /**
     * Store rows listed by stateAdapter. The adapter receives this same list object, so rows added
     * here appear once the adapter is notified.
     */
    public final ArrayList<StoreListItem> stateItems = new ArrayList<>();

    public final ArrayList<CatalogoEstadosResponse.ViewState> pendingStores = new ArrayList<>();
    public final ArrayList<String> pendingStates = new ArrayList<>();
    /**
     * Images of the first variant, given by reference to the horizontal image slider in
     * onCreateView.
     */
    public final ArrayList<ProductImage> productImages = new ArrayList<>();

    /**
     * Formats numbers with at most two decimals and no trailing zeros: 3.14159 becomes "3.14", 2.5
     * stays "2.5" and 4.0 becomes "4".
     */
    public final DecimalFormat df = new DecimalFormat("#.##");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recibir el producto de los argumentos
        if (getArguments() != null) {
            // The argument must hold a ProductModel; any other Serializable makes this cast throw
            // ClassCastException. Because this line sits outside the try block, that exception is
            // not swallowed.
            product = (ProductModel) getArguments().getSerializable("product");
            // Every exception in this block is caught and ignored, including the
            // NullPointerException a null product would cause. The fragment still opens, only
            // without the background task.
            try {
                AppServices services = AppServices.getInstance();
                String productId = product.getProductId();
                // The task runs on the repository's background executor, off the main thread, and
                // receives the repository and the product id taken above.
                StoreRepository repository = services.storeRepository;
                ((Executor) repository.executors.background).execute(new NotifyRunnable(0, repository, productId));
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Builds the binding by hand: each required child view is looked up in turn, and the first one
     * that is absent stops the chain and falls through to the error at the end. Only when all are
     * found are the click listeners, lists, ViewModels and the states request set up, and the root
     * is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 1) Inflar layout
        View view = inflater.inflate(R.layout.fragment_find_store, null, false);
        // 2) Configuraciones básicas

        int id = R.id.LLTVBotton;

        // id always holds the view being looked up, so when a check fails, the error after the
        // chain names that view. Some views are required only to exist and are not kept in the
        // binding, for example LLTVBotton, LLTVTop, product_sku_txt, store_col, topNav and
        // tvStores.
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.LLTVBotton) != null)
        {
            id = R.id.LLTVTop;

            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.LLTVTop) != null)
            {
                id = R.id.btnComollegar;

                Button btnComollegar = (Button) ViewBindings.findChildViewById(view, R.id.btnComollegar);

                if (btnComollegar != null)
                {
                    id = R.id.btnCurrentLocation;

                    Button btnCurrentLocation = (Button) ViewBindings.findChildViewById(view, R.id.btnCurrentLocation);

                    if (btnCurrentLocation != null)
                    {
                        id = R.id.btnModoListStores;

                        Button btnModoListStores = (Button) ViewBindings.findChildViewById(view, R.id.btnModoListStores);

                        if (btnModoListStores != null)
                        {
                            id = R.id.clDetailStore;

                            ConstraintLayout clDetailStore = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clDetailStore);

                            if (clDetailStore != null)
                            {
                                id = R.id.clLocation;

                                ConstraintLayout clLocation = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clLocation);

                                if (clLocation != null)
                                {
                                    id = R.id.clSize;

                                    ConstraintLayout clSize = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clSize);

                                    if (clSize != null)
                                    {
                                        id = R.id.clStores;

                                        ConstraintLayout clStores = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clStores);

                                        if (clStores != null)
                                        {
                                            id = R.id.icBack;

                                            ImageView icBack = (ImageView) ViewBindings.findChildViewById(view, R.id.icBack);

                                            if (icBack != null)
                                            {
                                                id = R.id.icClose;

                                                ImageView icClose = (ImageView) ViewBindings.findChildViewById(view, R.id.icClose);

                                                if (icClose != null)
                                                {
                                                    id = R.id.imgProductDetail;

                                                    ImageView imgProductDetail = (ImageView) ViewBindings.findChildViewById(view, R.id.imgProductDetail);

                                                    if (imgProductDetail != null)
                                                    {
                                                        id = R.id.list_colors;

                                                        RecyclerView rvColors = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list_colors);

                                                        if (rvColors != null)
                                                        {
                                                            id = R.id.loader;

                                                            SpinKitView loader = (SpinKitView) ViewBindings.findChildViewById(view, R.id.loader);

                                                            if (loader != null)
                                                            {
                                                                id = R.id.name_store;

                                                                TextView name_store = (TextView) ViewBindings.findChildViewById(view, R.id.name_store);

                                                                if (name_store != null)
                                                                {
                                                                    id = R.id.product_name;

                                                                    TextView product_name = (TextView) ViewBindings.findChildViewById(view, R.id.product_name);

                                                                    if (product_name != null)
                                                                    {
                                                                        id = R.id.product_sizes;

                                                                        TextView product_sizes = (TextView) ViewBindings.findChildViewById(view, R.id.product_sizes);

                                                                        if (product_sizes != null)
                                                                        {
                                                                            id = R.id.product_sizes_botton;

                                                                            TextView product_sizes_botton = (TextView) ViewBindings.findChildViewById(view, R.id.product_sizes_botton);

                                                                            if (product_sizes_botton != null)
                                                                            {
                                                                                id = R.id.product_sizes_text;

                                                                                TextView product_sizes_text = (TextView) ViewBindings.findChildViewById(view, R.id.product_sizes_text);

                                                                                if (product_sizes_text != null)
                                                                                {
                                                                                    id = R.id.product_sizes_txt;

                                                                                    TextView product_sizes_txt = (TextView) ViewBindings.findChildViewById(view, R.id.product_sizes_txt);

                                                                                    if (product_sizes_txt != null)
                                                                                    {
                                                                                        id = R.id.product_sku;

                                                                                        TextView product_sku = (TextView) ViewBindings.findChildViewById(view, R.id.product_sku);

                                                                                        if (product_sku != null)
                                                                                        {
                                                                                            id = R.id.product_sku_txt;

                                                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.product_sku_txt) != null)
                                                                                            {
                                                                                                id = R.id.product_stock;


                                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.product_stock) != null) {
                                                                                                    id = R.id.product_stock_number;

                                                                                                    TextView product_stock_number = (TextView) ViewBindings.findChildViewById(view, R.id.product_stock_number);

                                                                                                    if (product_stock_number != null) {
                                                                                                        id = R.id.rv_images;

                                                                                                        RecyclerView rvImages = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_images);

                                                                                                        if (rvImages != null) {
                                                                                                            id = R.id.rvSizes;

                                                                                                            RecyclerView rvSizes = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvSizes);

                                                                                                            if (rvSizes != null) {
                                                                                                                id = R.id.rvState;

                                                                                                                RecyclerView rvState = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvState);

                                                                                                                if (rvState != null) {
                                                                                                                    id = R.id.rvStores;

                                                                                                                    RecyclerView rvStores = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvStores);

                                                                                                                    if (rvStores != null) {
                                                                                                                        id = R.id.store_col;


                                                                                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.store_col) != null) {
                                                                                                                            id = R.id.store_hours_find;


                                                                                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.store_hours_find) != null) {
                                                                                                                                id = R.id.store_phone;


                                                                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.store_phone) != null) {
                                                                                                                                    id = R.id.store_phone_find;

                                                                                                                                    TextView store_phone_find = (TextView) ViewBindings.findChildViewById(view, R.id.store_phone_find);

                                                                                                                                    if (store_phone_find != null) {
                                                                                                                                        id = R.id.store_postal;

                                                                                                                                        TextView store_postal = (TextView) ViewBindings.findChildViewById(view, R.id.store_postal);

                                                                                                                                        if (store_postal != null) {
                                                                                                                                            id = R.id.store_postal_code;

                                                                                                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.store_postal_code) != null) {
                                                                                                                                                id = R.id.store_state;

                                                                                                                                                TextView store_state = (TextView) ViewBindings.findChildViewById(view, R.id.store_state);

                                                                                                                                                if (store_state != null) {
                                                                                                                                                    id = R.id.store_street;

                                                                                                                                                    TextView store_street = (TextView) ViewBindings.findChildViewById(view, R.id.store_street);

                                                                                                                                                    if (store_street != null) {
                                                                                                                                                        id = R.id.store_times;

                                                                                                                                                        TextView store_times = (TextView) ViewBindings.findChildViewById(view, R.id.store_times);

                                                                                                                                                        if (store_times != null) {
                                                                                                                                                            id = R.id.text_inventario;


                                                                                                                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.text_inventario) != null) {
                                                                                                                                                                id = R.id.topNav;


                                                                                                                                                                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.topNav) != null) {
                                                                                                                                                                    id = R.id.tvQueTalla;


                                                                                                                                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tvQueTalla) != null) {
                                                                                                                                                                        id = R.id.tvSelectState;


                                                                                                                                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tvSelectState) != null) {
                                                                                                                                                                            id = R.id.tvStores;


                                                                                                                                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvStores) != null) {
                                                                                                                                                                                // view16 is the last required view. Setup begins
                                                                                                                                                                                // only after it has been found.
                                                                                                                                                                                id = R.id.view16;
                                                                                                                                                                                View view16 = ViewBindings.findChildViewById(view, R.id.view16);

                                                                                                                                                                                if (view16 != null) {
                                                                                                                                                                                    // Each view passed here has been checked non-null
                                                                                                                                                                                    // above. The root is cast to FrameLayout, so the
                                                                                                                                                                                    // root of the layout must be one, or the cast
                                                                                                                                                                                    // throws.
                                                                                                                                                                                    binding = new FragmentFindStoreBinding((FrameLayout) view, btnComollegar, btnCurrentLocation, btnModoListStores, clDetailStore, clLocation, clSize, clStores, icBack, icClose, imgProductDetail, rvColors, loader, name_store, product_name, product_sizes, product_sizes_botton, product_sizes_text, product_sizes_txt, product_sku, product_stock_number, rvImages, rvSizes, rvState, rvStores, store_phone_find, store_postal, store_state, store_street, store_times, view16);

                                                                                                                                                                                    // Clic de X
                                                                                                                                                                                    icClose.setOnClickListener(new FindStoreClickListener(this, 0));

                                                                                                                                                                                    // Un clic de las diferentes pestañas
                                                                                                                                                                                    binding.icBack.setOnClickListener(new FindStoreClickListener(this, 1));
                                                                                                                                                                                    // The listeners receive this fragment and one mode
                                                                                                                                                                                    // each, tied to a single view: 0 for the close icon,
                                                                                                                                                                                    // 1 for the back icon, 2 for btnModoListStores and 3
                                                                                                                                                                                    // for btnCurrentLocation.
                                                                                                                                                                                    binding.btnModoListStores.setOnClickListener(new FindStoreClickListener(this, 2));
                                                                                                                                                                                    binding.btnCurrentLocation.setOnClickListener(new FindStoreClickListener(this, 3));

                                                                                                                                                                                    // Picks the header image. url ends up as the first
                                                                                                                                                                                    // image URL of the first variant, in list order,
                                                                                                                                                                                    // that has any images. If no variant has images, url
                                                                                                                                                                                    // stays empty and that empty string is passed to
                                                                                                                                                                                    // Glide.
                                                                                                                                                                                    if (product != null && product.getItems() != null) {
                                                                                                                                                                                        String url = "";
                                                                                                                                                                                        for (BagItem variant : product.getItems()) {
                                                                                                                                                                                            if (!product.getItems().isEmpty()) {
                                                                                                                                                                                                for (BagItem variant2 : product.getItems()) {
                                                                                                                                                                                                    if (!variant2.getImages().isEmpty() && !variant2.getImages().isEmpty()) {
                                                                                                                                                                                                        // The break ends only the inner scan. Each pass of
                                                                                                                                                                                                        // the outer loop repeats the same scan, so url is
                                                                                                                                                                                                        // the same however many variants there are.
                                                                                                                                                                                                        url = variant2.getImages().get(0).getUrl();
                                                                                                                                                                                                        break;
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                        // requireContext() throws if the fragment is no
                                                                                                                                                                                        // longer attached. Glide ties the load to that
                                                                                                                                                                                        // context.
                                                                                                                                                                                        Glide.with(requireContext()).load(url).into(binding.imgProductDetail);
                                                                                                                                                                                    }

                                                                                                                                                                                    // The slider is filled from the first variant's
                                                                                                                                                                                    // images. Choosing a size later does not change this
                                                                                                                                                                                    // list.
                                                                                                                                                                                    List<ProductImage> imagenes = product.getItems().get(0).getImages();
                                                                                                                                                                                    productImages.addAll(imagenes);

                                                                                                                                                                                    // Por defecto, seleccionamos la primera variante y mostramos la pestaña inicial
                                                                                                                                                                                    selectedVariant = product.getItems().get(0);
                                                                                                                                                                                    hideAllPanels();
                                                                                                                                                                                    // On a fresh fragment, selectedTab is TAB_LOCATIONS,
                                                                                                                                                                                    // so the size panel (clSize) opens and showPanel
                                                                                                                                                                                    // records the step again.
                                                                                                                                                                                    showPanel(selectedTab);

                                                                                                                                                                                    // Iniciar los ViewModels y observar sus cambios

                                                                                                                                                                                    Context context = getContext();
                                                                                                                                                                                    // Factories for the two ViewModels.
                                                                                                                                                                                    // ViewModelProvider calls a factory only when the
                                                                                                                                                                                    // activity's store has no instance under that key
                                                                                                                                                                                    // yet, so an existing StoreViewModel or StockSession
                                                                                                                                                                                    // is reused and these factories go unused.
                                                                                                                                                                                    DispatchAdapter viewModelFactory = new DispatchAdapter(context);
                                                                                                                                                                                    ViewModelFactory activityViewModelFactory = new ViewModelFactory(viewModelFactory, 2);

                                                                                                                                                                                    // datoHolder gets its MutableLiveData before the
                                                                                                                                                                                    // factory takes it as source, so the factory only
                                                                                                                                                                                    // ever sees it with one.
                                                                                                                                                                                    ObfuscatedHolder datoHolder = new ObfuscatedHolder(13, false);
                                                                                                                                                                                    datoHolder.holder = new MutableLiveData();

                                                                                                                                                                                    ViewModelFactory activityViewModelFactory3 = new ViewModelFactory();
                                                                                                                                                                                    activityViewModelFactory3.source = datoHolder;

                                                                                                                                                                                    // Without an activity there is no store to scope the
                                                                                                                                                                                    // ViewModels to. Both then stay null, and the code
                                                                                                                                                                                    // that reads storeViewModel or locationViewModel
                                                                                                                                                                                    // checks them for null first.
                                                                                                                                                                                    if (getActivity() != null) {
                                                                                                                                                                                        Class<?> modelClass = StoreViewModel.class;

                                                                                                                                                                                        FragmentActivity activity = getActivity();
                                                                                                                                                                                        ViewModelStore store = activity.getViewModelStore();
                                                                                                                                                                                        CreationExtras defaultCreationExtras = activity.getDefaultViewModelCreationExtras();

                                                                                                                                                                                        // Scoped to the activity's ViewModelStore, so the
                                                                                                                                                                                        // instance outlives this dialog and survives its
                                                                                                                                                                                        // being reopened within the same activity.
                                                                                                                                                                                        ViewModelProvider provider = new ViewModelProvider(store, activityViewModelFactory, defaultCreationExtras);

                                                                                                                                                                                        // The Class is turned into a Kotlin KClass only to
                                                                                                                                                                                        // read its qualified name, which becomes part of the
                                                                                                                                                                                        // key.
                                                                                                                                                                                        KClass kClass = Reflection.getOrCreateKotlinClass(modelClass);
                                                                                                                                                                                        String qualifiedName = kClass.getQualifiedName();

                                                                                                                                                                                        if (qualifiedName != null)
                                                                                                                                                                                        {
                                                                                                                                                                                            // The key is
                                                                                                                                                                                            // "androidx.lifecycle.ViewModelProvider.DefaultKey:"
                                                                                                                                                                                            // plus the qualified name, the same key
                                                                                                                                                                                            // ViewModelProvider.get(Class) builds, so both calls
                                                                                                                                                                                            // return one shared instance. Observing with the
                                                                                                                                                                                            // view's lifecycle owner detaches the
                                                                                                                                                                                            // ResponseHandler when the view is destroyed, and a
                                                                                                                                                                                            // recreated view registers a new one.
                                                                                                                                                                                            storeViewModel = (StoreViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, kotlin.jvm.JvmClassMappingKt.getJavaClass(kClass));
                                                                                                                                                                                            ((MutableLiveData) storeViewModel.repository.holder).observe(getViewLifecycleOwner(), new ResponseHandler(5, this));
                                                                                                                                                                                        }
                                                                                                                                                                                        else {
                                                                                                                                                                                            // Kotlin gives a null qualified name only for local
                                                                                                                                                                                            // or anonymous classes. In that case creation stops
                                                                                                                                                                                            // here and no view is returned.
                                                                                                                                                                                            ErrorUtils.fail("Local and anonymous classes can not be ViewModels");
                                                                                                                                                                                            return null;
                                                                                                                                                                                        }

                                                                                                                                                                                        // viewmodel de locaciones
                                                                                                                                                                                        Class<?> modelClass1 = StockSession.class;

                                                                                                                                                                                        FragmentActivity activity1 = getActivity();
                                                                                                                                                                                        ViewModelStore store1 = activity1.getViewModelStore();
                                                                                                                                                                                        CreationExtras defaultCreationExtras1 = activity1.getDefaultViewModelCreationExtras();

                                                                                                                                                                                        ViewModelProvider provider1 = new ViewModelProvider(store1, activityViewModelFactory3, defaultCreationExtras1);

                                                                                                                                                                                        KClass kClass1 = Reflection.getOrCreateKotlinClass(modelClass1);
                                                                                                                                                                                        String qualifiedName1 = kClass1.getQualifiedName();

                                                                                                                                                                                        if (qualifiedName1 != null)
                                                                                                                                                                                        {
                                                                                                                                                                                            // StockSession is looked up with the same
                                                                                                                                                                                            // default-key scheme. Its holder is observed for the
                                                                                                                                                                                            // view's lifetime, the same way as above.
                                                                                                                                                                                            locationViewModel = (StockSession) provider1.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName1, kotlin.jvm.JvmClassMappingKt.getJavaClass(kClass1));
                                                                                                                                                                                            ((MutableLiveData) locationViewModel.repository.holder).observe(getViewLifecycleOwner(), new ObserverCallback(9, this));
                                                                                                                                                                                        }
                                                                                                                                                                                        else {
                                                                                                                                                                                            ErrorUtils.fail("Local and anonymous classes can not be ViewModels");
                                                                                                                                                                                            return null;
                                                                                                                                                                                        }
                                                                                                                                                                                    }

                                                                                                                                                                                    if (product != null) {
                                                                                                                                                                                        List<SizeGroup> sizeGroup = product.getSizeGroups();
                                                                                                                                                                                        // Sizes are collected only when the product has size
                                                                                                                                                                                        // groups. sizeList is cleared first, so a recreated
                                                                                                                                                                                        // view does not list every size twice.
                                                                                                                                                                                        if (sizeGroup != null) {
                                                                                                                                                                                            sizeList.clear();
                                                                                                                                                                                            for (SizeGroup item : product.getSizeGroups()) {
                                                                                                                                                                                                sizeList.addAll(item.getSizes());
                                                                                                                                                                                            }
                                                                                                                                                                                        } else {
                                                                                                                                                                                            // Without size groups, the size step is skipped.
                                                                                                                                                                                            // selectedTab is still TAB_LOCATIONS after the first
                                                                                                                                                                                            // showPanel, so this opens TAB_STORES (clLocation);
                                                                                                                                                                                            // the first variant stays selected and the back icon
                                                                                                                                                                                            // is hidden.
                                                                                                                                                                                            showPanel(selectedTab + 1);
                                                                                                                                                                                            selectedVariant = product.getItems().get(0);
                                                                                                                                                                                            binding.icBack.setVisibility(View.GONE);
                                                                                                                                                                                        }
                                                                                                                                                                                    }

                                                                                                                                                                                    // Hacemos la llamada al API para obtener los estados
                                                                                                                                                                                    VtexStoreService vtexStoreService = (VtexStoreService) AppConfig.getInstance().service;
                                                                                                                                                                                    // The states request uses the apiKey and token held
                                                                                                                                                                                    // in BaseActivity's static SessionManager, so that
                                                                                                                                                                                    // session must already be set when this view is
                                                                                                                                                                                    // created.
                                                                                                                                                                                    SessionManager appState = BaseActivity.analytics;
                                                                                                                                                                                    ApiCall<CatalogoEstadosResponse> inventarioservice = vtexStoreService.getStates(appState.apiKey, appState.token, "examplestore");

                                                                                                                                                                                    // "getCatalogoEstados" is the same request type
                                                                                                                                                                                    // string that success switches on. This fragment is
                                                                                                                                                                                    // the callback that receives success, failure or
                                                                                                                                                                                    // error for the request.
                                                                                                                                                                                    ApiCallUtil.enqueue(inventarioservice, "mainAPI", "getCatalogoEstados", this);

                                                                                                                                                                                    if (storeViewModel != null) {
                                                                                                                                                                                        // An empty id is queried once at startup, before any
                                                                                                                                                                                        // state is chosen. selectStore later queries with a
                                                                                                                                                                                        // chosen state's id.
                                                                                                                                                                                        storeViewModel.query("");
                                                                                                                                                                                    }

                                                                                                                                                                                    colorListView = binding.rvSizes;
                                                                                                                                                                                    storeListView = binding.rvState;
                                                                                                                                                                                    stateListView = binding.rvStores;

                                                                                                                                                                                    // RecyclerView con FlexboxLayoutManager
                                                                                                                                                                                    FlexboxLayoutManager flexLayoutManager = new FlexboxLayoutManager(getContext());
                                                                                                                                                                                    // FlexboxLayoutManager constants: flex direction 0
                                                                                                                                                                                    // is ROW, justify content 0 is FLEX_START and align
                                                                                                                                                                                    // items 2 is CENTER. Together they make the size
                                                                                                                                                                                    // chips wrap from left to right, like words in a
                                                                                                                                                                                    // line, and centre them vertically within each line.
                                                                                                                                                                                    flexLayoutManager.setFlexDirection(0);
                                                                                                                                                                                    flexLayoutManager.setJustifyContent(0);
                                                                                                                                                                                    flexLayoutManager.setAlignItems(2);

                                                                                                                                                                                    colorListView.setLayoutManager(flexLayoutManager);
                                                                                                                                                                                    // Adapter con la lista + el listener
                                                                                                                                                                                    FilterChipAdapter adaptador = new FilterChipAdapter(0);
                                                                                                                                                                                    // The adapter keeps the same sizeList object, not a
                                                                                                                                                                                    // copy, so it shows the sizes gathered above. It
                                                                                                                                                                                    // reports taps to this fragment, which
                                                                                                                                                                                    // onChipSelected handles as kind 0.
                                                                                                                                                                                    adaptador.items = sizeList;
                                                                                                                                                                                    adaptador.listener = this;
                                                                                                                                                                                    colorListView.setAdapter(adaptador);

                                                                                                                                                                                    LinearLayoutManager lmStores = new LinearLayoutManager(getContext());
                                                                                                                                                                                    // Orientation 1 is LinearLayoutManager.VERTICAL. The
                                                                                                                                                                                    // same orientation is used for the store rows below.
                                                                                                                                                                                    lmStores.setOrientation(1);
                                                                                                                                                                                    storeListView.setLayoutManager(lmStores);

                                                                                                                                                                                    // StoreAdapter of kind KIND_STATES over storeItems.
                                                                                                                                                                                    // The states appear here once success appends the
                                                                                                                                                                                    // catalog to storeItems and notifies this adapter.
                                                                                                                                                                                    StoreAdapter adaptador5 = new StoreAdapter(StoreAdapter.KIND_STATES);
                                                                                                                                                                                    adaptador5.items = storeItems;
                                                                                                                                                                                    adaptador5.listener = this;
                                                                                                                                                                                    // Kept in a field because success must call
                                                                                                                                                                                    // notifyDataSetChanged on this exact adapter.
                                                                                                                                                                                    storeAdapter = adaptador5;
                                                                                                                                                                                    storeListView.setAdapter(storeAdapter);

                                                                                                                                                                                    LinearLayoutManager lmStores2 = new LinearLayoutManager(getContext());
                                                                                                                                                                                    lmStores2.setOrientation(1);

                                                                                                                                                                                    stateListView.setLayoutManager(lmStores2);

                                                                                                                                                                                    // A kind 1 chip adapter over stateItems in a
                                                                                                                                                                                    // vertical list, with this fragment as its listener.
                                                                                                                                                                                    // onChipSelected passes each such tap on as a store
                                                                                                                                                                                    // row.
                                                                                                                                                                                    FilterChipAdapter adaptador2 = new FilterChipAdapter(1);
                                                                                                                                                                                    adaptador2.items = stateItems;
                                                                                                                                                                                    adaptador2.listener = this;
                                                                                                                                                                                    stateAdapter = adaptador2;
                                                                                                                                                                                    stateListView.setAdapter(stateAdapter);

                                                                                                                                                                                    // Lista de imagen horizontal de slide imagen de producto principal
                                                                                                                                                                                    LinearLayoutManager lm3 = new LinearLayoutManager(getContext());
                                                                                                                                                                                    // Orientation 0 is HORIZONTAL, so the product images
                                                                                                                                                                                    // scroll sideways.
                                                                                                                                                                                    lm3.setOrientation(0);
                                                                                                                                                                                    binding.rvImages.setLayoutManager(lm3);

                                                                                                                                                                                    Context context1 = requireContext();
                                                                                                                                                                                    // productImages already holds the first variant's
                                                                                                                                                                                    // images by this point, so the slider has content as
                                                                                                                                                                                    // soon as it is attached.
                                                                                                                                                                                    ProductImagesAdapter adaptador3 = new ProductImagesAdapter(context1, productImages);
                                                                                                                                                                                    binding.rvImages.setAdapter(adaptador3);

                                                                                                                                                                                    // Progress
                                                                                                                                                                                    progressHelper = new InputValidator();

                                                                                                                                                                                    // Loader animado con drawable
                                                                                                                                                                                    ProgressDrawable loaderDrawable = new ProgressDrawable(2);

                                                                                                                                                                                    // The loader gets its ProgressDrawable here, before
                                                                                                                                                                                    // any showLoading call is passed this view.
                                                                                                                                                                                    binding.loader.setIndeterminateDrawable(loaderDrawable);

                                                                                                                                                                                    // Reached only when every required view was found.
                                                                                                                                                                                    // The root FrameLayout becomes the dialog's content.
                                                                                                                                                                                    return binding.rootView;
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup failed. getResourceName turns the id into its
        // "package:type/name" form, so an absent rvState gives a message ending in ":id/rvState".
        ThrowHelper.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

        // If fail returns instead of throwing, the fragment gets no view.
        return null;
    }

    /**
     * Handles the answer to the request onStart makes with code 101; other request codes are
     * ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 101)
        {
            // grantResults[0] belongs to the first permission in onStart's request,
            // ACCESS_COARSE_LOCATION. An empty array, which Android passes when the request is
            // cancelled, skips the rest.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Both permissions are checked again and both must be granted here, whereas
                // onStart goes on with either one alone. So a coarse-only grant fetches nothing in
                // this path.
                if (PermissionChecker.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        PermissionChecker.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // The listener is registered with the activity, so the Task drops it when the
                    // activity stops. LocationCallback gets mode 0 here, while onStart uses mode
                    // 1.
                    if(getActivity() != null)
                        LocationServices.getFusedLocationProviderClient(getActivity())
                                .getLastLocation()
                                .addOnSuccessListener(getActivity(), new LocationCallback(this, 0));
                }
            }
        }
    }

    /**
     * Runs on every start. It sizes the dialog window to the display, asks for location permission
     * while fine location is not granted, and fetches the last location when either permission is
     * held.
     */
    @Override
    public void onStart() {
        super.onStart();
        dialog = getDialog();
        if(dialog != null) {
            // MATCH_PARENT makes the window as tall as its container.
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            Point size = new Point();
            // Without an activity, size stays at (0, 0) and the window width becomes 0.
            if (getActivity() != null)
                getActivity().getWindowManager().getDefaultDisplay().getSize(size);

            int widthV2 = size.x;

            // Adding 0.9 and truncating leaves an integer width unchanged: 1080 gives 1080.9,
            // which truncates back to 1080. The window therefore spans the whole display width.
            int widthResult = (int)((double)widthV2 + 0.9);
            dialog.getWindow().setLayout(widthResult, height);
        }

        String mRequestFineLoc = Manifest.permission.ACCESS_FINE_LOCATION;
        String mRequestCoarseLoc = Manifest.permission.ACCESS_COARSE_LOCATION;

        // 0 is PackageManager.PERMISSION_GRANTED. Coarse is listed first, which is why
        // onRequestPermissionsResult reads grantResults[0] as coarse. The request is made again on
        // each start while fine location is not granted, even when coarse location is.
        if (PermissionChecker.checkSelfPermission(AppContextProvider.get(), mRequestFineLoc) != 0) {
            requestPermissions(new String[]{mRequestCoarseLoc, mRequestFineLoc}, 101);
        }

        // Stops only when neither permission is held, so coarse alone is enough to continue. Both
        // checks use the activity's application context, while the request above checks through
        // AppContextProvider.
        if (getActivity() != null && PermissionChecker.checkSelfPermission(getActivity().getApplicationContext(), mRequestFineLoc) != PackageManager.PERMISSION_GRANTED
                && PermissionChecker.checkSelfPermission(getActivity().getApplicationContext(), mRequestCoarseLoc) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Cargar ubicación del usuario (al iniciar)
        if (getActivity() != null) {
            // The fetch also runs right after a permission request above, as long as one
            // permission was already held. The result goes to LocationCallback with mode 1.
            LocationServices.getFusedLocationProviderClient(getActivity()).getLastLocation().addOnSuccessListener(getActivity(), new LocationCallback(this, 1));
        }
    }

    /**
     * Switches the dialog to one step. All four panels are hidden first so that at most one is
     * visible, then the panel for tab is shown and tab is recorded. A value outside
     * TAB_LOCATIONS..TAB_DETAIL dismisses the dialog instead.
     */
    public final void showPanel(int tab) {
        hideAllPanels();
        switch (tab) {
            case TAB_LOCATIONS:
                binding.clSize.setVisibility(View.VISIBLE);
                break;
            case TAB_STORES:
                binding.clLocation.setVisibility(View.VISIBLE);
                break;
            case TAB_STATES:
                binding.clStores.setVisibility(View.VISIBLE);
                selectedState = null;   // limpiar la selección
                break;
            case TAB_DETAIL:
                binding.clDetailStore.setVisibility(View.VISIBLE);
                break;
            default:
                dismiss();
        }
        // Recorded even after a dismiss, so selectedTab can hold an out-of-range value.
        selectedTab = tab;
    }

    /**
     * GONE rather than INVISIBLE, so hidden panels take up no layout space. It reads binding, so
     * it must not run before onCreateView has built it.
     */
    public final void hideAllPanels() {
        binding.clSize.setVisibility(View.GONE);
        binding.clStores.setVisibility(View.GONE);
        binding.clDetailStore.setVisibility(View.GONE);
        binding.clLocation.setVisibility(View.GONE);
    }

    /*
     * Muestra el loader, guarda el elemento seleccionado y lo consulta en el ViewModel
     */
    public final void selectStore(CatalogoEstadosResponse.ViewState vs) {

        // The loader is shown before the query, so it is visible while the query runs.
        progressHelper.showLoading(getActivity(), binding.loader);

        // Stored before the query runs. Showing TAB_STATES through showPanel clears it again.
        selectedState = vs;

        // storeViewModel is null when onCreateView had no activity. The selection is then stored,
        // but nothing is queried.
        if (storeViewModel != null) {
            storeViewModel.query(vs.getId());
        }
    }

    @Override
    public void success(String url, String requestType, final Object response) {
        // The callback hands back the reply as an Object. The cast assumes a Retrofit Response for
        // every request this fragment enqueues.
        Response<?> serviceResponse = (Response<?>) response;

        // Only the states catalog is handled; any other request type is ignored.
        switch (requestType) {
            case "getCatalogoEstados":
                CatalogoEstadosResponse consulta = (CatalogoEstadosResponse) serviceResponse.body();
                // Appended to the list that storeAdapter already holds, so notifyDataSetChanged is
                // enough to redraw it. The states keep the order of the reply.
                storeItems.addAll(consulta.getStates());
                Collections.sort(sortedStates);
                // Notificar al adapter que cambió la lista para que se actualice
                storeAdapter.notifyDataSetChanged();
                break;
        }

    }

    /**
     * Failed requests are ignored: the states list keeps what it had and no message is shown.
     */
    @Override
    public void failure(String url, String requestType, String errorMessage) {
    }

    /**
     * Errors are ignored the same way, so an error on the first request leaves the states list
     * empty.
     */
    @Override
    public void error(String url, String requestType, final Object error, String errorMessage) {
    }

    /**
     * A tap in one of the finder's lists: kind 0 a size chip, kind 1 a store row.
     */
    @Override
    public void onChipSelected(int kind, Object item) {
        // Any kind other than 0 is treated as a store row. The item must then be a StoreListItem,
        // or the cast throws.
        if (kind == 0) {
            onSizeSelected((String) item);
        } else {
            onStoreSelected((StoreListItem) item);
        }
    }

    /**
     * The size to look for: the variant of that size becomes selectedVariant (the product's items
     * are matched by FindStoreResultConsumer mode 1) and the next panel, where to look, opens.
     */
    @Override
    public void onSizeSelected(String size) {
        // Kept for the detail panel, which later shows it as the size.
        query = size;
        // Without items, selectedVariant keeps its current value. Otherwise the consumer is
        // applied once to each item, in list order.
        if (product != null && product.getItems() != null) {
            product.getItems().forEach(new FindStoreResultConsumer(this, 1));
        }
        // Opens clLocation, the next step, whether or not a variant matched the size.
        showPanel(TAB_STORES);
    }

    /**
     * A store of the list: its detail panel shows the store and the product, the directions
     * button opens the store in a maps app, and the stock of selectedVariant there is asked for
     * ("getStoreStock"), shown when the reply comes (ObserverCallback 9).
     */
    @Override
    public void onStoreSelected(StoreListItem item) {
        // The detail panel is shown first, and its fields are then filled from the tapped row's
        // store.
        showPanel(TAB_DETAIL);
        StoreData store = item.getStore();
        binding.nameStore.setText(store.getName());
        // Street is preferred; the full address is used only when street is null, so an empty
        // street is still shown as empty.
        binding.storeStreet.setText(store.getStreet() != null ? store.getStreet() : store.getAddress());
        binding.storeState.setText(store.getState());
        binding.storePostal.setText(store.getPostalCode());
        binding.storePhoneFind.setText(store.getPhone());
        binding.storeTimes.setText(store.getSchedule());
        if (product != null) {
            binding.productName.setText(product.getProductName());
            // The SKU falls back to the product id when no variant is selected or the variant has
            // no id.
            binding.productSku.setText(selectedVariant != null && selectedVariant.getId() != null
                    ? selectedVariant.getId() : product.getProductId());
        }
        // Empty when no size was tapped.
        binding.productSizes.setText(query);
        // INVISIBLE keeps the stock number's space, so the panel does not shift when the number is
        // shown.
        binding.productStockNumber.setVisibility(View.INVISIBLE);
        // A new ClickHandler in mode 8, carrying this row, replaces any earlier one on the
        // directions button. The button therefore refers to the store opened last.
        binding.btnComollegar.setOnClickListener(new ClickHandler(8, this, item));
        // The loader is shown even when the stock request below is skipped.
        progressHelper.showLoading(getActivity(), binding.loader);
        // The stock request needs both the location ViewModel and a selected variant. Without
        // either, no request is made and the stock number stays invisible.
        if (locationViewModel != null && selectedVariant != null) {
            new FindStoreResultConsumer(this, 0).accept(item);
        }
    }

    /**
     * The device's last known location, kept as the origin of the store distances (a null one
     * keeps the previous). "Near me" (kind 2) then lists the states, whose stores are measured
     * from there.
     */
    @Override
    public void onLocation(Location location, int kind) {
        // getLastLocation can deliver null when the provider has no location; currentLocation then
        // keeps its previous value.
        if (location != null) {
            currentLocation = location;
        }
        // binding is null until onCreateView builds it, and showPanel reads it. Other kinds only
        // store the location.
        if (kind == 2 && binding != null) {
            showPanel(TAB_STATES);
        }
    }

    /**
     * Distancia en kilómetros entre dos puntos.
     */
    public final Float distanceKm(Double lat1, Double lng1, Double lat2, Double lng2) {
        // The provider names are only labels. The Double arguments are unboxed for the setters, so
        // a null one throws NullPointerException.
        Location userLoc = new Location("punto A");
        userLoc.setLatitude(lat1);
        userLoc.setLongitude(lng1);
        Location storeLoc = new Location("punto B");
        storeLoc.setLatitude(lat2);
        storeLoc.setLongitude(lng2);

        // distanceTo returns metres as a float, and dividing by 1000 gives kilometres: 2500 m
        // gives 2.5, which df would format as "2.5".
        return userLoc.distanceTo(storeLoc) / 1000;
    }
}
