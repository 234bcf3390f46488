package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.cyvabex.app.Login.UpdateProfileLoginActivity;

/**
 * A pick in UpdateProfileLoginActivity's gender list (kind 4): the field shows it and its error
 * goes away.
 */
public final class GenderItemClickListener implements AdapterView.OnItemClickListener {

    private final int kind;
    private final UpdateProfileLoginActivity activity;

    public GenderItemClickListener(int kind, UpdateProfileLoginActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.binding.materialGender.setError(null);
        activity.binding.editGender.clearFocus();
    }
}
