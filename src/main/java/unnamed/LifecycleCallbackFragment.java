/*
 * A platform Fragment that passes its own lifecycle on to listeners kept in a string-keyed
 * CallbackRegistry. Start, resume, stop and activity results reach each listener, and each
 * transition first records a state number in the registry. onCreate restores and
 * onSaveInstanceState saves the registry's state through the bundle. The static map holds its keys
 * weakly, so its entries can be dropped once their keys are otherwise unreachable.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/** Forwards the fragment's lifecycle events to the registered listeners. */
public final class LifecycleCallbackFragment extends Fragment implements LifecycleHost {
    /**
     * Keys are held weakly, so an entry disappears once nothing else refers to its key.
     */
    public static final WeakHashMap registry = new WeakHashMap();
    public final CallbackRegistry helper = new CallbackRegistry(16, (byte) 0);

    @Override
    public final void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        super.dump(str, fileDescriptor, printWriter, args);
        Iterator iterator = ((Map) this.helper.callbacks).values().iterator();
        while (iterator.hasNext()) {
            ((LifecycleListener) iterator.next()).getClass();
        }
    }

    @Override
    public final void addCallback(String str, LifecycleListener listener) {
        this.helper.register(str, listener);
    }

    @Override
    public final LifecycleListener getCallback(Class cls, String str) {
        // Returns null when no listener is stored under the key; a listener of another class
        // throws ClassCastException.
        return (LifecycleListener) cls.cast(((Map) this.helper.callbacks).get(str));
    }

    @Override
    public final Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        Iterator iterator = ((Map) this.helper.callbacks).values().iterator();
        while (iterator.hasNext()) {
            ((LifecycleListener) iterator.next()).onActivityResult(i, i2, intent);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after the platform's own creation so the registry can take back state saved by
        // onSaveInstanceState.
        this.helper.restoreState(bundle);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CallbackRegistry callbackRegistry = this.helper;
        callbackRegistry.state = 5;
        Iterator iterator = ((Map) callbackRegistry.callbacks).values().iterator();
        while (iterator.hasNext()) {
            ((LifecycleListener) iterator.next()).getClass();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        CallbackRegistry callbackRegistry = this.helper;
        // Each lifecycle method records its state number before notifying listeners: 2 on start, 3
        // on resume, 4 on stop and 5 on destroy.
        callbackRegistry.state = 3;
        Iterator iterator = ((Map) callbackRegistry.callbacks).values().iterator();
        while (iterator.hasNext()) {
            ((LifecycleListener) iterator.next()).onResume();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        this.helper.saveState(bundle);
    }

    @Override
    public final void onStart() {
        super.onStart();
        CallbackRegistry callbackRegistry = this.helper;
        callbackRegistry.state = 2;
        Iterator iterator = ((Map) callbackRegistry.callbacks).values().iterator();
        while (iterator.hasNext()) {
            ((LifecycleListener) iterator.next()).onStart();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        CallbackRegistry callbackRegistry = this.helper;
        callbackRegistry.state = 4;
        Iterator iterator = ((Map) callbackRegistry.callbacks).values().iterator();
        while (iterator.hasNext()) {
            ((LifecycleListener) iterator.next()).onStop();
        }
    }
}
