/*
 * initViews sets the header and then puts a fresh page fragment into the container. Because
 * replace swaps out whatever fragment is already there, a recreated activity still ends up with a
 * single page.
 */
package com.cyvabex.app.Main.ui.perfil;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.ck.R;

import unnamed.ClickDispatcher2;

/**
 * The social-responsibility page as an activity of its own: a header with a close button (back,
 * through ClickDispatcher2 kind 21) over HtmlTextFragment with id 18.
 */
public class SocialResponsibilityActivity extends BaseActivity {

    public static final int STABILITY = 0;
    public TextView headerTitle;
    public ImageView closeButton;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_social_responsibility;
    }

    @Override
    public final void initViews() {
        headerTitle = findViewById(R.id.header_title);
        closeButton = findViewById(R.id.button_close);
        headerTitle.setText(R.string.profile_social_responsibility);
        closeButton.setOnClickListener(new ClickDispatcher2(21, this));
        HtmlTextFragment page = new HtmlTextFragment();
        Bundle args = new Bundle();
        args.putInt("id", 18);
        args.putBoolean("type", false);
        page.setArguments(args);
        // commit is asynchronous, so the page fragment is attached only after initViews has
        // returned.
        getSupportFragmentManager().beginTransaction().replace(R.id.htmlTextFragmentContainer, page, null).commit();
    }
}
