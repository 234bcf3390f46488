/*
 * Static helpers around the platform back-invoked API: they find a view's dispatcher, register or
 * unregister a callback on it, and wrap a Runnable as a callback. Registration and removal take
 * untyped arguments and cast them, so callers must pass a dispatcher and an OnBackInvokedCallback,
 * such as one from wrapCallback.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackInvokedCompat {
    public static OnBackInvokedDispatcher getDispatcher(View view) {
        return view.findOnBackInvokedDispatcher();
    }

    public static void registerCallback(Object obj, Object obj2) {
        OnBackInvokedDispatcher onBackInvokedDispatcher = (OnBackInvokedDispatcher) obj;
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) obj2);
    }

    public static void unregisterCallback(Object obj, Object obj2) {
        ((OnBackInvokedDispatcher) obj).unregisterOnBackInvokedCallback((OnBackInvokedCallback) obj2);
    }

    public static OnBackInvokedCallback wrapCallback(Runnable runnable) {
        // A null runnable fails here with NullPointerException, before any callback object is
        // built.
        Objects.requireNonNull(runnable);
        return new RunnableCallback(3, runnable);
    }
}
