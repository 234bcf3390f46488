package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;

/**
 * Keeps the bottom bar in step with the navigation graph: on every destination change the tab
 * whose id is the destination or one of its parent graphs is checked. The bar is held weakly;
 * once it is gone the listener takes itself off the controller.
 */
public final class NavDestinationListener implements NavController.OnDestinationChangedListener {

    private final WeakReference<BottomNavigationView> barReference;
    private final NavController navController;

    public NavDestinationListener(WeakReference barReference, NavController navController) {
        this.barReference = barReference;
        this.navController = navController;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, android.os.Bundle arguments) {
        if (barReference.get() == null) {
            navController.removeOnDestinationChangedListener(this);
            return;
        }
        updateSelection(destination);
    }

    /** Checks the tab of destination (or of a graph that holds it); other tabs are left alone. */
    public void updateSelection(NavDestination destination) {
        BottomNavigationView bar = barReference.get();
        if (bar == null || destination == null) {
            return;
        }
        Menu menu = bar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            for (NavDestination node = destination; node != null; node = node.getParent()) {
                if (node.getId() == item.getItemId()) {
                    if (item.isCheckable()) {
                        item.setChecked(true);
                    }
                    return;
                }
            }
        }
    }
}
