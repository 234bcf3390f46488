package unnamed;

import android.view.View;

import com.cyvabex.app.Main.ui.perfil.contact.ContactFragment;
import com.cyvabex.ck.R;

/**
 * The clicks of the contact hub (ContactFragment): 0 the top bar goes back, 1 opens the public
 * contact form, 2 the order-related form (which itself goes back when nobody is signed in).
 */
public final class ContactNavigationListener implements View.OnClickListener {

    public final ContactFragment fragment;
    public final int kind;

    public ContactNavigationListener(ContactFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                fragment.navigationActivity.navController.navigate(R.id.action_contactFragment_to_contactFormFragment, null, null);
                return;
            default:
                fragment.navigationActivity.navController.navigate(R.id.action_contactFragment_to_contactFormFragmentPrivate, null, null);
        }
    }
}
