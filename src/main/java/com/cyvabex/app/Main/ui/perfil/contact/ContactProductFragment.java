/*
 * Shows a product-picking screen: it sets a fixed title, wires the back icon through
 * BackClickListener, and fills a vertical list with a ProductListAdapter. The adapter's
 * TypedHolder3 is built around this fragment, and no network request is made here.
 */
package com.cyvabex.app.Main.ui.perfil.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.ck.R;

import unnamed.BackClickListener;
import unnamed.ProductListAdapter;
import unnamed.TypedHolder3;

/**
 * Takes no data from the ViewModel or the network; everything on screen comes from the adapter
 * setup in onCreateView.
 */
public class ContactProductFragment extends Fragment {

    public NavigationActivity navigationActivity;
    public ImageView backIcon;
    public RecyclerView productRecycler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_contact_product, container, false);
        // The host is cast to NavigationActivity, so this fragment only works inside that
        // activity.
        navigationActivity = (NavigationActivity) getActivity();
        backIcon = rootview.findViewById(R.id.top_navigation_bar_back_icon);
        TextView topBarTitle = rootview.findViewById(R.id.top_navigation_bar_title);
        topBarTitle.setText("Selecciona Producto");
        backIcon.setOnClickListener(new BackClickListener(8,this));
        productRecycler = rootview.findViewById(R.id.rvContactProduct);
        // A LinearLayoutManager must be set before items can be laid out, giving a single vertical
        // column.
        productRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Unlike the return screens, the adapter's helper is handed this fragment.
        ProductListAdapter productListAdapter = new ProductListAdapter(0,
                new TypedHolder3(14,this));
        productRecycler.setAdapter(productListAdapter);
        return rootview;
    }
}
