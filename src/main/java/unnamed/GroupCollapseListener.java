package unnamed;

import android.widget.ExpandableListView;

/**
 * The search tab's category list needs nothing done when a group folds; like the click and
 * expand listeners beside it, this one only lets the list do its default.
 */
public final class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {

    @Override
    public final void onGroupCollapse(int groupPosition) {
    }
}
