/*
 * Shows one store's details, taken from the "store" argument. onCreate deserializes the StoreData.
 * onCreateView hides the host activity's bottom navigation, fills the name, type, address, city,
 * phone, schedule and WhatsApp fields, and hides each optional row whose value is null. The phone
 * and WhatsApp texts get StoreActionClickListener with index 1 and 0, and the back icon gets a
 * ClickDispatcher2. The embedded map fragment is asked for its map asynchronously, with the result
 * going to the shared mapCallback.
 */
package com.cyvabex.app.Main.ui.perfil.store;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.ck.R;

import unnamed.ClickDispatcher2;
import unnamed.MapCallback;
import unnamed.StoreActionClickListener;
import unnamed.StoreData;

public class StoresDetailFragment extends Fragment {

    public StoreData store;
    public NavigationActivity activity;
    public ImageView whatsAppIcon, phoneIcon, scheduleIcon, backIcon;
    public View navHost;
    public TextView titleView,addressText, nameText, typeText, scheduleText, phoneText, whatsAppText, cityText;
    /**
     * A single MapCallback is created with the fragment and passed to getMapAsync each time the
     * view is built.
     */
    public final MapCallback mapCallback = new MapCallback(this, 1);


    public StoresDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // store stays null when no arguments were supplied, yet onCreateView reads it without
            // a check, so the fragment has to be created with a "store" argument.
            store = (StoreData) getArguments().getSerializable("store");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_stores_detail, container, false);

        activity = (NavigationActivity) getActivity();
        navHost = root.findViewById(R.id.nav_host_fragment);


        //ocultar el menú de navegación
        if (activity != null) {
            // The bottom navigation lives in the activity rather than in this layout, so it is
            // looked up there and hidden; StoresFragment makes it visible again in onResume.
            BottomNavigationView navView = activity.findViewById(R.id.nav_view);
            if (navView != null) {
                navView.setVisibility(View.GONE);
            }
        }

        backIcon = root.findViewById(R.id.top_navigation_bar_back_icon);
        titleView = root.findViewById(R.id.top_navigation_bar_title);
        addressText = root.findViewById(R.id.txtAddress);
        nameText = root.findViewById(R.id.txtName);
        cityText = root.findViewById(R.id.txtCity);
        typeText = root.findViewById(R.id.txtType);
        scheduleText = root.findViewById(R.id.txtSchelur);
        phoneText = root.findViewById(R.id.txtPhone);
        whatsAppText = root.findViewById(R.id.txtWhatsApp);
        whatsAppIcon = root.findViewById(R.id.imageView11);
        phoneIcon = root.findViewById(R.id.imageView10);
        scheduleIcon = root.findViewById(R.id.imageView9);

        titleView.setText(R.string.Detalle_Tienda);

        // Each text is set only when its getter returns non-null; otherwise the layout's own text
        // remains.
        if (store.getName() != null) {
            nameText.setText(store.getName().toUpperCase());
        }

        if (store.getType() != null) {
            typeText.setText(store.getType());
        }

        if (store.getStreet() != null) {
            // The address is written only when the street exists, and is built as the street, a
            // space, the number, then "C.P." followed by the postal code.
            addressText.setText(store.getStreet() + " " + store.getNumber() + " C.P." + store.getPostalCode());
        }
        if (store.getCity() != null) {
            cityText.setText(store.getCity());
        }
        // Phone and schedule hide both the text and the icon when missing. WhatsApp also forces
        // both visible when present, and only in that case gets its click listener.
        if (store.getPhone() != null) {
            phoneText.setText(store.getPhone());
        } else {
            phoneText.setVisibility(View.GONE);
            phoneIcon.setVisibility(View.GONE);
        }

        if (store.getSchedule() != null) {

            scheduleText.setText(store.getSchedule());

        } else {
            scheduleText.setVisibility(View.GONE);
            scheduleIcon.setVisibility(View.GONE);
        }
        if (store.getWhatsApp() != null) {
            whatsAppText.setVisibility(View.VISIBLE);
            whatsAppIcon.setVisibility(View.VISIBLE);
            root.findViewById(R.id.txtWhatsApp).setOnClickListener(new StoreActionClickListener(this, 0));
        } else {
            whatsAppText.setVisibility(View.GONE);
            whatsAppIcon.setVisibility(View.GONE);
        }

        // The underline is added to the existing paint flags, and the phone text gets its listener
        // even when the row was hidden above.
        phoneText.setPaintFlags(phoneText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        phoneText.setOnClickListener(new StoreActionClickListener(this, 1));

        backIcon.setOnClickListener(new ClickDispatcher2(22, this));

        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);

        // findFragmentById returns null when no child map fragment is found, and in that case no
        // map is requested.
        if (mapFragment != null) {
            mapFragment.getMapAsync(mapCallback);
        }

        return root;
    }
}
