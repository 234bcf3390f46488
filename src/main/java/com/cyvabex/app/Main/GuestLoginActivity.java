package com.cyvabex.app.Main;

import android.widget.Button;
import android.widget.TextView;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.ck.R;

import unnamed.GuestActionListener;
import unnamed.BackClickListener;

/**
 * Screen offered to a visitor without a session: register, log in or go back.
 */
public class GuestLoginActivity extends BaseActivity {
    public static final int initialCode = 0;
    public Button loginButton;
    public Button registerButton;
    public TextView cancelButton;

    @Override
    public final void initViews() {
        this.registerButton = (Button) findViewById(R.id.btnRegister);
        this.loginButton = (Button) findViewById(R.id.btnLogin);
        this.cancelButton = (TextView) findViewById(R.id.btnCancelar);

        // Register and login share one listener class and differ only by code, 0 versus 1.
        this.registerButton.setOnClickListener(new GuestActionListener(this, initialCode));
        this.loginButton.setOnClickListener(new GuestActionListener(this, 1));
        this.cancelButton.setOnClickListener(new BackClickListener(23, this));
        // Leaving without signing in (cancel or back) answers 521, on which the main shell leaves
        // the favourites tab for search; log in and sign up forward the caller's request instead.
        setResult(521);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_guest_login;
    }
}
