/*
 * Binds a save button that passes the incoming extras, unchanged, to
 * RecoverPasswordStepTwoClickListener with selector 13.
 */
package com.cyvabex.app.Login;

import android.os.Bundle;
import android.widget.Button;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.ck.R;

import unnamed.RecoverPasswordStepTwoClickListener;

public class RecoverPasswordStepTwo extends BaseActivity {

    public Button saveButton;

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_update_password_step_one;
    }

    @Override
    public final void initViews() {
        saveButton = findViewById(R.id.btnEditBag);
        // This is null when the activity was started without extras; it is passed along as is.
        Bundle params = getIntent().getExtras();
        saveButton.setOnClickListener(new RecoverPasswordStepTwoClickListener(13, this, params));
    }
}
