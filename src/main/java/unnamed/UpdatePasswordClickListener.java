package unnamed;

import android.view.View;

import com.cyvabex.app.Main.ui.home.HomeFragment;
import com.cyvabex.ck.R;

/**
 * The buttons of the home's update-password prompt: 0 the top close button dismisses it; 1
 * "update" dismisses it and opens the profile tab, where the password is changed.
 */
public final class UpdatePasswordClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public UpdatePasswordClickListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.updatePasswordDialog != null) {
            fragment.updatePasswordDialog.dismiss();
        }
        if (kind == 1 && fragment.mainActivity != null) {
            fragment.mainActivity.navController.navigate(R.id.action_navigation_home_to_perfil, null, null);
        }
    }
}
