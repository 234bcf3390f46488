package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's session: who is signed in and the values every request to the store's server
 * carries. It is one object, kept in instance; the user survives restarts as JSON in the
 * "session" preferences (save writes an object there under a key, the constructor reads the
 * user back from "userObject").
 */
public final class SessionManager {

    private static final String PREFERENCES = "session";

    private static SessionManager instance;

    /** The signed-in user, or null. */
    public UserSession user;
    /** The API version that the request paths start with (the api_version setting). */
    public String apiKey;
    /** The store key of the request paths (the store_key setting). */
    public String token;
    /** The bought product the review screen (ReviewProductActivity) rates. */
    public BagItem currentProduct;
    /** The coupon list's text and city filters; the coupons screen clears both on each visit. */
    public String filterText = "";
    public String filterCity = "";
    /** The reply of the latest sign-in or sign-up (saved as "authenticationInfo"), or null. */
    public AuthResult authResult;
    /** The application context the session was made with. */
    public final Context context;
    /** The signed-in user's wishlist (the first of getWishlistByEmail), or null until loaded. */
    public ProductEvent wishlist;
    /** The id of the open order form (the bag), or null before one is created. */
    public String orderFormId;
    /** The open order form as last returned by the store, or null. */
    public Cart cart;
    /** The number of lines in the bag, as text for the bag badge. */
    public String bagCount = "0";
    /**
     * The free-shipping thresholds of the store, lowest first; the bag screens show how far the bag
     * is from the first one (ResponseHandler kinds 0 and 4). Empty until the store sends them.
     */
    public List<ShippingThreshold> thresholds = new ArrayList<>();
    /** The SKU last chosen to be added to the bag. */
    public BagItem selectedItem;
    /**
     * A page waiting to be shown (a link's url and its title); HtmlTextFragment clears both once
     * it shows a url.
     */
    public String pendingUrl;
    public String pendingTitle;

    /** The wishlist as live data: publishing a wishlist here redraws the screens watching it. */
    public final WishlistState wishlistState = new WishlistState();
    /**
     * The gift card data typed on the product screen (recipient, sender, message, date), sent as
     * the attachment of the next item added to the bag; null for any other item.
     */
    public Object giftCardData;
    /** The store's colour catalogue (ColorCatalog.ColorItem), for the product colour swatches. */
    public List colors;
    /** The store's size labels, from the catalogue reply. */
    public List sizes;
    /** The store's size guides (PendingItem), from the catalogue reply; the product screen reads them. */
    public List sizeGuides;

    /** The path of the link the app was opened with (NavigationActivity routes it), or null. */
    public String deepLink;
    /** What the opening link points at ("Producto", "Coleccion", "Noticia", "Evento", "Link"), or null. */
    public String deepLinkType;
    /** The catalogue menu (MenuEntry) of the last getCatalogues reply; deep links are matched against it. */
    public List menu;
    /** The other catalogue lists of the last getCatalogues reply, each replaced only when the reply has it. */
    public List sections;
    public List filters;
    public List brands;
    public List banners;
    public List collections;
    public List links;
    public List tags;
    /** The search results' default sort and page query, from the catalogue. */
    public String sortQuery;
    /** Set once the promotional popup was asked for, so it shows at most once a session. */
    public boolean popupShown;
    /** The main shell's shared view model, for screens that change what its toolbar shows. */
    public SharedViewModel viewModel;
    /** The number of unread news the toolbar's dot shows, as text; "" or "0" hide the dot. */
    public String notificationCount = "";
    /** Set by a screen opened over the bag that wants the bag closed when the user comes back to it. */
    public boolean closeRequested;

