package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.cyvabex.app.Main.ui.perfil.contact.ContactMessageFragmentPrivate;

/**
 * A pick from the CFDI-use dropdown of the contact message step. The dropdown lists only the
 * enabled uses (cfdiTopicNames), so the position indexes that list.
 */
public final class CfdiItemClickListener implements AdapterView.OnItemClickListener {

    public final ContactMessageFragmentPrivate fragment;

    public CfdiItemClickListener(ContactMessageFragmentPrivate fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.taxRegime = fragment.cfdiTopicNames.get(position);
        fragment.cfdiLayout.setError(null);
    }
}
