package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.cyvabex.app.SignUp.SignUpActivity;

/**
 * A pick in SignUpActivity's gender list (kind 3): the field shows it and its error goes away.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {

    private final int kind;
    private final SignUpActivity activity;

    public ItemClickListener(int kind, SignUpActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.material_gender.setError(null);
    }
}
