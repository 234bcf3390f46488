/*
 * Robolectric tests that build NavigationActivity and the screens it starts, then check both the
 * UI those screens reach and the JSON state read back through store() and AccountJobsTest.store().
 * signIn saves or removes the profile and sets SessionManager's in-memory user, and each test
 * calls it first to choose signed-in or guest behaviour. A test follows each started screen by
 * pulling intents off the shadow activity with next or started and building the target activity
 * from that intent. pushTap and homeOf chain a received push through its notification's intent and
 * the launcher into the home. Tests that change store or session fields put the old values back in
 * finally blocks, so they are restored even when an assertion fails.
 */
package com.cyvabex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.cyvabex.app.Landing.LandingActivity;
import com.cyvabex.app.Main.BagActivity;
import com.cyvabex.app.Main.GuestLoginActivity;
import com.cyvabex.app.Main.LoginModalActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.app.Main.NotificationsActivity;
import com.cyvabex.app.Main.RefreshSessionActivity;
import com.cyvabex.app.Main.ui.home.PopUpActivity;
import com.cyvabex.app.Services.Utils.MessagingServiceFirebase;
import com.cyvabex.app.Splash.SplashActivity;
import com.cyvabex.ck.R;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.BagItem;
import unnamed.SessionManager;
import unnamed.UserSession;

