package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvabex.ck.R;

import java.util.ArrayDeque;

/**
 * The views of the screens' top bar (layout_toolbar, included as R.id.toolbar): the back button,
 * the title and the subtitle under it (the checkout steps show where they come from there).
 */
public final class ToolbarBinding {

    public final View root;
    public final ImageView backButton;
    public final TextView title;
    public final TextView subtitle;
    /** The event queue of the constructor below; null in a view binding. */
    private ArrayDeque<QueuedEvent> events;

    public ToolbarBinding(View root, ImageView backButton, TextView title, TextView subtitle) {
        this.root = root;
        this.backButton = backButton;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * The code merged this class with the event queue of ActionRunnable kind 1: this form is that
     * queue, empty with room for capacity events, and has no views. enqueue adds at the tail and
     * poll takes from the head, null when nothing waits.
     */
    public ToolbarBinding(int capacity) {
        this.root = null;
        this.backButton = null;
        this.title = null;
        this.subtitle = null;
        this.events = new ArrayDeque<>(capacity);
    }

    public synchronized void enqueue(QueuedEvent event) {
        events.add(event);
    }

    public synchronized QueuedEvent poll() {
        return events.poll();
    }

    public static ToolbarBinding bind(View root) {
        ImageView backButton = root.findViewById(R.id.toolbar_back);
        TextView title = root.findViewById(R.id.toolbar_title);
        TextView subtitle = root.findViewById(R.id.toolbar_subtitle);
        if (backButton == null || title == null || subtitle == null) {
            ErrorUtils.raise("Missing required view with ID: ".concat(root.getResources().getResourceName(
                    backButton == null ? R.id.toolbar_back : title == null ? R.id.toolbar_title : R.id.toolbar_subtitle)));
            return null;
        }
        return new ToolbarBinding(root, backButton, title, subtitle);
    }
}
