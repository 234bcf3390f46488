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

    /** A test's windows go with it: a late reply to its screens would otherwise lay them out during the next test's start. */
    @After
    public void closeWindows() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        List<View> views = new ArrayList<>(windows.getWindowViews());
        // Newest first (a popup before the screen it came from, which may take it along).
        for (int i = views.size() - 1; i >= 0; i--) {
            if (windows.getWindowViews().contains(views.get(i))) {
                windows.removeView(views.get(i), true);
            }
        }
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
        Object handler = java.lang.reflect.Proxy.getInvocationHandler(unnamed.AppConfig.getInstance().service);
        Field retrofit = handler.getClass().getDeclaredField("this$0");
        retrofit.setAccessible(true);
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) ((retrofit2.Retrofit) retrofit.get(handler)).callFactory()).dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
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
