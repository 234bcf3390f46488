package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * A cascading menu's hover state: the handler that delays opening a submenu while the pointer
 * moves over items, and the menus shown, innermost last (ShownMenuInfo).
 */
public final class HoverMenuPopup {

    public final Handler mSubMenuHoverHandler = new Handler(Looper.getMainLooper());
    public final ArrayList mShowingMenus = new ArrayList();
}
