package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * One menu of a cascade that is on screen, and its position in the cascade.
 */
public final class ShownMenuInfo {

    public final MenuBuilder menu;
    public final int position;

    public ShownMenuInfo(MenuBuilder menu, int position) {
        this.menu = menu;
        this.position = position;
    }
}
