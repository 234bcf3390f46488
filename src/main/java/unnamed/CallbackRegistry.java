/*
 * Keeps a map from tag to listener and replays the fragment's lifecycle to it. restoreState sets
 * the state to created and hands each listener the sub-bundle stored under its tag. register
 * catches a newly added listener up to the current state. saveState writes each listener's state
 * back under its tag.
 */
package unnamed;

import android.os.Bundle;
import java.util.Map;
import java.util.Objects;
import androidx.collection.ArrayMap;

/**
 * The tagged LifecycleListeners of a LifecycleCallbackFragment and how far its lifecycle got
 * (state: 0 none, 1 created, 2 started, 3 resumed, 4 stopped, 5 destroyed). A listener added late
 * is brought up to the current state at once; each listener saves its state under its tag.
 */
public final class CallbackRegistry {
    public final Object callbacks = new ArrayMap();
    public int state;
    public Bundle savedState;
    public final int kind;

    public CallbackRegistry(int kind, byte unused) {
        this.kind = kind;
    }

    public final void register(String tag, LifecycleListener listener) {
        Map map = (Map) this.callbacks;
        // A duplicate tag is refused, so one tag never names two listeners.
        if (map.containsKey(tag)) {
            throw new IllegalArgumentException("LifecycleCallback with tag " + tag + " already added to this fragment.");
        }
        map.put(tag, listener);
        // The catch-up replays the steps in order. For example, at state 3 the listener gets
        // onCreate, then onStart, then onResume. At state 4 it also gets onStop.
        if (this.state > 0) {
            listener.onCreate(this.savedState != null ? this.savedState.getBundle(tag) : null);
            if (this.state >= 2) {
                listener.onStart();
            }
            if (this.state >= 3) {
                listener.onResume();
            }
            if (this.state >= 4) {
                listener.onStop();
            }
        }
    }

    /**
     * savedState is kept so that listeners registered later still get their own sub-bundle.
     */
    public final void restoreState(Bundle bundle) {
        this.state = 1;
        this.savedState = bundle;
        for (Object entry : ((Map) this.callbacks).entrySet()) {
            Map.Entry tagged = (Map.Entry) entry;
            ((LifecycleListener) tagged.getValue()).onCreate(bundle != null ? bundle.getBundle((String) tagged.getKey()) : null);
        }
    }

    public final void saveState(Bundle bundle) {
        // With a null bundle nothing is saved and no listener is asked.
        if (bundle == null) {
            return;
        }
        for (Object entry : ((Map) this.callbacks).entrySet()) {
            Map.Entry tagged = (Map.Entry) entry;
            Bundle listenerState = new Bundle();
            ((LifecycleListener) tagged.getValue()).onSaveInstanceState(listenerState);
            // A null tag throws NullPointerException here.
            bundle.putBundle(Objects.requireNonNull((String) tagged.getKey()), listenerState);
        }
    }
}
