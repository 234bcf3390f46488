package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.cyvabex.app.Main.ui.perfil.EditProfileFragment;

/**
 * Item clicks of the profile form's dropdowns, told apart by a kind.
 * 0: the gender list: the chosen label stays in the field and its error is cleared.
 * 1: the state list: the catalogue state with the chosen name becomes selectedState (the list
 * shows sorted names, so the match is by name, not by position).
 */
public final class SelectionItemClickListener implements AdapterView.OnItemClickListener {

    private final EditProfileFragment fragment;
    private final int kind;

    public SelectionItemClickListener(EditProfileFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String chosen = String.valueOf(parent.getItemAtPosition(position));
        if (kind == 0) {
            fragment.genderLayout.setError(null);
            return;
        }
        for (CatalogoEstadosResponse.ViewState state : fragment.catalogStates) {
            if (chosen.equals(state.getName())) {
                fragment.selectedState = state;
            }
        }
        fragment.stateLayout.setError(null);
    }
}
