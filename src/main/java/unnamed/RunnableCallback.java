package unnamed;

import android.window.OnBackInvokedCallback;

/**
 * Back-invoked callback that runs a Runnable (BackInvokedCompat.wrapCallback). R8 merged several
 * one-Runnable callbacks into this class; kind 3, the back callback, is the only one left.
 */
public final class RunnableCallback implements OnBackInvokedCallback {
    public final int kind;
    public final Runnable runnable;

    public RunnableCallback(int kind, Runnable runnable) {
        this.kind = kind;
        this.runnable = runnable;
    }

    @Override
    public final void onBackInvoked() {
        this.runnable.run();
    }
}
