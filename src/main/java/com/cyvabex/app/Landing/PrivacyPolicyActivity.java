/*
 * Shows the privacy policy screen. initViews gives the close image a ClickDispatcher, records a
 * screen view tagged with the login state, and places an HtmlTextFragment in the container. The
 * fragment's "id" argument is 15, where the terms screen passes 14.
 */
package com.cyvabex.app.Landing;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.ui.perfil.HtmlTextFragment;
import com.cyvabex.ck.R;

import unnamed.ClickDispatcher;
import unnamed.EcommerceTracker;
import unnamed.SessionManager;
import unnamed.UserSession;

public class PrivacyPolicyActivity extends BaseActivity {
    public final String screenName = "pricvacy_policies";
    public EcommerceTracker analytics3;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    public final void initViews(){
        ImageView closeButton = findViewById(R.id.button_close);
        analytics3 = new EcommerceTracker(this);
        // The close action is handled by ClickDispatcher, selected by index 20 and given this
        // activity.
        closeButton.setOnClickListener(new ClickDispatcher(20, this));

        //screen view tracker
        UserSession userSession = SessionManager.getInstance().user;
        // A null user in SessionManager is reported as "not logged"; otherwise the view is
        // reported as "logged".
        if (userSession != null) {
            analytics3.trackScreenView(screenName, "logged");
        } else {
            analytics3.trackScreenView(screenName, "not logged");
        }

        HtmlTextFragment showFragment = new HtmlTextFragment();
        FragmentManager transaction = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = transaction.beginTransaction();
        Bundle args = new Bundle();
        // HtmlTextFragment reads this "id" argument, and 15 is what sets this screen apart from
        // the terms screen.
        args.putInt("id", 15);
        args.getBoolean("type", true );
        // The arguments are attached before the fragment is added, so they are present when the
        // fragment is created.
        showFragment.setArguments(args);
        fragmentTransaction.replace(R.id.htmlTextFragmentContainer, showFragment, null);
        fragmentTransaction.commit();
    }
}
