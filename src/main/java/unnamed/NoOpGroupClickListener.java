/*
 * Group-click listener that always returns false, so ExpandableListView handles the click itself
 * and expands or collapses the group.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

public final class NoOpGroupClickListener implements ExpandableListView.OnGroupClickListener {

  @Override
  public final boolean onGroupClick(ExpandableListView parent, View view, int groupPos, long id) {
    return false;
  }
}
