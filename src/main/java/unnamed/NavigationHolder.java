package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/**
 * The navigation drawer's menu and the presenter that shows it: ClickDispatcher's action 19 runs
 * a tapped row's item through menu.performItemAction with this presenter, and checks the item
 * when nothing handled it.
 */
public final class NavigationHolder {

    public final MenuBuilder menu;
    public final MenuPresenter presenter;

    public NavigationHolder(MenuBuilder menu, MenuPresenter presenter) {
        this.menu = menu;
        this.presenter = presenter;
    }
}
