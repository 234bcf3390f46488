/*
 * Shows a title bar and a two-column grid of categories, both fed by the activity-scoped
 * CategoryViewModel. The bar shows the first entry of titles and acts as a back button. The grid
 * reloads whenever items changes. Tapping a category opens the search results with its other text
 * and a path made of the current title plus the formatted category title.
 */
package com.cyvabex.app.Main.ui.comprar;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.ck.R;

import java.util.ArrayList;

import unnamed.Category;
import unnamed.CategoryViewModel;
import unnamed.HeaderListener;
import unnamed.OptionArray;
import unnamed.PathUtils;
import unnamed.SpanSizeProvider;

public class ComprarHeaderFragment extends Fragment implements HeaderListener {
    /**
     * Both argument keys are read in onCreate, but their values are discarded.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public OptionArray adapter;
    public final ArrayList items = new ArrayList<>();

    public CategoryViewModel viewModel;

    public TextView titleView;
    public ConstraintLayout topNavigationBar;

    public RecyclerView recyclerView;

    /**
     * The framework needs a public no-argument constructor to recreate the fragment.
     */
    public ComprarHeaderFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }
    }

    public NavigationActivity navigation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_comprar_header, container, false);

        // Shared with ComprarFragment and SubcategoryComprarFragment through the activity scope,
        // so titles and items set elsewhere appear here.
        viewModel = new ViewModelProvider(getActivity()).get(CategoryViewModel.class);

        navigation = ((NavigationActivity) getActivity());


        topNavigationBar = root.findViewById(R.id.top_navigation_bar);
        titleView = root.findViewById(R.id.top_navigation_bar_title);

        Context cx = getContext();

        viewModel.titles.observe(getViewLifecycleOwner(), header -> {
            titleView.setText(header.get(0));
        });

        // Tapping anywhere on the bar runs the activity's back handling.
        topNavigationBar.setOnClickListener(v -> {
            getActivity().onBackPressed();
        });


        recyclerView = root.findViewById(R.id.list);
        // This linear manager is replaced by the grid manager below, and the later setAdapter call
        // makes the grid the final layout.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(cx);
        recyclerView.setLayoutManager(mLayoutManager);

        adapter = new OptionArray(items, getActivity(), this, 1);
        recyclerView.setAdapter(adapter);

        // Margins come from the mobile grid dimension resources; both Rects set only a top value
        // of 10 pixels.
        var decoration = new com.grzegorzojdana
                .spacingitemdecoration.SpacingItemDecoration(
                new com.grzegorzojdana
                        .spacingitemdecoration.Spacing(
                        getResources().getDimensionPixelSize(R.dimen.grid_margin_mobile_horizontal),
                        getResources().getDimensionPixelSize(R.dimen.grid_margin_mobile_vertical),
                        new Rect(0, 10, 0, 0),
                        new Rect(0, 10, 0, 0)
                ));

        recyclerView.addItemDecoration(decoration);

        int columns = 2;

        var layoutManager = new GridLayoutManager(cx, columns);
        // SpanSizeProvider decides how many of the two columns each position takes.
        layoutManager.setSpanSizeLookup(new SpanSizeProvider(this, 0));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);


        viewModel.items.observe(getViewLifecycleOwner(), products -> {
            adapter.reload(products);
        });

        return root;
    }

    /**
     * Worked example: with the title showing "Mujer" and a category titled "Vestidos", path_title
     * is "Mujer/" plus PathUtils.format("vestidos").
     */
    @Override
    public void onListItemClick(Category category) {
        Bundle bundle = new Bundle();

        try {

            bundle.putString("other_text", category.getOtherText());
            bundle.putString("path_title", titleView.getText() + "/" + PathUtils.format(category.getTitle().toLowerCase()));

        }catch (Exception e){
            // navigates with whatever arguments were set before the failure
        }

        navigation.navController.navigate(R.id.action_comprarHeaderFragment_to_searchResultFragment, bundle, null);
    }
}
