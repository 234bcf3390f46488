package com.cyvabex.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.BeforeClass;

import java.util.function.BooleanSupplier;

import stubs.store.StoreServer;

/** What the app's tests share: the store server stand-in on this machine (started once), and a wait for replies. */
public abstract class AppTest {

    private static StoreServer server;

    @BeforeClass
    public static synchronized void startServer() throws Exception {
        if (server == null) {
            server = StoreServer.start(8089);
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
