/*
 * Inflates the cancel-account layout, checks that its three required views exist and builds a
 * binding from them. The accept and cancel buttons share one listener class, told apart by the
 * index 0 or 1. The host activity and two helper objects are kept in public fields.
 */
package com.cyvabex.app.ui.cancelaccount;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.ck.R;

import unnamed.EcommerceTracker;
import unnamed.CancelClickListener;
import unnamed.CancelAccountBinding;
import unnamed.InputValidator;
import androidx.viewbinding.ViewBindings;
import unnamed.ThrowHelper;

public class CancelAccountFragment extends Fragment {
    public NavigationActivity activity;
    public CancelAccountBinding binding;
    public InputValidator cancelService;
    public Dialog dialog;
    public EcommerceTracker cancelAccountHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The view is inflated with no parent, so layout parameters from a container are not
        // applied to the root.
        View view = layoutInflater.inflate(R.layout.fragment_cancel_account, null, false);
        // id always holds the view currently being looked up, so the failure message names the
        // first missing view.
        int id = R.id.btn_accept_cancel_account;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_accept_cancel_account);
        if (button != null) {
            id = R.id.btn_cancel_cancel_account;
            Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.btn_cancel_cancel_account);
            if (button2 != null) {
                id = R.id.check_cancel_account;
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.check_cancel_account);
                if (checkBox != null) {
                    // The cast requires the layout root to be a LinearLayout.
                    this.binding = new CancelAccountBinding((LinearLayout) view, button, button2, checkBox);
                    // getActivity returns null when the fragment is detached. A host that is not a
                    // NavigationActivity throws ClassCastException here.
                    activity = (NavigationActivity) getActivity();
                    cancelService = new InputValidator();
                    // This needs binding to be assigned first, because it reads both buttons from
                    // it.
                    setupButtons();
                    // requireContext throws if the fragment is not attached.
                    cancelAccountHelper = new EcommerceTracker(requireContext());
                    return (LinearLayout) this.binding.root;
                }
            }
        }
        // Falta una vista requerida del layout
        ThrowHelper.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Index 0 is passed for accept and 1 for cancel. setAllCaps(false) shows the button labels
     * exactly as written in the layout.
     */
    public final void setupButtons() {
        ((Button) this.binding.acceptButton).setOnClickListener(new CancelClickListener(this, 0));
        ((Button) this.binding.acceptButton).setAllCaps(false);
        ((Button) this.binding.cancelButton).setAllCaps(false);
        ((Button) this.binding.cancelButton).setOnClickListener(new CancelClickListener(this, 1));
    }
}