    /**
     * The search filters the user chose (FilterValue), read by the results screen when it builds
     * its query and edited by the filter screen; both screens show them as chips.
     */
    public List selectedFilters = new ArrayList<>();
    /** Related searches (CategoryFacet) the results screen lists under a search with the same URL. */
    public List facets;
    /**
     * The store's highlighted product clusters (ProductCluster) and its promotions
     * (ProductCluster.Promotion), from the catalogue reply; the product cards draw their badges
     * and check their promotions against them. Empty until a catalogue carries them.
     */
    public List highlights = new ArrayList<>();
    public List promotions = new ArrayList<>();
    /** The device's push token, once Firebase Messaging gave it; the store is sent it (DispatchAdapter, kind 3). */
    public String pushToken;
    /** Whether the bag row drawn last is a free line (a gift); the bag list sets it on each bind. */
    public Boolean freeItem = Boolean.FALSE;
    /** Whether the last product search was a barcode one (null before any); picks the empty text. */
    public Boolean barCodeSearch;
    /** Whether the results are narrowed by filters; a new text search clears it. */
    public Boolean isFiltered = Boolean.FALSE;
    /** Filters and sort kept for a results screen; each new results screen starts without them. */
    public List cachedFilters;
    public String cachedOrder;
    /**
     * A collection path (such as "/mujer/ropa") for the shop tab to open once: ComprarFragment
     * opens the section's search results and SubcategoryComprarFragment its "VER TODO" entry;
     * both clear it.
     */
    public String pendingSearch;
    /**
     * The home's countdown from the latest "getCounter" reply (null when it had none) and its
     * end time, which HomeFragment keeps only while a counter is present.
     */
    public CounterResponse.Counter bannerCounter;
    public String timestamp;
    /**
     * The checkout (DeliveryFragment): whether the store checks stock by postal code before
     * delivery (the PICK/SHIP checks), the saved address to preselect (-1 for the first), whether
     * the buyer buys as staff (sent with the shipping line it adds, null when unknown), and a flag
     * the checkout raises when it sends the buyer back to the bag to change it.
     */
    public boolean stockEnabled = true;
    public int selectedAddressIndex = -1;
    public Boolean isEmployee;
    public boolean cartUpdated;

    /** The favourites as the product rows change them; every call goes to wishlist. */
    public final Favorites favorites = new Favorites(this);

    /** The store key the PayPal agreement routes take (ClickHandler's "deleteBAToken"): store_key, like token. */
    public String storeId;

    private SessionManager(Context context) {
        this.context = context;
        apiKey = context.getString(com.cyvabex.ck.R.string.api_version);
        token = context.getString(com.cyvabex.ck.R.string.store_key);
        storeId = token;
        user = load(context, "userObject", UserSession.class);
        authResult = load(context, "authenticationInfo", AuthResult.class);
    }

    public static SessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new SessionManager(context.getApplicationContext());
        }
        return instance;
    }

    /** The session made by the first getInstance(Context); MyApplication makes it on start. */
    public static SessionManager getInstance() {
        return instance;
    }

    /**
     * Whether the product is on the signed-in user's wishlist; false before the wishlist is loaded
     * and for a guest, who has none.
     */
    public boolean isFavorite(String productId) {
        return wishlist != null && wishlist.isFavorite(productId);
    }

    /** Stores value as JSON under key; the session reads "userObject" back on the next start. */
    public static void save(Context context, Object value, String key) {
        preferences(context).edit().putString(key, new Gson().toJson(value)).apply();
    }

    /** Forgets what save stored under key. */
    public static void remove(Context context, String key) {
        preferences(context).edit().remove(key).apply();
    }

    /**
     * Asks a guest to sign in: opens the guest prompt (GuestLoginActivity: register, log in or
     * go back) over whatever screen is showing.
     */
    public void showLogin() {
        // Named by class name until the main shell's screens are in the build.
        android.content.Intent intent = new android.content.Intent().setClassName(context, "com.cyvabex.app.Main.GuestLoginActivity");
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /** Asks a guest to sign in, as showLogin does. */
    public void requestLogin() {
        showLogin();
    }

    /**
     * Reads the saved sign-in reply and user back into the session (after a sign-in or sign-up
     * has saved them), so the session holds what the next start would read.
     */
    public static void restore(Context context) {
        SessionManager session = getInstance(context);
        session.authResult = load(context, "authenticationInfo", AuthResult.class);
        session.user = load(context, "userObject", UserSession.class);
    }

    /**
     * Signs out: forgets the user, the sign-in reply, the wishlist and the bag, in memory and in
     * the saved preferences, so the next start finds nobody signed in.
     */
    public void clear() {
        user = null;
        authResult = null;
        wishlist = null;
        orderFormId = null;
        cart = null;
        bagCount = "0";
        selectedItem = null;
        preferences(context).edit().clear().apply();
    }

    /** What save stored under key, read back as type, or null when nothing is stored there. */
    public static <T> T load(Context context, String key, Class<T> type) {
        String json = preferences(context).getString(key, null);
        return json == null ? null : new Gson().fromJson(json, type);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
