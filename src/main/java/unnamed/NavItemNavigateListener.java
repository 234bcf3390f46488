package unnamed;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Links a bottom-bar tab to the navigation graph: a tap navigates to the destination whose id is
 * the menu item's id (NavigationUI does the navigating and the back-stack handling). The bar
 * shows the item as selected only when the navigation happened.
 */
public final class NavItemNavigateListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    private final NavController navController;

    public NavItemNavigateListener(NavController navController) {
        this.navController = navController;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return NavigationUI.onNavDestinationSelected(item, navController);
    }
}
