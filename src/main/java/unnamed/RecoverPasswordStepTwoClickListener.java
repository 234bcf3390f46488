package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyvabex.app.Login.RecoverPasswordStepThree;
import com.cyvabex.app.Login.RecoverPasswordStepTwo;

/**
 * The button of RecoverPasswordStepTwo (kind 13): goes on to RecoverPasswordStepThree with the
 * extras this step got (the e-mail and the access code), unchanged.
 */
public final class RecoverPasswordStepTwoClickListener implements View.OnClickListener {

    private final int kind;
    private final RecoverPasswordStepTwo activity;
    private final Bundle params;

    public RecoverPasswordStepTwoClickListener(int kind, RecoverPasswordStepTwo activity, Bundle params) {
        this.kind = kind;
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, RecoverPasswordStepThree.class);
        if (params != null) {
            intent.putExtras(params);
        }
        activity.startActivity(intent);
    }
}
