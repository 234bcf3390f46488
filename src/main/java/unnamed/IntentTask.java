package unnamed;

import android.content.Intent;

import java.util.concurrent.CompletableFuture;

/**
 * The push library's internal request to a bound service: the intent handed to it and the
 * completion its sender waits on. DispatchRunnable kind 16 is its time-out, which finishes a
 * request the service has taken too long over.
 */
public final class IntentTask {

    public final Intent intent;
    public final CompletableFuture<Void> completion = new CompletableFuture<>();

    public IntentTask(Intent intent) {
        this.intent = intent;
    }
}
