/*
 * Runs the main tabbed screen of the shopping app, wiring a bottom navigation bar to a
 * NavController and routing the user to a destination from an opening deep link, launch extras or
 * a "goTo" extra. initViews does the one-time setup: a version check at most once a day, the popup
 * and wishlist requests, the push token hand-off, shared ViewModels, and deep-link routing driven
 * by the SessionManager singleton. onResume refreshes the notification dot, acts on a pending
 * "goTo" extra and reloads the catalogue. Network replies come back through success, which
 * switches on the method name passed to ApiCallUtil.enqueue and writes shared state into the
 * session.
 */
package com.cyvabex.app.Main;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.ui.home.PopUpActivity;
import com.cyvabex.app.Products.ProductDetailActivity;
import com.cyvabex.ck.R;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import unnamed.CatalogueResponse;
import unnamed.ColorCatalog;
import unnamed.BannerLoader;
import unnamed.AppConfig;
import unnamed.MenuEntry;
import com.google.android.material.badge.BadgeDrawable;
import unnamed.PopupResponse;
import unnamed.IndexedListener;
import unnamed.IndexedApiCallback;
import unnamed.IndexedPredicate;
import unnamed.ActivityClickListener;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import unnamed.VtexStoreService;
import androidx.navigation.NavController;
import unnamed.ApiCallback;
import com.google.gson.JsonObject;
import unnamed.IndexedObserver;
import unnamed.StoreViewModel;
import unnamed.NavItemNavigateListener;
import unnamed.UserCheckRequest;
import unnamed.EcommerceTracker;
import unnamed.NavDestinationListener;
import retrofit2.Response;
import unnamed.VersionResponse;
import androidx.navigation.Navigation;
import unnamed.NavigationScreen;
import kotlin.jvm.internal.Reflection;
import unnamed.DispatchAdapter;
import unnamed.SessionManager;
import unnamed.WishlistResponse;
import unnamed.StateErrors;
import androidx.lifecycle.ViewModelProvider.Factory;
import unnamed.BannerData;
import unnamed.MultiTypeHandler;
import unnamed.NavItemSelectedListener;
import kotlin.jvm.internal.ReflectionFactory;
import androidx.lifecycle.ViewModelStore;
import unnamed.QueryValueMapper;
import unnamed.LinkTextResponse;
import androidx.navigation.NavBackStackEntry;
import unnamed.NavigationClickListener;
import unnamed.ApiCallUtil;
import unnamed.ErrorUtils;
import com.google.android.gms.tasks.Task;
import kotlin.reflect.KClass;
import unnamed.InputValidator;
import unnamed.SharedViewModel;
import unnamed.TitleFormatter;

/**
 * Acts as its own ApiCallback for most requests, so every reply for this screen lands in success
 * or error below, and implements NavigationScreen.
 */
public class NavigationActivity extends BaseActivity implements ApiCallback, NavigationScreen {

    // Constantes
    public static final int DEFAULT_INDEX = 0;

    // Variables de la clase
    public BadgeDrawable badgeDrawable;
    /**
     * Kept next to badgeCount; the only write this class makes to badge counters is onResume
     * resetting badgeCount to 0.
     */
    public Integer lastBadgeCount = 0;
    public NavController navController;
    public ImageView notificationsButton;
    public ImageView cartButton;
    public View notificationDotContainer;
    public TextView notificationDotText;
    /**
     * Reset to 0 on every onResume before any extras are read.
     */
    public Integer badgeCount = 0;

    public BottomNavigationView bottomNavigationView;
    public Dialog updateDialog;
    public EcommerceTracker errorReporter;

    public Boolean typeDataDefault = false;
    public String content = "";
    /**
     * Starts from typeDataDefault (false) and is overwritten from the launch extras; when true and
     * no deep link is present, initViews opens search results with content.
     */
    public Boolean typeData = typeDataDefault;
    /**
     * Home tab state: bannerCount and bannersTracked keep the home from laying out and reporting
     * the same banner list twice (ActionRunnable kind 5); HomeFragment clears bannersTracked for
     * each new view, which then gets the list laid out again.
     */
    public Integer bannerCount = 0;
    public Boolean bannersTracked = Boolean.FALSE;
    /**
     * How many times this screen asked the store to make the user's wishlist: the wishlist lookup's
     * reply (MultiTypeHandler kind 4) makes one only while this is 0.
     */
    public int wishlistCreateAttempts = 0;
    public String title = "";
    /**
     * Copied from the session deep link in initViews; the "/p" route and the getLinkText reply
     * both require it to be non-null before they act.
     */
    public String currentLink = "";

