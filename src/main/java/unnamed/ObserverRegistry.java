/*
 * Keeps listeners together with their pending lifecycle bindings. Removing a listener also
 * detaches its observer, and the onEmpty callback runs after each removal.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ObserverRegistry {

    /**
     * Copy-on-write, so a listener can be removed while other code is iterating the list.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public final HashMap pendingBindings = new HashMap();

    public final Runnable onEmpty;

    public ObserverRegistry(Runnable runnable) {
        this.onEmpty = runnable;
    }

    public final void removeListener(RegisteredListener listener) {
        this.listeners.remove(listener);
        LifecycleBinding binding = (LifecycleBinding) this.pendingBindings.remove(listener);
        if (binding != null) {
            // Detaches the observer from its lifecycle and drops the reference to it. A listener
            // with no binding skips this step.
            binding.lifecycle.removeObserver(binding.observer);
            binding.observer = null;
        }
        // Runs after every removal, even when listeners are still left or nothing was removed.
        this.onEmpty.run();
    }
}
