/*
 * Group-expand listener that ignores every expansion event.
 */
package unnamed;

import android.widget.ExpandableListView;

public final class NoOpGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    @Override
    public final void onGroupExpand(int i) {
    }
}
