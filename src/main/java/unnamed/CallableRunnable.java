package unnamed;

import java.util.concurrent.Callable;

/**
 * Runs a callable and settles the source with what it returned, or with the exception it threw.
 * The kind is the caller's tag.
 */
public final class CallableRunnable implements Runnable {

    public final int kind;
    public final Callable callable;
    public final CompletionSource source;

    public CallableRunnable(int kind, Callable callable, CompletionSource source) {
        this.kind = kind;
        this.callable = callable;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            source.setResult(callable.call());
        } catch (Exception e) {
            source.setException(e);
        } catch (Throwable t) {
            source.setException(new RuntimeException(t));
        }
    }
}
