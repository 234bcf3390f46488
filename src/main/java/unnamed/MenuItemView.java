package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.internal.NavigationMenuItemView;

/**
 * A row of the navigation drawer's menu: Material's NavigationMenuItemView, whose getItemData
 * gives the menu item it shows (ClickDispatcher's action 19 runs that item).
 */
public class MenuItemView extends NavigationMenuItemView {

    public MenuItemView(Context context) {
        super(context);
    }

    public MenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
