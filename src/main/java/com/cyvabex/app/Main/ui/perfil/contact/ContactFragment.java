/*
 * Entry screen of the contact section. onCreate tracks a screen view labelled by whether the
 * session has a user. onCreateView sets the top bar title and wires the top bar and the two
 * buttons to ContactNavigationListener instances. Each listener gets this fragment and its own
 * index: 0, 1 or 2.
 */
package com.cyvabex.app.Main.ui.perfil.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.ck.R;

import unnamed.UserSession;
import unnamed.EcommerceTracker;
import unnamed.SessionManager;
import unnamed.ContactNavigationListener;

public class ContactFragment extends Fragment {

    public NavigationActivity navigationActivity;

    public EcommerceTracker tracker;
    /**
     * Screen name sent with the view event this fragment tracks.
     */
    public final String screenName = "contact_us";
    public Button firstButton;
    public Button secondButton;
    public ConstraintLayout topBar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracking runs in onCreate, so the view event fires once per fragment instance, not each
        // time the view is rebuilt.
        tracker = new EcommerceTracker(requireContext());

        UserSession userSession = SessionManager.getInstance(getContext()).user;
        // A null user is reported as "not logged"; any user is reported as "logged".
        if (userSession != null) {
            tracker.trackScreenView(screenName,"logged");
        } else {
            tracker.trackScreenView(screenName,"not logged");
        }

        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_contact,container,false);
        // Build the layout file's elements.
        navigationActivity = (NavigationActivity) getActivity();

        topBar = root.findViewById(R.id.top_navigation_bar);
        ((TextView) root.findViewById(R.id.top_navigation_bar_title)).setText("Contáctanos");

        firstButton = root.findViewById(R.id.button_1);
        secondButton = root.findViewById(R.id.button_2);


        // The whole top bar, not just a back icon, gets the listener with index 0.
        topBar.setOnClickListener(new ContactNavigationListener(this,0));
        firstButton.setOnClickListener(new ContactNavigationListener(this,1));
        secondButton.setOnClickListener(new ContactNavigationListener(this,2));

        return root;
    }
}
