/*
 * Shows a product-return list: it sets a fixed title, wires the back icon, and fills a vertical
 * list from a ProductListAdapter backed by ReturnProductListProvider. It has no action button and
 * sends no requests.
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
import unnamed.ProductListAdapter;

/**
 * Unlike the other contact screens, it keeps no NavigationActivity field, so nothing outside
 * onCreateView can reach the host through it.
 */
public class ContactReturnProductListFragment extends Fragment {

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
        View rootview = inflater.inflate(R.layout.fragment_contact_return_product_list, container, false);
        // The cast result is only used as a local here, and the cast fails if the host is not a
        // NavigationActivity.
        NavigationActivity navigationActivity = (NavigationActivity) getActivity();
        backIcon = rootview.findViewById(R.id.top_navigation_bar_back_icon);
        TextView topBarTitle = rootview.findViewById(R.id.top_navigation_bar_title);
        topBarTitle.setText("Devolución de Producto");
        backIcon.setOnClickListener(new BackClickListener(10,this));
        productRecycler = rootview.findViewById(R.id.rvContactProduct);
        // A LinearLayoutManager is needed before the RecyclerView can lay out items in a vertical
        // column.
        productRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The provider gets only an integer code, so the list does not depend on this fragment's
        // state.
        ProductListAdapter productListAdapter = new ProductListAdapter(0, new ReturnProductProvider(12));
        productRecycler.setAdapter(productListAdapter);
        return rootview;
    }
}
