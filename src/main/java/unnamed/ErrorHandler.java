package unnamed;

import android.util.Log;

/**
 * Process-wide error sink of the performance logger: PerfLogger makes sure the instance exists,
 * and TypedSupplier hands it the exception of a component that failed to build.
 */
public final class ErrorHandler {
    public static volatile ErrorHandler instance;
    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    public static void handle(Throwable error) {
        Log.w("ErrorHandler", "component failed to build", error);
    }
}
