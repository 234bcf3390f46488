package com.cyvabex.app.Main.ui.perfil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.cyvabex.ck.R;

import unnamed.ClickDispatcher2;

/**
 * The size guide as a screen of its own: the top bar (back through ClickDispatcher2 kind 19) over
 * the store's size-guide page, which HtmlTextFragment (id 13) loads into its WebView.
 */
public class SizeGuideFragment extends Fragment {

    public ConstraintLayout navigationBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_size_guide, container, false);
        navigationBar = view.findViewById(R.id.top_navigation_bar);
        ((TextView) view.findViewById(R.id.top_navigation_bar_title)).setText(R.string.profile_size_guide);
        navigationBar.setOnClickListener(new ClickDispatcher2(19, this));
        if (savedInstanceState == null) {
            HtmlTextFragment page = new HtmlTextFragment();
            Bundle args = new Bundle();
            args.putInt("id", 13);
            args.putBoolean("type", false);
            page.setArguments(args);
            getChildFragmentManager().beginTransaction().replace(R.id.htmlTextFragmentContainer, page, null).commit();
        }
        return view;
    }
}
