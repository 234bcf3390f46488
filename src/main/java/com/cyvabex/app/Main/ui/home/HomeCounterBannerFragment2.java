/*
 * The "counterBannerSimple" block of the home: the same countdown as HomeCounterBannerFragment,
 * under the block's own heading and colours, which it loads from the stored banner named by its
 * "homebanner_id" argument.
 */
package com.cyvabex.app.Main.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.cyvabex.app.Services.API.Models.HomePage.HomeBanner;

import unnamed.BannerLoader;

/**
 * Observes the banner LiveData itself; Observer is used raw, so onChanged receives an Object and
 * casts it.
 */
public class HomeCounterBannerFragment2 extends HomeCounterBannerFragment implements Observer {

    public String bannerId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read in onCreate, before onCreateView needs it; without the argument bannerId stays
            // null, nothing is observed, and the block keeps the layout's text and colours.
            bannerId = getArguments().getString("homebanner_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent inflates the view, finds the text views and binds the session's counter
        // first, so counterTitle and counterContainer are set before any banner arrives.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (bannerId != null && !bannerId.isEmpty() && getActivity() != null) {
            // The activity's loader, shared with the other home fragments.
            BannerLoader loader = new ViewModelProvider(requireActivity()).get(BannerLoader.class);
            // Tied to the view's lifecycle, so the observation ends with the view, and a recreated
            // view subscribes afresh.
            loader.loadBanner(bannerId).observe(getViewLifecycleOwner(), this);
        }
        return view;
    }

    @Override
    public void onChanged(Object value) {
        HomeBanner banner = (HomeBanner) value;
        // A null banner leaves the block as it is laid out; a null counterTitle means no view was
        // created.
        if (banner == null || counterTitle == null) {
            return;
        }
        // An empty or missing heading keeps the layout's title.
        if (banner.getHeading() != null && !banner.getHeading().isEmpty()) {
            counterTitle.setText(banner.getHeading());
        }
        // Colours Color.parseColor rejects keep the layout's own.
        try {
            if (banner.getColor() != null && !banner.getColor().isEmpty()) {
                counterContainer.setBackgroundColor(Color.parseColor(banner.getColor()));
            }
        } catch (IllegalArgumentException e) {
            e.getMessage();
        }
        try {
            if (banner.getTextcolor() != null && !banner.getTextcolor().isEmpty()) {
                // The same string is parsed for both views, so title and time either both take the
                // colour or both keep their own.
                counterTitle.setTextColor(Color.parseColor(banner.getTextcolor()));
                counterTime.setTextColor(Color.parseColor(banner.getTextcolor()));
            }
        } catch (IllegalArgumentException e) {
            e.getMessage();
        }
    }
}
