package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

/**
 * A listener's tie to a lifecycle in an ObserverRegistry: removing the listener removes the
 * observer from the lifecycle and drops it.
 */
public final class LifecycleBinding {
    public final Lifecycle lifecycle;
    public LifecycleObserver observer;

    public LifecycleBinding(Lifecycle lifecycle, LifecycleObserver observer) {
        this.lifecycle = lifecycle;
        this.observer = observer;
    }
}
