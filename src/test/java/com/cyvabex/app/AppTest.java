package com.cyvabex.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.store.StoreServer;

/** What the app's tests share: the store server stand-in on this machine (fresh for each test class, as is the session), and a wait for replies. */
public abstract class AppTest {

    private static StoreServer server;

    /** Each test class starts from the store's data as shipped: the server is started afresh for it. */
    @BeforeClass
    public static synchronized void startServer() throws Exception {
        if (server != null) {
            server.stop();
        }
        server = StoreServer.start(8089);
        // Like a new start of the app: the next application made for a test builds the session anew.
        java.lang.reflect.Field session = unnamed.SessionManager.class.getDeclaredField("instance");
        session.setAccessible(true);
        session.set(null, null);
    }

    /** A test's replies and windows go with it: a late reply to its screens would otherwise reach them during the next test's start. */
    @After
    public void closeWindows() throws Exception {
        // Replies still on their way are handed to the app within the test they belong to (for a
        // while at most: a screen may keep asking).
        okhttp3.Dispatcher calls = appCalls();
        for (int i = 0; i < 200 && calls.runningCallsCount() + calls.queuedCallsCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // The banner database's writes (on its own thread, after the replies) and Room's refreshes
        // of what observes it reach the main looper a little later: they are run here too.
        Field writes = com.cyvabex.app.Main.ui.home.HomeBannerRoomDatabase.class.getDeclaredField("databaseWriteExecutor");
        writes.setAccessible(true);
        ((java.util.concurrent.ExecutorService) writes.get(null)).submit(() -> { }).get();
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        List<View> views = new ArrayList<>(windows.getWindowViews());
        // Newest first (a popup before the screen it came from, which may take it along).
        for (int i = views.size() - 1; i >= 0; i--) {
            if (windows.getWindowViews().contains(views.get(i))) {
                windows.removeView(views.get(i), true);
            }
        }
    }

    /** Signs in the account given (as the login reply gives it), starts the main shell and turns to its perfil tab. */
    protected static com.cyvabex.app.Main.NavigationActivity perfilTab(String account) throws Exception {
        // Animations off, as the device's "remove animations" setting does: a loading indicator
        // that turns forever would keep the paused main looper drawing frames.
        android.animation.ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 0f);
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        unnamed.UserSession user = new com.google.gson.Gson().fromJson(account, unnamed.UserSession.class);
        unnamed.SessionManager.save(context, user, "userObject");
        unnamed.SessionManager.getInstance(context).user = user;
        com.cyvabex.app.Main.NavigationActivity activity = org.robolectric.Robolectric.buildActivity(com.cyvabex.app.Main.NavigationActivity.class).setup().get();
        // The home tab's banners are in before the tab changes.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("hb-hero") != null
                && activity.getSupportFragmentManager().findFragmentByTag("ActivityOrderFragment") != null);
        activity.bottomNavigationView.setSelectedItemId(com.cyvabex.ck.R.id.navigation_perfil);
        waitFor(() -> shown(activity) instanceof com.cyvabex.app.Main.ui.perfil.PerfilFragment);
        return activity;
    }

    /** The fragment the main shell's nav host shows now (what is posted is run first). */
    protected static androidx.fragment.app.Fragment shown(com.cyvabex.app.Main.NavigationActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.Fragment host = activity.getSupportFragmentManager().findFragmentById(com.cyvabex.ck.R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The device stands there (its last GPS fix), and the app may read where it is. */
    protected static android.location.Location deviceAt(double latitude, double longitude) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, here);
        return here;
    }

    /** The store's data as the stand-in holds it now. */
    static JsonObject store() {
        try {
            Field stores = StoreServer.class.getDeclaredField("stores");
            stores.setAccessible(true);
            return ((JsonObject) stores.get(server)).getAsJsonObject("cyvabexmx");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until every call of the app's HTTP client is answered and handed to the app. */
    protected static void waitForReplies() throws Exception {
        okhttp3.Dispatcher calls = appCalls();
        waitFor(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The calls of the app's HTTP client (the one its Retrofit service was built with). */
    private static okhttp3.Dispatcher appCalls() throws ReflectiveOperationException {
        Object handler = java.lang.reflect.Proxy.getInvocationHandler(unnamed.AppConfig.getInstance().service);
        Field retrofit = handler.getClass().getDeclaredField("this$0");
        retrofit.setAccessible(true);
        return ((okhttp3.OkHttpClient) ((retrofit2.Retrofit) retrofit.get(handler)).callFactory()).dispatcher();
    }

    /**
     * Where the tests' network has Facebook's Graph: the store server's stand-in of it (GraphRoutes,
     * on the tests' port), which gets the path and query the SDK asked Graph for. The connection is
     * made as the SDK makes it but without its chunked streaming, in which the JVM's
     * HttpURLConnection (unlike Android's) can't send a GET. robolectric.properties puts this
     * shadow on the SDK's request companion.
     */
    @org.robolectric.annotation.Implements(className = "com.facebook.GraphRequest$Companion")
    public static class GraphConnection {
        @org.robolectric.annotation.Implementation
        protected java.net.HttpURLConnection createConnection(java.net.URL url) throws java.io.IOException {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection)
                    new java.net.URL("http://localhost:8089/graph" + url.getFile()).openConnection();
            connection.setRequestProperty("User-Agent", "FBAndroidSDK");
            connection.setRequestProperty("Accept-Language", java.util.Locale.getDefault().toString());
            return connection;
        }
    }

    /** Runs the main looper until the condition holds (replies arrive from OkHttp's threads). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
