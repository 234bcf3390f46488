/*
 * When run, this Runnable checks that the measurement worker is initialized, then posts itself
 * wrapped in an IndexedRunnable with index 15; both durations are only stored.
 */
package unnamed;

import java.util.Objects;

public final class DelayedCallback implements Runnable {

  public final SessionTracker owner;
  public final long delayMillis;
  public final long timeoutMillis;

  public DelayedCallback(SessionTracker owner, long delayMillis, long timeoutMillis) {
    // Fails fast with NullPointerException here, because run dereferences owner.
    this.owner = Objects.requireNonNull(owner);
    this.delayMillis = delayMillis;
    this.timeoutMillis = timeoutMillis;
  }

  @Override
  public final void run() {
    MeasurementWorker worker = ((MeasurementCore) ((SessionState) this.owner.session).core).worker;
    MeasurementCore.checkInitialized(worker);
    worker.post(new IndexedRunnable(15, this));
  }
}
