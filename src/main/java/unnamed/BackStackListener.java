package unnamed;

import androidx.fragment.app.FragmentManager;

/**
 * Registered by the search tab on the activity's fragment manager; the search tab keeps no state
 * that depends on the back stack, so a change needs no work here.
 */
public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {

    @Override
    public final void onBackStackChanged() {
    }
}
