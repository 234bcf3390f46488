package unnamed;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The crash reporter's internal map of custom keys of one session, as DispatchRunnable kind 14
 * uses it: mapRef holds the keys and is marked while they have changes not yet written;
 * pendingWrite holds the write that is queued, if any, so only one is queued at a time. The keys
 * are written for owner's session, to the internal file when isInternal is true.
 */
public final class KeyValueStore {

    public final SessionMetadata owner;
    public final boolean isInternal;
    public final AtomicMarkableReference<KeyMap> mapRef = new AtomicMarkableReference<>(new KeyMap(), false);
    public final AtomicReference<Runnable> pendingWrite = new AtomicReference<>();

    public KeyValueStore(SessionMetadata owner, boolean isInternal) {
        this.owner = owner;
        this.isInternal = isInternal;
    }
}
