/*
 * Serves an ExpandableListView from a list of groups and a map keyed by the group objects
 * themselves. A group's child list is found by taking the group at a position and looking it up in
 * the map. Counts, items and ids are all read live from the two held collections, and nothing is
 * copied, so the host must notify the adapter after changing either one. Rows are cast to Category
 * for their titles.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * The search tab's expandable category list: the groups are the categories under the selected
 * header, and a group's children are the entries of the map under that group (only groups with
 * children have one). Rows are the platform's simple list rows.
 */
public final class CategoryListAdapter extends BaseExpandableListAdapter {

    public final List groups;
    public final Map children;

    public CategoryListAdapter(List groups, Map children) {
        this.groups = groups;
        this.children = children;
    }

    /**
     * Uses the group object, not its position, as the map key. A group with no entry yields null
     * rather than an empty list.
     */
    private List childrenOf(int groupPosition) {
        Object list = children.get(groups.get(groupPosition));
        return list == null ? null : (List) list;
    }

    @Override
    public final int getGroupCount() {
        return groups.size();
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        List list = childrenOf(groupPosition);
        // A group without a map entry counts as having no children, so it expands to nothing.
        return list == null ? 0 : list.size();
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        // Assumes childPosition is below getChildrenCount for this group, since childrenOf returns
        // null for a group that has no entry.
        return childrenOf(groupPosition).get(childPosition);
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are plain positions, and a child id repeats across groups, so ids do not identify rows
     * across data changes.
     */
    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and only its text is rewritten with the group's
        // title.
        View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(((Category) getGroup(groupPosition)).getTitle());
        return view;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(((Category) getChild(groupPosition, childPosition)).getTitle());
        return view;
    }

    /**
     * Returning true for every child lets ExpandableListView deliver child taps to its child click
     * listener.
     */
    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
