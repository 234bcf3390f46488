/*
 * Shows the product-return screen: it sets a fixed title, wires the back icon and the btnEditBag
 * button through dispatcher objects that receive this fragment, and fills a vertical list with a
 * ProductListAdapter. The list's ReturnProductProvider gets no reference to the fragment.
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

import unnamed.ReturnProductProvider;
import unnamed.BackClickListener;
import unnamed.ClickDispatcher;
import unnamed.ProductListAdapter;

/**
 * Holds only view references and the host activity; it keeps no data of its own and sends no
 * requests.
 */
public class ContactReturnProductFragment extends Fragment {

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
        View rootview = inflater.inflate(R.layout.fragment_contact_return_product, container, false);
        // The host is cast to NavigationActivity, so this fragment only works inside that
        // activity.
        navigationActivity = (NavigationActivity) getActivity();
        backIcon = rootview.findViewById(R.id.top_navigation_bar_back_icon);
        TextView topBarTitle = rootview.findViewById(R.id.top_navigation_bar_title);
        topBarTitle.setText("Devolución de Producto");
        backIcon.setOnClickListener(new BackClickListener(9,this));
        productRecycler = rootview.findViewById(R.id.rvContactProduct);
        productRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The provider is built from an integer code alone, so list contents do not depend on this
        // fragment's state.
        ProductListAdapter productListAdapter = new ProductListAdapter(0, new ReturnProductProvider(12));
        productRecycler.setAdapter(productListAdapter);
        // Only this return screen wires btnEditBag; the click is handled by ClickDispatcher
        // together with this fragment.
        rootview.findViewById(R.id.btnEditBag).setOnClickListener(new ClickDispatcher(12,this));
        return rootview;
    }
}
