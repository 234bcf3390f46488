package unnamed;

import java.util.concurrent.CompletableFuture;

/**
 * A future a network callback settles: complete with the response, or completeExceptionally with
 * the failure.
 */
public final class ResultFuture extends CompletableFuture<Object> {
}
