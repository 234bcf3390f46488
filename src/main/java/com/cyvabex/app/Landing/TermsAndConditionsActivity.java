/*
 * Shows the terms and conditions screen. It creates the tracker, gives the close image a
 * CloseClickListener, and adds an HtmlTextFragment with "id" 14 to the container. Only after
 * queueing the fragment does it record the screen view, tagged "logged" or "not logged" by whether
 * the session holds user data.
 */
package com.cyvabex.app.Landing;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.ui.perfil.HtmlTextFragment;
import com.cyvabex.ck.R;

import unnamed.CloseClickListener;
import unnamed.EcommerceTracker;
import unnamed.SessionManager;
import unnamed.UserSession;

public class TermsAndConditionsActivity extends BaseActivity {
    public final String screenName = "terms_and_conditions";
    public EcommerceTracker analytics4;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_terms_and_conditions;
    }

    @Override
    public final void initViews() {
        //init the screenview tracker
        analytics4 = new EcommerceTracker(this);
        ImageView closeButton = findViewById(R.id.button_close);
        // CloseClickListener handles the close action using index 4 and this activity.
        closeButton.setOnClickListener(new CloseClickListener(4, this));
        HtmlTextFragment showFragment = new HtmlTextFragment();
        FragmentManager transaction = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = transaction.beginTransaction();
        Bundle args = new Bundle();
        // The fragment receives 14 here, while the privacy screen passes 15 for the same argument.
        args.putInt("id", 14);
        args.getBoolean("type", true);
        // The arguments are set before the transaction, so the fragment sees them on creation.
        showFragment.setArguments(args);
        fragmentTransaction.replace(R.id.htmlTextFragmentContainer, showFragment, null);
        fragmentTransaction.commit();

        //screen view tracker
        UserSession userSession = SessionManager.getInstance().user;
        // The screen view is recorded after the fragment is queued. This order does not affect
        // what gets tracked.
        if (userSession != null) {
            analytics4.trackScreenView(screenName, "logged");
        } else {
            analytics4.trackScreenView(screenName, "not logged");
        }
    }


}
