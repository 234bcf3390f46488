/*
 * Wraps an item-click listener so that each click goes to the original listener first and is then
 * reported to the codeless event logger with the stored binding, but only while the weakly held
 * view and parent still exist.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import com.facebook.appevents.codeless.CodelessLoggingEventListener;
import com.facebook.appevents.codeless.internal.EventBinding;

import java.lang.ref.WeakReference;

public final class ItemClickForwarder implements AdapterView.OnItemClickListener {

    public WeakReference viewRef;
    public WeakReference parentRef;
    public AdapterView.OnItemClickListener listener;
    public EventBinding state;
    public boolean active;

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Dereferences the view so that a null view throws before any listener runs.
        view.getClass();
        AdapterView.OnItemClickListener originalListener = this.listener;
        if (originalListener != null) {
            originalListener.onItemClick(parent, view, position, id);
        }

        View currentView = (View) viewRef.get();
        AdapterView currentParent = (AdapterView) parentRef.get();

        // Only notify the helper while both weakly held views are still alive
        if (currentView != null && currentParent != null) {
            CodelessLoggingEventListener.logEvent$facebook_core_release(state, currentView, currentParent);
        }
    }
}