    // Propiedades para almacenar el tiempo y estado de verificacion
    public final String versionTimeKey = "TIMEVALIDATEVERSION";
    /**
     * Preference keys: the time key stores the epoch millis after which the next version check may
     * run, and the update key stores a boolean set only by a validateVersion reply that demands an
     * update; this class never writes it back to false.
     */
    public final String needUpdateKey = "NEEDUPDATE";

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_navigation;
    }

    /**
     * Order matters here: the badge and session must exist before the version and popup calls, and
     * the NavController must be found before the menu listeners and deep-link routing, which all
     * navigate through it.
     */
    @Override
    public final void initViews() {
        bottomNavigationView = findViewById(R.id.nav_view);
        // With a null tint list the bar draws each icon with its own resource colours instead of
        // recolouring them with the selection tint.
        bottomNavigationView.setItemIconTintList(null);  // Hacemos esto para que se respeten los colores del resource de iconos


        // The favourites tab's badge; colours are applied right after it is obtained, before its
        // number is cleared and it is hidden.
        badgeDrawable = bottomNavigationView.getOrCreateBadge(R.id.navigation_favoritos);

        // Método para aplicar los colores de la insignia
        applyBadgeColors();

        // Session singleton shared by the whole screen; it holds the deep link, user, store ids,
        // catalogue lists and popup flag read below.
        analytics = SessionManager.getInstance();
        errorReporter = new EcommerceTracker(NavigationActivity.this);

        badgeDrawable.clearNumber();
        badgeDrawable.setVisible(false);

        currentLink = analytics.deepLink;

        // Validar fecha segun su ultima verificacion
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // When the key is missing the stored time defaults to 0, which is below the current time,
        // so the very first launch always runs the version check; later launches skip it until the
        // stored time has passed.
        Calendar calendar = Calendar.getInstance();

        // Obtenemos el tiempo guardado
        long timeMiliSeconds = sharedPreferences.getLong(versionTimeKey, 0);

        // Evaluamos si se debe validar la version
        if (timeMiliSeconds >= 0 && timeMiliSeconds < calendar.getTime().getTime()) {
            JsonObject parametros = new JsonObject();
            parametros.addProperty("version", "368");
            parametros.addProperty("os", "Android");
            parametros.addProperty("Store", analytics.token);
            parametros.addProperty("Enviroment", "prd");
            AppConfig validate = AppConfig.instance;
            if (validate == null) {
                validate = new AppConfig(this, "microservicio");
                AppConfig.instance = validate;
            }
            // The reply arrives in success under "validateVersion"; the version, OS and
            // environment values are fixed in the request.
            ApiCallUtil.enqueue(((VtexStoreService) validate.service).validateVersion("dGVzdDpJcDNNWE5WWWJyTFRjVTZwalowNjhnbTUzUzZVVjZzSlVSMkhOS1RPbGtrSlBxc3ltYUM1d291M2lLdjQ5Y0Y5", parametros), "mainAPI", "validateVersion", this);

            // The next check time is written as now plus one day, so within that day the else
            // branch only reads the saved update flag; for example a check at 10:00 on one day
            // blocks new checks until 10:00 the next day.
            Calendar nextCall = Calendar.getInstance();
            nextCall.add(Calendar.DAY_OF_YEAR, 1);
            long timeInMiliSeconds2 = nextCall.getTime().getTime();

            // Guardamos un valor de tiempo que valídaremos mas adelante
            final SharedPreferences sharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor2 = sharedPreferences2.edit();
            editor2.putLong(versionTimeKey, timeInMiliSeconds2);
            // commit() writes synchronously, so the next-check time is stored before the method
            // goes on.
            editor2.commit();
        } else {
            // Leemos si la version excede a la que tenemos
            SharedPreferences sharedPreferences3 = PreferenceManager.getDefaultSharedPreferences(this);
            // This flag is only set by an earlier validateVersion reply, so a required update
            // keeps being enforced on launches that skip the network check.
            boolean needUpdate = sharedPreferences3.getBoolean(needUpdateKey, false);

            if (needUpdate) {
                // The dialog cannot be cancelled, so the user can only leave it through the update
                // button, whose listener is NavigationClickListener variant 2.
                updateDialog = new Dialog(NavigationActivity.this);
                updateDialog.setContentView(R.layout.dialog_update_app);
                Button btnActualizar = updateDialog.findViewById(R.id.btnActualizar);
                btnActualizar.setOnClickListener(new NavigationClickListener(this, 2));
                updateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                updateDialog.setCancelable(false);
                updateDialog.show();
            }
        }

        // Extras are only read when present; otherwise content, typeData and title keep their
        // defaults of "", false and "".
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            content = bundle.getString("content", "");
            typeData = bundle.getBoolean("typeData", false);
            title = bundle.getString("title", "");
            bundle.getString("product_id", "");
        }
        // Does nothing for a signed-out user, since createWishlist checks analytics.user first.
        createWishlist();

        AppConfig validatePopup = AppConfig.getInstance();
        // Starts the popup chain: a positive getShowPopup reply leads to getBannersHome, and a
        // non-empty banner list opens PopUpActivity.
        ApiCallUtil.enqueue(((VtexStoreService) validatePopup.service).getShowPopupBanner(analytics.apiKey, analytics.token, "lightsoft"), "mainAPI", "getShowPopup", this);

        // Verificamos que se guarde el codigo del dispositivo
        try {

            // The push token step only runs when appState is set; the result is handed to a
            // DispatchAdapter together with appState.
            if (appState != null) {
                FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                // Firebase hands out the stored token, or fetches one first.
                Task<String> tokenTask = messaging.getToken();
                // Any exception in this block is swallowed, so a token failure never stops the
                // screen from being set up.
                tokenTask.addOnCompleteListener(new DispatchAdapter(appState, this));
            }


        } catch (Exception e) {
            e.toString();
        }

        int[] tab_menu_ids = {
                R.id.navigation_home,
                R.id.navigation_dashboard,
                R.id.navigation_comprar,
                R.id.navigation_comprar_menu,
                R.id.navigation_favoritos,
                R.id.navigation_perfil
        };

        HashSet set = new HashSet();
        for (int menuId : tab_menu_ids)
            set.add(menuId);

        // Si no se puede obtener directamente, se toma el NavController del NavHostFragment
        try {
            // If this lookup throws, the controller is read from the NavHostFragment; if that
            // fragment is missing, navController stays null.
            navController = Navigation.findNavController(NavigationActivity.this, R.id.nav_host_fragment);

        } catch (Exception e) {
            NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            if (navHostFragment != null) {
                NavController controller = navHostFragment.getNavController();
                if (controller == null) {
                    // Returning here skips all remaining setup: buttons, ViewModels, menu
                    // listeners and deep-link routing.
                    StateErrors.illegalState("NavController is not available before onCreate()");
                    return;
                }
                navController = controller;
            }
        }


        notificationsButton = findViewById(R.id.button_notifications);
        cartButton = findViewById(R.id.button_cart);

        // Inicializar referencias a las vistas del punto y el texto
        notificationDotContainer = findViewById(R.id.notification_dot_container);
        notificationDotText = findViewById(R.id.notification_dot_text);


        // Establecer listeners para los botones de la barra de herramientas y el botón home.
        notificationsButton.setOnClickListener(new NavigationClickListener(this, 0));
        cartButton.setOnClickListener(new NavigationClickListener(this, 1));
        ImageView homeButton = findViewById(R.id.homeButton);
        // The home button uses ActivityClickListener variant 1, while the notification and cart
        // buttons use NavigationClickListener variants 0 and 1.
        homeButton.setOnClickListener(new ActivityClickListener(this, 1));

        // Obtenemos los ViewModels de la actividad
        ViewModelStore bannerStore = getViewModelStore();
        // Each of the three ViewModels is requested from this activity's own store with the
        // default key "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus the class's
        // qualified name, so any code asking the same store for the same class gets the same
        // instance.
        Factory bannerFactory = getDefaultViewModelProviderFactory();
        CreationExtras bannerExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider bannerProvider = new ViewModelProvider(bannerStore, bannerFactory, bannerExtras);
        ReflectionFactory reflectionFactory = new ReflectionFactory();
        KClass bannerLoaderClass = reflectionFactory.getOrCreateKotlinClass(BannerLoader.class);
        String bannerLoaderName = bannerLoaderClass.getQualifiedName();
        if (bannerLoaderName == null) {
            // A class with no qualified name cannot build a key, so setup stops here.
            ErrorUtils.fail("Local and anonymous classes can not be ViewModels");
            return;
        }
        BannerLoader bannerLoader = (BannerLoader) bannerProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(bannerLoaderName), kotlin.jvm.JvmClassMappingKt.getJavaClass(bannerLoaderClass));

        ViewModelStore storeViewModelStore = getViewModelStore();
        Factory storeViewModelFactory = getDefaultViewModelProviderFactory();
        CreationExtras storeViewModelExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider storeProvider = new ViewModelProvider(storeViewModelStore, storeViewModelFactory, storeViewModelExtras);
        KClass storeViewModelClass = reflectionFactory.getOrCreateKotlinClass(StoreViewModel.class);
        String storeViewModelName = storeViewModelClass.getQualifiedName();
        if (storeViewModelName == null) {
            ErrorUtils.fail("Local and anonymous classes can not be ViewModels");
            return;
        }
        StoreViewModel storeViewModel = (StoreViewModel) storeProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(storeViewModelName), kotlin.jvm.JvmClassMappingKt.getJavaClass(storeViewModelClass));

        ViewModelStore sharedStore = getViewModelStore();
        Factory sharedFactory = getDefaultViewModelProviderFactory();
        CreationExtras sharedExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider sharedProvider = new ViewModelProvider(sharedStore, sharedFactory, sharedExtras);
        KClass sharedViewModelClass = reflectionFactory.getOrCreateKotlinClass(SharedViewModel.class);
        String sharedViewModelName = sharedViewModelClass.getQualifiedName();
        if (sharedViewModelName == null) {
            ErrorUtils.fail("Local and anonymous classes can not be ViewModels");
            return;
        }
        SharedViewModel viewModel = (SharedViewModel) sharedProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(sharedViewModelName), kotlin.jvm.JvmClassMappingKt.getJavaClass(sharedViewModelClass));

        // The shared ViewModel is put on the session so other screens can reach it, and its state
        // is observed for as long as this activity is alive.
        analytics.viewModel = viewModel;
        viewModel.state.observe(this, new IndexedObserver(11, this));

        // Enlazamos el menú inferior con el NavController
        bottomNavigationView.setOnNavigationItemSelectedListener(new NavItemNavigateListener(navController));

        // Holding the bar through a weak reference keeps the controller's listener list from
        // keeping the view alive.
        WeakReference weakReference =
                new WeakReference(bottomNavigationView);
        NavDestinationListener destinationListener = new NavDestinationListener(weakReference, navController);
        NavBackStackEntry backQueue = navController.getCurrentBackStackEntry();
        if (backQueue != null) {
            // When the back stack already has entries, the bar is synced to the top entry straight
            // away instead of waiting for the next destination change.
            destinationListener.updateSelection(backQueue.getDestination());
        }
        navController.addOnDestinationChangedListener(destinationListener);

        // Configurar el menú inferior con base en el usuario
        if (SessionManager.getInstance(NavigationActivity.this).user == null) {
            // For a signed-out user the favourites tab cannot become checked, and item clicks go
            // to NavItemSelectedListener variant 0 instead of variant 1.
            bottomNavigationView.getMenu().findItem(R.id.navigation_favoritos).setCheckable(false);
            bottomNavigationView.setOnItemSelectedListener(new NavItemSelectedListener(NavigationActivity.this, 0));
        } else {
            bottomNavigationView.getMenu().findItem(R.id.navigation_favoritos).setCheckable(true);
            bottomNavigationView.setOnItemSelectedListener(new NavItemSelectedListener(NavigationActivity.this, 1));
        }

        if (SessionManager.getInstance().deepLink != null) {
            // El usuario abrió la app en una URL, debemos hacer un maqueo a donde pertenece
            if (SessionManager.getInstance().deepLink != null) {
                // Routing tries exact fixed paths first, then the shop sections, then product ids,
                // "/p" links, numeric SKUs and finally catalogue menu matches; a link with a
                // deepLinkType skips them all and is routed by its type alone (one link, one screen).
                final String path = analytics.deepLink;

                //Caso 1: Es una sección principal de compra
                final HashSet set1 = new HashSet<>(Arrays.asList("mujer", "hombre", "nino", "nina"));

                if (analytics.deepLinkType != null) {
                    // Routed by the type switch below.
                } else
                //Casoes expeciale de reglas de negocio
                if (SessionManager.getInstance().deepLink.equals("/aviso-legal")) {
                    // All of these fixed paths open the profile tab; only the press-release path
                    // opens NotificationsActivity instead.
                    navController.navigate(R.id.action_navigation_home_to_perfil, null, null);
                } else if (SessionManager.getInstance().deepLink.equals("/promociones-bancarias")) {
                    navController.navigate(R.id.action_navigation_home_to_perfil, null, null);
                } else if (SessionManager.getInstance().deepLink.equals("/guia-de-tallas")) {
                    navController.navigate(R.id.action_navigation_home_to_perfil, null, null);
                } else if (SessionManager.getInstance().deepLink.equals("/terminos-y-condiciones")) {
                    navController.navigate(R.id.action_navigation_home_to_perfil, null, null);
                } else if (SessionManager.getInstance().deepLink.equals("/contacto")) {
                    navController.navigate(R.id.action_navigation_home_to_perfil, null, null);
                } else if (SessionManager.getInstance().deepLink.equals("/facturacion")) {
                    navController.navigate(R.id.action_navigation_home_to_perfil, null, null);
                } else if (SessionManager.getInstance().deepLink.equals("/devoluciones")) {
                    navController.navigate(R.id.action_navigation_home_to_perfil, null, null);
                } else if (SessionManager.getInstance().deepLink.equals("/fags")) {
                    navController.navigate(R.id.action_navigation_home_to_perfil, null, null);
                } else if (SessionManager.getInstance().deepLink.equals("/pedidos")) {
                    navController.navigate(R.id.action_navigation_home_to_perfil, null, null);
                } else if (SessionManager.getInstance().deepLink.equals("/envios")) {
                    navController.navigate(R.id.action_navigation_home_to_perfil, null, null);
                } else if (SessionManager.getInstance().deepLink.equals("/cupones")) {
                    navController.navigate(R.id.action_navigation_home_to_perfil, null, null);
                } else if (SessionManager.getInstance().deepLink.equals("/es_lan/about-us")) {
                    navController.navigate(R.id.action_navigation_home_to_perfil, null, null);
                } else if (SessionManager.getInstance().deepLink.equals("/es_lan/newsroom/press-release")) {
                    InputValidator.openActivity(this, NotificationsActivity.class);
                } else if (SessionManager.getInstance().deepLink.equals("/personalshopper")) {
                    navController.navigate(R.id.action_navigation_home_to_perfil, null, null);
                } else if (SessionManager.getInstance().deepLink.equals("/account#/cdc-profile")) {
                    navController.navigate(R.id.action_navigation_home_to_perfil, null, null);
                } else if (SessionManager.getInstance().deepLink.equals("/account#/wishlist")) {
                    navController.navigate(R.id.action_navigation_home_to_perfil, null, null);
                } else if (SessionManager.getInstance().deepLink.equals("/account#/addresses")) {
                    navController.navigate(R.id.action_navigation_home_to_perfil, null, null);
                } else if (SessionManager.getInstance().deepLink.equals("/account#/orders")) {
                    navController.navigate(R.id.action_navigation_home_to_perfil, null, null);
                } else if (set1.contains(analytics.deepLink)) {
                    // The section check compares the whole link, so "mujer" matches but "/mujer"
                    // does not.
                    navController.navigate(R.id.action_navigation_home_to_comprar, null, null);
                } else {
                    // Any exception in the product, SKU or category routing is swallowed, leaving
                    // the user on the start destination.
                    try {
                        // Caso 2: Si en el path existe la cadena: "id=" es una busqueda por producto a través del deepLInking

                        if (analytics.deepLink.contains("id=")) {
                            String[] splitString = analytics.deepLink.split("id=");
                            // Takes the text after the first "id=", for example "/producto?id=123"
                            // gives "123"; any later "id=" would start a third piece that is
                            // ignored.
                            String skuId = splitString[1];
                            openProductDetail(skuId);
                        }

                        //Caso 3: El link trae la ruta hasta _p_ y debe utilizarse el API para traer el link real

                        else if (analytics.deepLink.endsWith("/p")) {
                            // currentLink was copied from the deep link at the top of initViews;
                            // the getLinkText reply swaps it for the real link text and then opens
                            // the product.
                            if (currentLink != null) {
                                AppConfig vtexCyvabex = AppConfig.getInstance();
                                ApiCallUtil.enqueue(((VtexStoreService) vtexCyvabex.service).getLinkText(analytics.token, currentLink), "mainAPI", "getLinkText", this);
                            }
                        } else if (Pattern.matches("\\d+", analytics.deepLink)) {
                            // Pattern.matches needs the whole link to be digits, so "12345"
                            // matches but "/12345" does not.
                            loadColorsForSku(analytics.deepLink);

                        }
                        //Caso 4 Pertenece a una categoria o una busqueda (Para realizar los match se debe recargar el catalogo)
                        else {
                            //Validamos si tenemos elementos en el Catalogo
                            if (analytics.menu != null) {
                                // Matching only uses a menu the session already holds; if no
                                // catalogue has been loaded yet, nothing is matched.
                                List mainMenu = analytics.menu;
                                for (MenuEntry item : (List<MenuEntry>) mainMenu) {
                                    //Truncamos el path para validar que se busque sin la URL de UTMS
                                    String normalizedPath;
                                    if (SessionManager.getInstance().deepLink.contains("utm_")) {
                                        // UTM links are cut at the first "?", so
                                        // "/nino/ropa?utm_source=x" is compared as "/nino/ropa";
                                        // links without "utm_" are compared whole, query included.
                                        normalizedPath = SessionManager.getInstance().deepLink.split("\\?")[0];
                                    } else {
                                        normalizedPath = SessionManager.getInstance().deepLink;
                                    }

                                    //Truncamos el elemento del catalogo para validar que se busque sin la URL de UTMS
                                    String normalizedCatalogUrl;
                                    if (item.getUrl() != null && item.getUrl().contains("utm_")) {
                                        normalizedCatalogUrl = item.getUrl().split("\\?")[0];
                                    } else {
                                        normalizedCatalogUrl = item.getUrl();
                                    }

                                    if (SessionManager.getInstance().deepLink.contains("map=ft")) {


                                        // Full-text search links are parsed for their query
                                        // parameters, and the first one accepted by
                                        // IndexedPredicate(2) is mapped to the search text; with
                                        // no match an empty string is used. This check runs once
                                        // (the loop over the menu entries stops after it).
                                        URI uri = new URI(SessionManager.getInstance().deepLink);
                                        String query = uri.getQuery();
                                        String[] parameters = query.split("&");

                                        String searchText = Stream.of(parameters).filter(new IndexedPredicate(2)).map(new QueryValueMapper()).findFirst().orElse("");

                                        // pasar a busquedaSimple
                                        navigateToSearch(searchText, searchText);
                                        break;
                                    }

                                    // The normalised deep link must equal the normalised menu URL
                                    // exactly; a null menu URL never matches a non-null path.
                                    if (normalizedPath != null && (normalizedPath.equals(normalizedCatalogUrl))) {
                                        String url = item.getQuery();
                                        String lastCharacter = item.getQuery();
                                        // Tabs are removed only when the query ends with one;
                                        // replace then drops every tab in it, not just the last.
                                        if (lastCharacter != null && lastCharacter.endsWith("\t")) {
                                            url = url.replace("\t", "");
                                        }
                                        // The category is wrapped in slashes for category_text,
                                        // TitleFormatter gives the title, and the raw category
                                        // becomes categoryName.
                                        navigateToCategory("/" + item.getCategory() + "/", url, TitleFormatter.format(item.getCategory()), item.getCategory());
                                    }
                                }
                            }


                        }

                    } catch (Exception e) {
                    }

                }

                // Si tenemos parametros en sessionManager, verificamos si necesitamos mostrar alguna vista
                if (analytics.deepLinkType != null) {
                    // The path routing above skipped this link: its type alone opens its screen.
                    switch (analytics.deepLinkType) {
                        case "Producto": {
                            openProductDetail(analytics.deepLink);
                            break;
                        }
                        case "Coleccion": {
                            // A collection link must contain "+", because index 1 is read; for
                            // example "ropa-nino+fq=C:1" gives path_title "ropa  niño" (each
                            // hyphen becomes two spaces) and other_text "fq=C:1".
                            String[] splitString = analytics.deepLink.split("\\+");
                            String path_title = splitString[0];
                            // A link without it opens nothing.
                            if (splitString.length < 2) {
                                break;
                            }
                            String other_text = splitString[1];
                            Bundle params = new Bundle();
                            params.putString("product_text", "");
                            params.putString("category_text", "/0/0/");
                            params.putString("other_text", other_text);
                            params.putString("path_title", path_title.replace("-", "  ").replace("nino", "niño").replace("nina", "niña"));
                            params.putBoolean("isByFindSKU", false);
                            // Collections open search results with an empty product text and the
                            // category text "/0/0/".
                            navController.navigate(R.id.action_navigation_home_to_searchResultFragment, params, null);
                            break;
                        }
                        case "Noticia":
                        case "Evento": {
                            InputValidator.openActivity(this, NotificationsActivity.class);
                            break;
                        }
                        case "Link": {
                            Bundle params = new Bundle();
                            // For a "Link" type the whole deep link is passed as the url argument
                            // of the HTML text screen.
                            params.putString("url", analytics.deepLink);
                            navController.navigate(R.id.action_navigation_home_to_htmlTextFragment, params, null);
                            break;
                        }
                        default:
                            break;
                    }

                }
                // The link is routed once: a later start of this screen routes none. A link for the
                // profile tab stays until that tab has opened its screen (PerfilFragment.openDeepLink).
                if (navController.getCurrentDestination() == null || navController.getCurrentDestination().getId() != R.id.navigation_perfil) {
                    analytics.deepLink = null;
                }
                analytics.deepLinkType = null;

            }


        } else {

            // Si no hay enlace, vamos a la búsqueda cuando el contenido lo indica

            if (typeData) {
                Bundle params = new Bundle();
                // Without a "?" in content nothing opens, even when typeData is true.
                if (content.contains("?")) {
                    params.putString("other_text", content);
                    params.putString("path_title", title);
                    navController.navigate(R.id.action_navigation_home_to_searchResultFragment, params, null);
                }
            }

        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // El código 521 pide pasar de favoritos al dashboard
        if (resultCode == 521) {
            try {
                // Result code 521 moves from favourites to the dashboard; the exception is
                // swallowed, so the call simply does nothing when that action is not available
                // from the current destination.
                navController.navigate(R.id.action_navigation_favoritos_to_navigation_dashboard, null, null);
            } catch (Exception e) {
            }
        }
        // A guest who signed in from the guest prompt (LoginModalActivity answers RESULT_OK): this
        // shell was built for a guest, so a new one opens for the user, as after the sign-in
        // screen (bottom bar out of guest mode, the wish list loaded), on favourites if it was there.
        if (resultCode == RESULT_OK && SessionManager.getInstance().user != null
                && !bottomNavigationView.getMenu().findItem(R.id.navigation_favoritos).isCheckable()) {
            Bundle extras = new Bundle();
            if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.navigation_favoritos) {
                extras.putString("goTo", "favoritos");
            }
            InputValidator.openActivity(this, NavigationActivity.class, extras);
            finish();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets the next onResume read the "goTo" extra of an intent
        // delivered to an activity that is already running.
        setIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshed on every resume because the notification count on the session can change while
        // another screen is in front.
        updateNotificationDot();
        Intent i = getIntent();
        badgeCount = 0;
        if (i != null) {

                if (i.getExtras() != null) {
                    try {
                        // Each handled "goTo" value is removed from the intent so that later
                        // resumes do not repeat the navigation.
                        String goTo = i.getStringExtra("goTo");
                        if ("favoritos".equals(goTo)) {
                            i.removeExtra("goTo");
                            if (bottomNavigationView != null) {
                                bottomNavigationView.setSelectedItemId(R.id.navigation_favoritos);
                            }
                        }

                        if ("orderFragment".equals(goTo)) {
                            if (navController != null && navController.getCurrentDestination() != null) {
                                // The orders action is only taken when the current destination
                                // defines it; if not, the extra is kept and the next resume tries
                                // again.
                                if (navController.getCurrentDestination().getAction(R.id.action_navigation_home_to_ordersFragment) != null) {
                                    navController.navigate(R.id.action_navigation_home_to_ordersFragment, null, null);
                                    MenuItem selectedItem = bottomNavigationView.getMenu().findItem(R.id.navigation_perfil);
                                    selectedItem.setChecked(true);
                                    // The profile tab is checked by hand because the jump uses a
                                    // navigation action, not a bottom-bar click.
                                    i.removeExtra("goTo");
                                }
                            }
                        }

                        if ("terminos".equals(goTo)) {
                            Bundle params = new Bundle();
                            // The fixed ids 14, 21 and 11 are passed as the "id" argument of the
                            // target screens.
                            params.putInt("id", 14);
                            navController.navigate(R.id.action_navigation_home_to_htmlTextFragment, params, null);
                            MenuItem selectedItem = bottomNavigationView.getMenu().findItem(R.id.navigation_perfil);
                            selectedItem.setChecked(true);
                            i.removeExtra("goTo");
                        }

                        if ("devoluciones".equals(goTo)) {
                            Bundle params = new Bundle();
                            params.putInt("id", 21);
                            navController.navigate(R.id.action_navigation_home_to_htmlTextFragment, params, null);
                            MenuItem selectedItem = bottomNavigationView.getMenu().findItem(R.id.navigation_perfil);
                            selectedItem.setChecked(true);
                            i.removeExtra("goTo");
                        }

                        if ("contacto".equals(goTo)) {
                            Bundle params = new Bundle();
                            params.putInt("id", 11);
                            navController.navigate(R.id.action_navigation_home_to_contactFragment, params, null);
                            MenuItem selectedItem = bottomNavigationView.getMenu().findItem(R.id.navigation_perfil);
                            selectedItem.setChecked(true);
                            i.removeExtra("goTo");
                        }



                    } catch (Exception e) {
                        e.toString();
                    }


                }
            }
            // The catalogue is fetched on every resume, and its reply refreshes the session's
            // colours, menu, filters and the other lists read by deep-link routing.
            AppConfig vtexCyvabex = AppConfig.getInstance();
            ApiCallUtil.enqueue(((VtexStoreService) vtexCyvabex.service).getCatalogInitials(analytics.apiKey, analytics.token, "vtex", "prod"), "mainAPI", "getCatalogues", this);

    }

    /**
     * Sets the badge's four offsets (with and without text) to DEFAULT_INDEX, then applies the
     * favourite background and text colours.
     */
    public final void applyBadgeColors() {
        // Configurar los colores de fondo
        badgeDrawable.setHorizontalOffsetWithoutText(DEFAULT_INDEX);

        badgeDrawable.setVerticalOffsetWithoutText(DEFAULT_INDEX);

        // Configurar los colores del texto
        badgeDrawable.setHorizontalOffsetWithText(DEFAULT_INDEX);

        badgeDrawable.setVerticalOffsetWithText(DEFAULT_INDEX);

        // Colores Fondo
        int backgroundColor = getColor(R.color.icon_fav_background);

        // The background colour is set, and the drawable redrawn, only when it differs.
        if (badgeDrawable.getBackgroundColor() != backgroundColor) {
            badgeDrawable.setBackgroundColor(backgroundColor);
        }

        // Colores Texto
        int textColor = getColor(R.color.icon_fav_text);
        // The text colour is written only when the current one differs, so a repeat call with the
        // same colour does nothing.
        if (badgeDrawable.getBadgeTextColor() != textColor) {
            badgeDrawable.setBadgeTextColor(textColor);
        }
    }

    /**
     * Reads the count string from the session: "" or "0" hide the dot, any other value such as "3"
     * shows it with that text.
     */
    public final void updateNotificationDot() {
        // An empty string is checked first, so an empty count never reaches the "0" comparison; a
        // null count is not checked here.
        if (analytics.notificationCount.isEmpty()) {
            notificationDotContainer.setVisibility(View.GONE);
            return;
        }
        if(!analytics.notificationCount.equals("0")){
            notificationDotContainer.setVisibility(View.VISIBLE);
            notificationDotText.setText(analytics.notificationCount);
        }else{
            notificationDotContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Shows a loading indicator before the colour request for one SKU; the reply goes to
     * IndexedApiCallback(2, this) instead of this class's success method.
     */
    public final void loadColorsForSku(final String skuId) {
        JsonObject params = new JsonObject();
        params.addProperty("sku", skuId);

        // Mostramos cargando
        appState.showLoading(this, null);

        AppConfig vtexColor = AppConfig.getInstance();
        ApiCallUtil.enqueue(((VtexStoreService) vtexColor.service).findProductBySku("v1.2", analytics.token, "vtex", params), "mainAPI", "getColors", new IndexedApiCallback(2, this));

    }

    /**
     * Every failed request from this screen is reported with the "Navigation-Activity" tag,
     * whatever the service or method.
     */
    @Override
    public final void error(String service, String method, Object e, String stream) {
        errorReporter.trackError(stream, "Navigation-Activity");
    }


    /**
     * Picks the reply by the method name given to ApiCallUtil.enqueue, and casts the body to the
     * type that call returns; an unknown name is ignored.
     */
    @Override
    public final void success(String service, String method, Object o) {
        final Object p = ((Response) o).body();
        switch (method) {
            case "getBannersHome": {
                BannerData bannerData = (BannerData) p;

                if (bannerData.getBanners() != null && !bannerData.getBanners().isEmpty()) {
                    // Reached only through getShowPopup, so the popup activity opens only when the
                    // server asked for it and at least one banner came back.
                    InputValidator.openActivity(this, PopUpActivity.class);
                }
                break;
            }
            case "getShowPopup": {
                final PopupResponse recive = (PopupResponse) p;
                if (recive.getData().shouldShow()) {
                    // The session flag makes the banner request run at most once per session, even
                    // though getShowPopup is requested on every initViews.
                    if (!analytics.popupShown) {
                        analytics.popupShown = true;
                        AppConfig vtexPopup = AppConfig.getInstance();
                        ApiCallUtil.enqueue(((VtexStoreService) vtexPopup.service).getPopupBanner(analytics.apiKey, analytics.token, "lightsoft"), "mainAPI", "getBannersHome", this);
                    }
                }
                break;
            }
            case "getColors": {
                ColorCatalog colorsCatalog = (ColorCatalog) p;
                // Replaces the session colour list with the one for the requested SKU.
                analytics.colors = colorsCatalog.getColors();
                break;
            }
            case "getCatalogues": {
                CatalogueResponse catalogues = (CatalogueResponse) p;

                // Each catalogue list replaces the session copy only when the reply carries it, so
                // a missing list keeps the previous value.
                if (catalogues.getColors() != null) {
                    analytics.colors = catalogues.getColors();
                }

                if (catalogues.getSections() != null) {
                    analytics.sections = catalogues.getSections();
                }

                if (catalogues.getFilters() != null) {
                    analytics.filters = catalogues.getFilters();
                }

                if (catalogues.getBrands() != null) {
                    analytics.brands = catalogues.getBrands();
                }

                if (catalogues.getSizes() != null) {
                    analytics.sizes = catalogues.getSizes();
                }

                // The size guides the product screen's size guide button looks up.
                if (catalogues.getSizeGuides() != null) {
                    analytics.sizeGuides = catalogues.getSizeGuides();
                }

                if (catalogues.getBanners() != null) {
                    analytics.banners = catalogues.getBanners();
                }

                if (catalogues.getCollections() != null) {
                    analytics.collections = catalogues.getCollections();
                }

                if (catalogues.getCounters() != null) {
                }

                if (catalogues.getMenu() != null) {
                    // The menu stored here is what deep-link category matching in initViews
                    // compares against.
                    analytics.menu = catalogues.getMenu();
                }

                if (catalogues.getLinks() != null) {
                    analytics.links = catalogues.getLinks();
                }

                if (catalogues.getTags() != null) {
                    analytics.tags = catalogues.getTags();
                }

                if (catalogues.getSortQuery() != null) {
                    try {
                        analytics.sortQuery = catalogues.getSortQuery();
                    } catch (Exception r) {
                        // Fallback sort query, used only if reading the value from the reply
                        // throws.
                        analytics.sortQuery = "?_from=0&_to=4&O=OrderByTopSaleDESC";
                    }
                }

                if (catalogues.getSettings() != null) {
                }
                break;
            }
            case "validateVersion": {
                VersionResponse recive = (VersionResponse) p;
                if (recive != null) {
                    try {
                        // The dialog appears only when the reply has data, reports success and
                        // says an update is required; any exception in this branch is swallowed.
                        if (recive.getData() != null && recive.isSuccess() && recive.getData().isUpdateRequired()) {
                            // Dejamos el valor en las preferencias para la siguiente validación
                            final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            // Saving the flag makes later launches within the one-day window show
                            // the dialog from preferences without calling the server.
                            editor.putBoolean(needUpdateKey, true);
                            editor.commit();

                            updateDialog = new Dialog(NavigationActivity.this);
                            updateDialog.setContentView(R.layout.dialog_update_app);
                            Button btnActualizar = updateDialog.findViewById(R.id.btnActualizar);
                            // Unlike the dialog built in initViews, this button gets
                            // IndexedListener variant 9 together with the version reply.
                            btnActualizar.setOnClickListener(new IndexedListener(9, this, recive));
                            updateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            updateDialog.setCancelable(false);
                            updateDialog.show();
                        }
                    } catch (Exception e) {
                        e.toString();
                    }
                }
                break;
            }
            case "createWishlist": {
                final WishlistResponse recive = (WishlistResponse) p;
                createWishlist();
                break;
            }
            case "getLinkText": {
                final LinkTextResponse rVtem = (LinkTextResponse) p;
                // Only the first item's link text is used; an empty or null item list leaves the
                // deep link unchanged.
                if (rVtem != null && rVtem.items != null && !rVtem.items.isEmpty()) {
                    String linkText = rVtem.items.get(0).getLinkText();
                    if (currentLink != null) {
                        currentLink = linkText;
                        openProductDetail(linkText);
                    }
                }
                break;
            }
        }
    }

    /**
     * A trailing apostrophe removes every apostrophe in the text, for example "abrigo'" becomes
     * "abrigo"; text without one at the end is passed as is.
     */
    public final void navigateToSearch(String com, String path_title) {
        String searchText = com.endsWith("'") ? com.replace("'", "") : com;
        try {
            Bundle params = new Bundle();
            params.putString("product_text", searchText);
            params.putString("category_text", "");
            params.putString("other_text", "");
            params.putString("path_title", path_title);
            params.putBoolean("isByFindSKU", false);
            // The navigation exception is swallowed, so a missing action or null controller just
            // leaves the screen where it is.
            navController.navigate(R.id.action_navigation_home_to_searchResultFragment, params, null);

        } catch (Exception fotoEx) {
        }
    }

    /**
     * The parameter names do not match the bundle keys they fill: validate_p is the category text,
     * com the other text, other_text the title and path_title the category name.
     */
    public final void navigateToCategory(String validate_p, String com, String other_text, String path_title) {
        try {
            Bundle params = new Bundle();
            params.putString("product_text", "");
            params.putString("category_text", validate_p);
            params.putString("other_text", com);
            params.putString("path_title", other_text);
            params.putBoolean("isByFindSKU", false);
            params.putSerializable("listChild", null);
            params.putString("categoryName", path_title);
            navController.navigate(R.id.action_navigation_home_to_searchResultFragment, params, null);

        } catch (Exception fotoEx) {
        }
    }

    /**
     * Opens ProductDetailActivity with the given value under "productId", whether it is a SKU, a
     * deep link or resolved link text.
     */
    public final void openProductDetail(String skuId) {
        Bundle params = new Bundle();
        params.putString("productId", skuId);
        InputValidator.openActivity(this, ProductDetailActivity.class, params);
    }

    @Override
    public final void failure(String service, String method, String error) {
    }

    /**
     * A request of this screen was refused because the session expired (403): the user types the
     * password again on RefreshSessionActivity, or leaves it and is signed out.
     */
    public final void onSessionExpired() {
        startActivity(new Intent(this, RefreshSessionActivity.class));
    }

    /**
     * Does nothing without a signed-in user. Looks the user's wishlists up by e-mail; the reply
     * goes to MultiTypeHandler variant 4, which keeps the first one on the session (and its count
     * on the favourites badge) or, when there is none, has one made ("createWishlist", whose reply
     * comes back here and looks the new one up).
     */
    public final void createWishlist() {

        if (analytics.user != null) {

            AppConfig newWishList = AppConfig.getInstance();
            UserCheckRequest request = new UserCheckRequest(analytics.user.getEmail());
            ((VtexStoreService) newWishList.service).getWishlistByEmail(analytics.apiKey, analytics.token, "cyvabex", request).enqueue(new MultiTypeHandler(4, this));

        }

    }


    /**
     * Shows the bag's item count of the session on the badge of the bottom navigation (hidden
     * while the bag is empty); the sliders call it after they add a product to the bag.
     */
    public final void refreshBagBadge() {
        if (badgeDrawable == null) {
            return;
        }
        int count;
        try {
            count = Integer.parseInt(SessionManager.getInstance().bagCount);
        } catch (RuntimeException e) {
            count = 0;
        }
        badgeDrawable.setNumber(count);
        badgeDrawable.setVisible(count > 0);
    }
}
