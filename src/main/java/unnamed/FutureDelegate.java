/*
 * Wraps a ListenableFuture and forwards cancellation, listeners, get and state queries unchanged
 * to the single delegate fixed at construction. A FutureDelegate therefore behaves exactly like
 * the future it holds.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class FutureDelegate implements ListenableFuture {

    public final ListenableFuture delegate;
    public CallbackToFutureAdapter.Completer callback;

    public FutureDelegate(ListenableFuture delegate) {
        // getClass() on a null delegate throws NullPointerException, so construction fails before
        // a null can be stored.
        delegate.getClass();
        this.delegate = delegate;
    }

    public FutureDelegate() {
        // Without an argument, the delegate comes from CallbackFutures.getFuture, given a
        // TypedHolder3 that holds this instance.
        this.delegate = CallbackToFutureAdapter.getFuture(new TypedHolder3(24, this));
    }

    /**
     * Returns an existing FutureDelegate as is, so wrapping twice never nests delegates.
     */
    public static FutureDelegate wrap(ListenableFuture future) {
        return future instanceof FutureDelegate
                ? (FutureDelegate) future
                : new FutureDelegate(future);
    }

    @Override
    public boolean cancel(boolean z) {
        return delegate.cancel(z);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        delegate.addListener(runnable, executor);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public Object get(long l, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(l, unit);
    }

    @Override
    public final boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return delegate.isDone();
    }
}
