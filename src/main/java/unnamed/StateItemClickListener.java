package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.cyvabex.app.Login.UpdateProfileLoginActivity;

/**
 * A pick in UpdateProfileLoginActivity's state list. The list shows the names sorted, so the
 * picked name is looked up in the states as the server sent them, and that state becomes the
 * form's selectedState (whose id the update sends).
 */
public final class StateItemClickListener implements AdapterView.OnItemClickListener {

    private final UpdateProfileLoginActivity activity;

    public StateItemClickListener(UpdateProfileLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String name = String.valueOf(parent.getItemAtPosition(position));
        for (CatalogoEstadosResponse.ViewState state : activity.states) {
            if (name.equals(state.getName())) {
                activity.selectedState = state;
                activity.binding.tilState.setError(null);
                return;
            }
        }
    }
}
