/*
 * Of the three TextWatcher callbacks only afterTextChanged does anything: it clears the error on
 * the activity's searchLayout after every edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.cyvabex.app.SignUp.SignUpMailActivity;

/**
 * Watches SignUpMailActivity's e-mail field (kind 1): typing clears the error the continue button
 * left on it.
 */
public final class SearchTextWatcher implements TextWatcher {

    private final SignUpMailActivity activity;
    private final int kind;

    public SearchTextWatcher(SignUpMailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs on every edit, deletions included, so the error goes away even when the field
        // ends up empty.
        activity.searchLayout.setError(null);
    }
}
