/*
 * Every edit, deletions included, ends in afterTextChanged; the two earlier callbacks do nothing,
 * so an emptied field shows no error until the next recover click.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.cyvabex.app.Login.RecoverPassword;

/**
 * Watches RecoverPassword's e-mail field (kind 0): typing clears the error the recover button
 * left on it.
 */
public final class RecoverPasswordTextWatcher implements TextWatcher {

    private final RecoverPassword activity;
    private final int kind;

    public RecoverPasswordTextWatcher(RecoverPassword activity, int kind) {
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
        // Clears the error without checking the text, so any change at all removes it.
        activity.passwordLayout.setError(null);
    }
}
