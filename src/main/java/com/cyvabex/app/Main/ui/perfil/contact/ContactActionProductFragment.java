/*
 * Shows the product-actions screen. It inflates its layout, sets a fixed title in the top bar, and
 * sends the back icon to the host NavigationActivity's back handling. Clicks on the return button
 * go to a ClickDispatcher built with code 5 and this fragment. The fragment reads no arguments and
 * keeps no other state.
 */
package com.cyvabex.app.Main.ui.perfil.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.ck.R;

import unnamed.ClickDispatcher;

public class ContactActionProductFragment extends Fragment {

    /**
     * Set in onCreateView by casting the host activity, so this fragment assumes a
     * NavigationActivity host; any other host throws ClassCastException at that cast.
     */
    public NavigationActivity navigationActivity;
    public ImageView back_icon;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_contact_action_product,container,false);

        navigationActivity = (NavigationActivity) getActivity();


        back_icon = root.findViewById(R.id.top_navigation_bar_back_icon);
        ((TextView) root.findViewById(R.id.top_navigation_bar_title)).setText("Acciones Producto");
        back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigationActivity.onBackPressed();
            }
        });

        // The dispatcher receives this fragment, so whatever action code 5 selects runs against
        // it.
        root.findViewById(R.id.btnSendReturn).setOnClickListener(new ClickDispatcher(5, this));


        return root;
    }
}
