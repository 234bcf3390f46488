package unnamed;

import android.view.MenuItem;

import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationBarView;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.ck.R;

/**
 * The bottom bar's tab listener, set by NavigationActivity after the user check. Kind 1 (a
 * signed-in user) navigates to the tab's destination. Kind 0 (a guest) navigates the same way,
 * but the favourites tab is never marked selected: FavoritosFragment asks the guest to sign in
 * (GuestLoginActivity), and the shell leaves the tab when the guest cancels (result 521).
 */
public final class NavItemSelectedListener implements NavigationBarView.OnItemSelectedListener {

    private final NavigationActivity host;
    private final int kind;

    public NavItemSelectedListener(NavigationActivity host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (host.navController == null) {
            return false;
        }
        boolean navigated = NavigationUI.onNavDestinationSelected(item, host.navController);
        if (kind == 0 && item.getItemId() == R.id.navigation_favoritos) {
            return false;
        }
        return navigated;
    }
}