/** The main shell's jobs: its start work, tabs and routing, the toolbar's notices, the guest prompt and the session refresh. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest extends AppTest {

    /** Signs the account in as its log-in reply would (the profile the store keeps), or signs out for null. */
    static void signIn(String profileJson) {
        // The application context is used so that the saved copy and the SessionManager singleton
        // both come from the same context the activities use.
        Context context = RuntimeEnvironment.getApplication();
        // A null argument means a guest; otherwise Gson maps the profile's JSON fields onto a
        // UserSession.
        UserSession user = profileJson == null ? null : new Gson().fromJson(profileJson, UserSession.class);
        if (user != null) {
            // The profile is persisted under the key "userObject" and is also set on the singleton
            // below, so code that reads either one sees the same account, or none for a guest.
            SessionManager.save(context, user, "userObject");
        } else {
            SessionManager.remove(context, "userObject");
        }
        SessionManager.getInstance(context).user = user;
    }

    /**
     * A signed-in profile; its email is the one the start-work test looks for among the store's
     * wish lists.
     */
    static final String PABLO = "{\"id\":\"acc-7\",\"userId\":\"usr-7\",\"email\":\"pablo.nuevo@example.com\",\"firstName\":\"Pablo\",\"lastName\":\"Serrano\"}";

    /**
     * Reads the latest toast's view as a TextView, so a toast must already have been shown; that
     * is why the refresh test waits for one before calling this.
     */
    static String toastText() {
        return ((android.widget.TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /**
     * Takes the next started intent off the shadow's queue, so each call consumes one start, and
     * fails with "no screen opened" when the queue is empty.
     */
    static String next(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen opened", next);
        return next.getComponent().getClassName();
    }

    /** The last intent the screen started for that screen (skipping what it started before, e.g. the popup). */
    static Intent started(Activity from, Class<?> screen) {
        // Drains the whole queue and keeps the last match, so the queue is empty afterwards and a
        // later next or started call sees only newer starts.
        Intent found = null;
        for (Intent next = shadowOf(from).getNextStartedActivity(); next != null; next = shadowOf(from).getNextStartedActivity()) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                found = next;
            }
        }
        assertNotNull(screen.getSimpleName() + " not opened", found);
        return found;
    }

    /**
     * The NavController's current destination id is how tabs, goTo extras and deep links are
     * checked.
     */
    static int destination(NavigationActivity main) {
        return main.navController.getCurrentDestination().getId();
    }

    @Test
    public void startWorkForcesTheUpdateShowsThePopupAndMakesTheWishlist() throws Exception {
        // Raising the store's Android minimum to 400 makes start work show the forced update
        // dialog; the finally block puts 300 back.
        JsonObject android = AccountJobsTest.store().getAsJsonObject("shell").getAsJsonObject("appVersions").getAsJsonObject("Android");
        android.addProperty("minimum", 400);
        try {
            signIn(PABLO);
            // Cleared so that this launch starts the popup, which the test expects as the next
            // started screen.
            SessionManager.getInstance(RuntimeEnvironment.getApplication()).popupShown = false;
            NavigationActivity main = Robolectric.buildActivity(NavigationActivity.class).setup().get();
            // Waits until both the dialog and a started intent exist, because reading either one
            // earlier could find null.
            waitFor(() -> main.updateDialog != null && shadowOf(main).peekNextStartedActivity() != null);
            Dialog update = main.updateDialog;
            assertTrue(update.isShowing());
            assertNotNull(update.findViewById(R.id.btnActualizar));
            assertEquals(PopUpActivity.class.getName(), next(main));
            // The shell's start work must add a wish list for Pablo's email to the store; the test
            // ends once one appears.
            waitFor(() -> {
                for (JsonElement list : AccountJobsTest.store().getAsJsonObject("shell").getAsJsonArray("wishlists")) {
                    if ("pablo.nuevo@example.com".equals(list.getAsJsonObject().get("email").getAsString())) {
                        return true;
                    }
                }
                return false;
            });
        } finally {
            android.addProperty("minimum", 300);
        }
    }

    @Test
    public void tabsAndGoToFavouritesOpenTheirScreens() throws Exception {
        signIn(PABLO);
        // The "goTo" extra with "favoritos" makes the shell open on the favourites destination
        // rather than home.
        NavigationActivity main = Robolectric.buildActivity(NavigationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class).putExtra("goTo", "favoritos")).setup().get();
        assertEquals(R.id.navigation_favoritos, destination(main));
        // Each setSelectedItemId drives the NavController as a tab tap would, and destination
        // confirms the move.
        main.bottomNavigationView.setSelectedItemId(R.id.navigation_dashboard);
        assertEquals(R.id.navigation_dashboard, destination(main));
        main.bottomNavigationView.setSelectedItemId(R.id.navigation_comprar);
        assertEquals(R.id.navigation_comprar, destination(main));
        main.bottomNavigationView.setSelectedItemId(R.id.navigation_home);
        assertEquals(R.id.navigation_home, destination(main));
    }

    @Test
    public void guestOnFavouritesIsPromptedAndCancelGoesToSearch() throws Exception {
        // A guest, so the favourites tab must prompt for a sign-in instead of showing the list.
        signIn(null);
        NavigationActivity main = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        main.bottomNavigationView.setSelectedItemId(R.id.navigation_favoritos);
        // Idling the main looper lets the tab change run and start its prompt before the queue is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The prompt is started for a result, so it sits in the for-result queue rather than the
        // plain one.
        Intent prompt = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(GuestLoginActivity.class.getName(), prompt.getComponent().getClassName());
        GuestLoginActivity guest = Robolectric.buildActivity(GuestLoginActivity.class, prompt).setup().get();
        guest.cancelButton.performClick();
        assertTrue(guest.isFinishing());
        // Cancel finishes the prompt with result code 521; delivering that code to the shell below
        // sends it to the dashboard (search) tab.
        assertEquals(521, shadowOf(guest).getResultCode());
        shadowOf(main).receiveResult(prompt, 521, null);
        assertEquals(R.id.navigation_dashboard, destination(main));
    }

    @Test
    public void notificationsButtonListsTheStoresNews() throws Exception {
        signIn(PABLO);
        NavigationActivity main = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        main.notificationsButton.performClick();
        // started is used rather than next, because the shell may have started other screens, such
        // as the popup, before the notices.
        Intent intent = started(main, NotificationsActivity.class);
        NotificationsActivity notices = Robolectric.buildActivity(NotificationsActivity.class, intent).setup().get();
        // The notices load asynchronously, so their titles can only be read once the list is
        // filled.
        waitFor(() -> !notices.notices.isEmpty());
        assertEquals("Abrimos tienda en Monterrey", notices.notices.get(0).getTitle());
        assertEquals(2, notices.adapter.getItemCount());
        // A tap on the first row opens its notice.
        notices.notificationsList.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
        // Without measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        notices.notificationsList.layout(0, 0, 480, 800);
        notices.notificationsList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The detail screen is built from the intent the row tap started, so it shows that
        // notice's body.
        com.cyvabex.app.Main.NotificationDetailActivity detail = Robolectric.buildActivity(
                com.cyvabex.app.Main.NotificationDetailActivity.class, shadowOf(notices).getNextStartedActivity()).setup().get();
        assertEquals("Nuestra nueva tienda abre sus puertas con descuentos de inauguración.", detail.bodyText.getText().toString());
    }

    /** The bell's notices, then the event's row (the second notice, with its one place): its detail. */
    static com.cyvabex.app.Events.EventDetailFragment openEvent() throws Exception {
        // Opens the notices from the bell, taps the second row (the event) and returns the
        // fragment placed in event_container; callers sign in first.
        NavigationActivity main = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        main.notificationsButton.performClick();
        NotificationsActivity notices = Robolectric.buildActivity(NotificationsActivity.class, started(main, NotificationsActivity.class)).setup().get();
        waitFor(() -> !notices.notices.isEmpty());
        notices.notificationsList.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
        notices.notificationsList.layout(0, 0, 480, 800);
        notices.notificationsList.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Idling commits the fragment transaction the tap posted, so findFragmentById can see the
        // event's detail.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (com.cyvabex.app.Events.EventDetailFragment) notices.getSupportFragmentManager().findFragmentById(R.id.event_container);
    }

    @Test
    public void anEventAmongTheNoticesReservesAPlaceAndAFullOneRefuses() throws Exception {
        signIn(PABLO);
        com.cyvabex.app.Events.EventDetailFragment event = openEvent();
        NotificationsActivity notices = (NotificationsActivity) event.requireActivity();
        // One place is left, so this reservation fills the event and the second attempt below
        // finds it full.
        waitFor(() -> "Lugares disponibles: 1".equals(event.placesText.getText().toString()));
        event.reserveButton.performClick();
        // A successful reservation removes the detail fragment from its container.
        waitFor(() -> notices.getSupportFragmentManager().findFragmentById(R.id.event_container) == null);
        assertEquals("Tu lugar en Desfile de invierno está reservado", toastText());
        // The event's reservations array in the store now holds Pablo's email and nothing else.
        assertEquals("[\"pablo.nuevo@example.com\"]", store().getAsJsonArray("events").get(0).getAsJsonObject().get("reservations").toString());

        // Reserving it again once it is full is refused, and the event stays open.
        notices.notificationsList.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Idles so the detail fragment opened by the new tap is committed before it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        com.cyvabex.app.Events.EventDetailFragment full = (com.cyvabex.app.Events.EventDetailFragment) notices.getSupportFragmentManager().findFragmentById(R.id.event_container);
        waitFor(() -> "Sin lugares disponibles".equals(full.placesText.getText().toString()));
        full.reserveButton.performClick();
        waitFor(() -> "No fue posible reservar en este momento.".equals(toastText()));
        // After the refusal the same fragment is still in the container, so the detail stays open.
        assertEquals(full, notices.getSupportFragmentManager().findFragmentById(R.id.event_container));
    }

    @Test
    public void aGuestIsAskedToSignInBeforeReservingAnEvent() throws Exception {
        signIn(null);
        com.cyvabex.app.Events.EventDetailFragment event = openEvent();
        Activity notices = event.requireActivity();
        // The count is recorded before the tap so the test can show that a guest's tap adds no
        // reservation.
        int reservations = store().getAsJsonArray("events").get(0).getAsJsonObject().getAsJsonArray("reservations").size();
        event.reserveButton.performClick();
        waitForReplies();
        // Instead of reserving, the guest is sent to GuestLoginActivity.
        assertEquals(GuestLoginActivity.class.getName(), next(notices));
        assertEquals(reservations, store().getAsJsonArray("events").get(0).getAsJsonObject().getAsJsonArray("reservations").size());
    }

    @Test
    public void refreshSessionWithTheRightPasswordCloses() throws Exception {
        // Marta's password changed after she last signed in here: the store no longer takes her session.
        signIn("{\"id\":\"acc-8\",\"userId\":\"usr-8\",\"email\":\"marta.cambio@example.com\",\"firstName\":\"Marta\"}");
        // Start work finds the store rejecting the saved session and starts
        // RefreshSessionActivity.
        NavigationActivity main = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        waitForReplies();
        RefreshSessionActivity refresh = Robolectric.buildActivity(RefreshSessionActivity.class,
                started(main, RefreshSessionActivity.class)).setup().get();
        // An empty field is no password (not a Google or Facebook sign-in).
        refresh.passwordInput.setText("");
        refresh.loginButton.performClick();
        // Waits for a toast to exist, since toastText reads the latest one and would fail on none.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Datos incorrectos, intenta de nuevo", toastText());
        refresh.passwordInput.setText("NuevaClave2026");
        refresh.loginButton.performClick();
        // The right password finishes the screen and leaves Marta as the session's user.
        waitFor(refresh::isFinishing);
        assertEquals("Marta", SessionManager.getInstance(RuntimeEnvironment.getApplication()).user.getFirstName());
    }

    @Test
    public void backOnRefreshSessionLogsOutToTheLanding() {
        signIn(PABLO);
        RefreshSessionActivity refresh = Robolectric.buildActivity(RefreshSessionActivity.class).setup().get();
        // Leaving the screen with back signs out: the landing screen opens and the in-memory user
        // becomes null.
        refresh.onBackPressed();
        assertEquals(LandingActivity.class.getName(), next(refresh));
        assertEquals(null, SessionManager.getInstance(RuntimeEnvironment.getApplication()).user);
    }

    @Test
    public void deepLinksRouteToTheShopTabAndToTheProduct() throws Exception {
        signIn(PABLO);
        SessionManager session = SessionManager.getInstance(RuntimeEnvironment.getApplication());
        try {
            // A deep link that names a section makes the shell open on the shop tab.
            session.deepLink = "mujer";
            NavigationActivity shop = Robolectric.buildActivity(NavigationActivity.class).setup().get();
            assertEquals(R.id.navigation_comprar, destination(shop));
            // A path ending in "/p" is routed as a product link and ends in ProductDetailActivity.
            session.deepLink = "/abrigo-lana-negro/p";
            NavigationActivity product = Robolectric.buildActivity(NavigationActivity.class).setup().get();
            waitFor(() -> {
                // Peeks at each start and consumes only those that are not the product screen, so
                // the product intent stays queued for the build below.
                for (Intent next = shadowOf(product).peekNextStartedActivity(); next != null;
                     next = shadowOf(product).peekNextStartedActivity()) {
                    if (next.getComponent() != null
                            && "com.cyvabex.app.Products.ProductDetailActivity".equals(next.getComponent().getClassName())) {
                        return true;
                    }
                    shadowOf(product).getNextStartedActivity();
                }
                return false;
            });
            // The store answers the link with the id the product screen loads the product by.
            com.cyvabex.app.Products.ProductDetailActivity detail = Robolectric.buildActivity(
                    com.cyvabex.app.Products.ProductDetailActivity.class, shadowOf(product).getNextStartedActivity()).setup().get();
            waitFor(() -> detail.product != null);
            assertEquals("Abrigo de lana", detail.productName.getText().toString());
            // The shell clears deepLink once it has routed it, so a later start routes nothing.
            assertEquals("routed once", null, session.deepLink);
            // An all-digit link is a SKU: the store's product of that SKU opens.
            session.deepLink = "1001";
            NavigationActivity sku = Robolectric.buildActivity(NavigationActivity.class).setup().get();
            waitFor(() -> {
                for (Intent next = shadowOf(sku).peekNextStartedActivity(); next != null;
                     next = shadowOf(sku).peekNextStartedActivity()) {
                    if (next.getComponent() != null
                            && "com.cyvabex.app.Products.ProductDetailActivity".equals(next.getComponent().getClassName())) {
                        return true;
                    }
                    shadowOf(sku).getNextStartedActivity();
                }
                return false;
            });
            // The intent carries the product id the store returned for SKU "1001", not the SKU
            // itself.
            assertEquals("100", shadowOf(sku).getNextStartedActivity().getStringExtra("productId"));
        } finally {
            // Cleared even on failure so the link is not routed by later shells.
            session.deepLink = null;
        }
    }

    @Test
    public void aLinkOrATappedPushIsRoutedThroughTheLauncherOnce() throws Exception {
        signIn(PABLO);
        Context context = RuntimeEnvironment.getApplication();
        // A link of the app's scheme opens the launcher, and the home routes its path.
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("cyvabex://tienda/contacto"));
        // The manifest resolves a view intent with the app's scheme to SplashActivity, the
        // launcher.
        assertEquals(SplashActivity.class.getName(), context.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        NavigationActivity contact = homeOf(link);
        // Routing a link path happens after start, so the test waits for the contact destination.
        waitFor(() -> destination(contact) == R.id.contactFragment);

        // A push's link, once its notification is tapped.
        assertEquals(R.id.navigation_comprar, destination(homeOf(pushTap("hombre", null))));

        // A later start with no link routes none.
        assertEquals(R.id.navigation_home, destination(homeOf(new Intent())));
    }

    @Test
    public void aPushWithATypeOpensOneScreenByItsType() throws Exception {
        signIn(PABLO);
        // "2001" is the product's id; routed by its path as well, it was looked up as a SKU too (product 200).
        NavigationActivity main = homeOf(pushTap("2001", "Producto"));
        waitForReplies();
        java.util.List<String> opened = new java.util.ArrayList<>();
        // Collects the product id of every ProductDetailActivity start; the list must hold "2001"
        // only once, so the push opens exactly one screen.
        for (Intent next = shadowOf(main).getNextStartedActivity(); next != null; next = shadowOf(main).getNextStartedActivity()) {
            if (next.getComponent() != null && "com.cyvabex.app.Products.ProductDetailActivity".equals(next.getComponent().getClassName())) {
                opened.add(next.getStringExtra("productId"));
            }
        }
        assertEquals(java.util.Arrays.asList("2001"), opened);
    }

    @Test
    public void aCollectionPushWithoutAFilterLeavesTheHomeScreen() throws Exception {
        signIn(PABLO);
        // The filter follows a "+"; a link without one opens nothing (it threw at the start).
        assertEquals(R.id.navigation_home, destination(homeOf(pushTap("ropa-nino", "Coleccion"))));
    }

    @Test
    public void eachNotificationsTapCarriesItsOwnMessage() throws Exception {
        signIn(PABLO);
        // Both pushes are posted and their taps captured before either home is built, so each home
        // must route from its own intent alone.
        Intent collection = pushTap("ropa-nino+fq=C:1", "Coleccion");
        Intent men = pushTap("hombre", null);
        // The earlier tap keeps its link, and the later one, which has no type, takes none from it.
        assertEquals(R.id.searchResultFragment, destination(homeOf(collection)));
        assertEquals(R.id.navigation_comprar, destination(homeOf(men)));
    }

    /** Posts a push with that link (and type, if any) and gives what a tap on its notification starts. */
    private static Intent pushTap(String url, String type) {
        // RemoteMessage reads a notification part from the "gcm.n.e" and "gcm.notification.*"
        // keys, so the service posts a visible notification with this title.
        android.os.Bundle push = new android.os.Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.notification.title", "Novedades");
        push.putString("url", url);
        if (type != null) {
            push.putString("type", type);
        }
        Robolectric.setupService(MessagingServiceFirebase.class).onMessageReceived(new com.google.firebase.messaging.RemoteMessage(push));
        android.app.NotificationManager manager = (android.app.NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's content intent holds the intent a tap would start, which is what is
        // returned.
        return shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
    }

    /** The home the launcher opens for a start with that intent. */
    private static NavigationActivity homeOf(Intent start) {
        // The splash screen runs with the start intent, and the home is built from whatever the
        // splash starts next, so every route passes through the launcher.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
        return Robolectric.buildActivity(NavigationActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    @Test
    public void startWorkHandsThePushTokenToTheStore() throws Exception {
        signIn(PABLO);
        Context context = RuntimeEnvironment.getApplication();
        // Only the shell's start work is needed here; the activity itself is not kept.
        Robolectric.buildActivity(NavigationActivity.class).setup();
        // The token Firebase hands the app (Play services' registration, a stand-in here).
        String token = com.google.firebase.messaging.FirebaseMessaging.getInstance().getToken().getResult();
        // Start work saves the token under "pushToken" before the store's registration is read.
        waitFor(() -> token.equals(SessionManager.load(context, "pushToken", String.class)));
        JsonObject registration = null;
        // Keeps the last registration with this token, so a repeated entry does not fail the
        // check.
        for (JsonElement each : AccountJobsTest.store().getAsJsonArray("pushRegistrations")) {
            if (token.equals(each.getAsJsonObject().get("token").getAsString())) {
                registration = each.getAsJsonObject();
            }
        }
        // The registration belongs to the signed-in profile's userId, "usr-7", with os "android".
        assertEquals("usr-7", registration.get("userId").getAsString());
        assertEquals("android", registration.get("os").getAsString());
    }

    /** The stand-in's first line of order form of-1 (the form's line list is replaced on each update). */
    static JsonObject firstLineOfOrderOne() {
        return AccountJobsTest.store().getAsJsonObject("shell").getAsJsonObject("orderForms")
                .getAsJsonObject("of-1").getAsJsonArray("items").get(0).getAsJsonObject();
    }

    @Test
    public void bagListsTheOrderAndChangesAQuantity() throws Exception {
        signIn("{\"id\":\"acc-1\",\"userId\":\"usr-1\",\"email\":\"ana.lopez@example.com\",\"firstName\":\"Ana\"}");
        SessionManager session = SessionManager.getInstance(RuntimeEnvironment.getApplication());
        // Points the session at order form of-1 so the bag loads that form's lines.
        session.orderFormId = "of-1";
        // The first line's quantity is remembered so the finally block can put it back.
        int before = firstLineOfOrderOne().get("quantity").getAsInt();
        try {
            NavigationActivity main = Robolectric.buildActivity(NavigationActivity.class).setup().get();
            main.cartButton.performClick();
            BagActivity bag = Robolectric.buildActivity(BagActivity.class, started(main, BagActivity.class)).setup().get();
            waitFor(() -> !bag.items.isEmpty());
            assertEquals(android.view.View.VISIBLE, bag.bagContainer.getVisibility());
            assertEquals(bag.items.size(), bag.bagAdapter.getItemCount());
            BagItem first = (BagItem) bag.items.get(0);
            assertEquals(firstLineOfOrderOne().get("id").getAsString(), first.getId());
            // The quantity buttons of a line call the screen's addItemToOrder with the new amount.
            int wanted = before == 1 ? 2 : 1;
            bag.addItemToOrder(first, 0, wanted);
            // Waits until the store and the bag's own list both show the new quantity.
            waitFor(() -> firstLineOfOrderOne().get("quantity").getAsInt() == wanted
                    && ((BagItem) bag.items.get(0)).getQuantity() == wanted);
        } finally {
            firstLineOfOrderOne().addProperty("quantity", before);
            session.orderFormId = null;
        }
    }

    @Test
    public void bagWithoutAnOrderShowsTheEmptyBag() throws Exception {
        signIn(PABLO);
        SessionManager session = SessionManager.getInstance(RuntimeEnvironment.getApplication());
        // With no order form, the bag shows its empty state and its gone container.
        session.orderFormId = null;
        BagActivity bag = Robolectric.buildActivity(BagActivity.class).setup().get();
        waitFor(() -> bag.emptyBagContainer.getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.GONE, bag.bagContainer.getVisibility());
        // Opening the bag leaves an order form id on the session even though it had none; it is
        // cleared afterwards.
        assertNotNull(session.orderFormId);
        session.orderFormId = null;
    }

    @Test
    public void guestLogInFromThePromptSignsTheShellIn() throws Exception {
        signIn(null);
        // Cleared so the only wish list present later is the one loaded after signing in.
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).wishlist = null;
        NavigationActivity guestShell = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        // The home's feed is in before the tab changes.
        waitFor(() -> guestShell.getSupportFragmentManager().findFragmentByTag("hb-hero") != null
                && guestShell.getSupportFragmentManager().findFragmentByTag("ActivityOrderFragment") != null);
        guestShell.bottomNavigationView.setSelectedItemId(R.id.navigation_favoritos);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The favourites tab starts the guest prompt for a result, just as in the cancel test.
        Intent prompt = shadowOf(guestShell).getNextStartedActivityForResult().intent;
        GuestLoginActivity guest = Robolectric.buildActivity(GuestLoginActivity.class, prompt).setup().get();
        // The prompt's login button opens LoginModalActivity and finishes the prompt itself.
        guest.loginButton.performClick();
        Intent modal = shadowOf(guest).getNextStartedActivity();
        assertEquals(LoginModalActivity.class.getName(), modal.getComponent().getClassName());
        assertTrue(guest.isFinishing());
        LoginModalActivity login = Robolectric.buildActivity(LoginModalActivity.class, modal).setup().get();
        login.emailInput.setText("ana.lopez@example.com");
        login.passwordInput.setText("Cyvabex2024");
        login.loginButton.performClick();
        waitFor(login::isFinishing);
        // A correct email and password finish the modal with RESULT_OK and set Ana as the
        // session's user.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("ana.lopez@example.com", SessionManager.getInstance(RuntimeEnvironment.getApplication()).user.getEmail());

        // The answer reaches the shell, which is left as a sign-in leaves it: the bar out of guest
        // mode, on favourites, and Ana's wish list loaded.
        shadowOf(guestShell).receiveResult(prompt, Activity.RESULT_OK, null);
        // On RESULT_OK the shell finishes and starts a new shell, which is built from that intent
        // below.
        assertTrue(guestShell.isFinishing());
        NavigationActivity main = Robolectric.buildActivity(NavigationActivity.class, shadowOf(guestShell).getNextStartedActivity()).setup().get();
        // Product "200" counting as a favourite shows that Ana's wish list has been loaded.
        waitFor(() -> SessionManager.getInstance().isFavorite("200"));
        assertTrue(main.bottomNavigationView.getMenu().findItem(R.id.navigation_favoritos).isChecked());
        assertEquals(R.id.navigation_favoritos, destination(main));
    }
}
