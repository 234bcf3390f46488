/*
 * Builds the settings view each time the fragment's view is created. The switch is set from the
 * stored flag before its listener is attached, so that first setChecked writes nothing back. Each
 * later toggle is saved right away. Deleting the account goes through the hosting activity's
 * navController.
 */
package com.cyvabex.app.Main.ui.perfil;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.ck.R;

import unnamed.ClickDispatcher2;

/**
 * The profile's settings screen: whether the app may show promotional notifications (kept in
 * the "settings" preferences under "notifications", on by default) and the way to delete the
 * account (CancelAccountFragment). The top bar goes back (ClickDispatcher2 kind 14).
 */
public class SettingsFragment extends Fragment {

    public ConstraintLayout navigationBar;
    public SwitchCompat notificationsSwitch;
    public Button cancelAccountButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // The host must be a NavigationActivity or this cast throws; the reference is kept for the
        // delete button's click handler.
        NavigationActivity activity = (NavigationActivity) getActivity();
        navigationBar = view.findViewById(R.id.top_navigation_bar);
        ((TextView) view.findViewById(R.id.top_navigation_bar_title)).setText(R.string.profile_settings);
        navigationBar.setOnClickListener(new ClickDispatcher2(14, this));

        final SharedPreferences preferences = requireContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        notificationsSwitch = view.findViewById(R.id.switch_notifications);
        notificationsSwitch.setChecked(preferences.getBoolean("notifications", true));
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later read through the same preferences sees the new value.
        notificationsSwitch.setOnCheckedChangeListener((button, checked) ->
                preferences.edit().putBoolean("notifications", checked).apply());

        cancelAccountButton = view.findViewById(R.id.button_cancel_account);
        // Null arguments and options: the delete screen gets no bundle and uses the default
        // navigation animations.
        cancelAccountButton.setOnClickListener(v -> activity.navController.navigate(R.id.cancelAccountFragment, null, null));
        return view;
    }
}
