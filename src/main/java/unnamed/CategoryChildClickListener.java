package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.cyvabex.app.Main.ui.search.SearchFragment;

import java.util.List;

/**
 * A tapped sub-category in the search tab's category list opens its search results, with its
 * search query and a path made of the current header, the group and the sub-category, such as
 * "Mujer/Ropa/Vestidos".
 */
public final class CategoryChildClickListener implements ExpandableListView.OnChildClickListener {

    public final SearchFragment fragment;

    public CategoryChildClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        SearchFragment fragment = this.fragment;
        Category group = (Category) fragment.categoryItems.get(groupPosition);
        List children = (List) fragment.expandedChildren.get(group);
        if (children == null || childPosition >= children.size()) {
            return false;
        }
        Category child = (Category) children.get(childPosition);
        String path = PathUtils.format(group.getTitle() == null ? "" : group.getTitle().toLowerCase()) + "/" + child.getTitle();
        if (!fragment.headerCategories.isEmpty()) {
            Category header = (Category) fragment.headerCategories.get(fragment.headerIndex % fragment.headerCategories.size());
            path = PathUtils.format(header.getTitle() == null ? "" : header.getTitle().toLowerCase()) + "/" + path;
        }
        fragment.navigateToResults("", "", child.getOtherText(), path);
        return true;
    }
}
