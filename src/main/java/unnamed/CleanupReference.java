/*
 * Phantom reference that is put on the given queue once its referent is collected; it carries a
 * shared set and a cleanup callback, so code polling that queue can reach both.
 */
package unnamed;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanupReference extends PhantomReference<Object> implements Disposable {
    public final Set registry;
    public final CleanupCallback cleanupCallback;

    public CleanupReference(Referent referent, ReferenceQueue referenceQueue, Set set, CleanupCallback cleanupCallback) {
        super(referent, referenceQueue);
        this.registry = set;
        this.cleanupCallback = cleanupCallback;
    }
}
