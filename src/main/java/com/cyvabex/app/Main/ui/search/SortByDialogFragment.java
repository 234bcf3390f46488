/*
 * Shows a full-height dialog of fixed sort options for search results, with the option whose value
 * equals the "sort" argument marked as selected. onCreate reads that argument and applies the
 * dialog style. onCreateView checks that the required views exist, builds the option list and
 * hands it to a FragmentHolder adapter with this fragment as its SortOptionListener. onStart then
 * stretches the window, aligns it to the end edge and adds a top padding.
 */
package com.cyvabex.app.Main.ui.search;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cyvabex.ck.R;

import java.util.ArrayList;

import unnamed.ErrorUtils;
import unnamed.FragmentHolder;
import unnamed.SortClickListener;
import unnamed.SortOption;
import unnamed.SortOptionListener;
import unnamed.ViewBindingHolder;

public class SortByDialogFragment extends DialogFragment implements SortOptionListener {
    public ViewBindingHolder binding;
    /**
     * Sort value passed in the arguments; it defaults to an empty string when no "sort" argument
     * is given.
     */
    public String currentSort = "";
    /**
     * Rebuilt at the start of each onCreateView, so recreating the view doesn't append the options
     * a second time.
     */
    public final ArrayList sortOptions = new ArrayList<>();
    public FragmentHolder sortAdapter;

    /**
     * The empty public constructor is required for the framework to recreate the fragment; state
     * comes only from the arguments.
     */
    public SortByDialogFragment() {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set the style to SlideDialogTheme
        setStyle(STYLE_NORMAL, R.style.SlideDialogTheme);

        if ( getArguments() != null ) {
            currentSort = getArguments().getString("sort", "");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sort, container, false);
        // Tracks which required view is missing for the error message
        int missingId = R.id.btn_show_results;
        Button showResultsButton = ViewBindings.findChildViewById(view, R.id.btn_show_results);
        if (showResultsButton != null) {
            missingId = R.id.iv_close_sort;
            ImageView closeButton = ViewBindings.findChildViewById(view, R.id.iv_close_sort);
            if (closeButton != null) {
                missingId = R.id.rv_sort;
                RecyclerView sortList = ViewBindings.findChildViewById(view, R.id.rv_sort);
                if (sortList != null) {
                    ViewBindingHolder holder = new ViewBindingHolder();
                    // The cast requires the root of fragment_sort to be a LinearLayout.
                    holder.root = (LinearLayout) view;
                    holder.firstView = closeButton;
                    holder.secondView = sortList;
                    binding = holder;

                    // The results button and the close icon use the same SortClickListener class,
                    // told apart by the number passed in.
                    showResultsButton.setOnClickListener(new SortClickListener(this, 0));
                    ((ImageView) binding.firstView).setOnClickListener(new SortClickListener(this, 1));

                    sortOptions.clear();

                    // Eight options in a fixed display order; the title is shown and the value is
                    // an ordering key of the same kind as the O= parameter in SearchFragment's
                    // default product query.
                    SortOption sortRelevance = new SortOption();
                    sortRelevance.setSelected(false);
                    sortRelevance.setTitle("Relevancia");
                    sortRelevance.setValue("OrderByScoreDESC");
                    sortOptions.add(sortRelevance);

                    SortOption sortOrderSales = new SortOption();
                    sortOrderSales.setSelected(false);
                    sortOrderSales.setTitle("Ventas");
                    sortOrderSales.setValue("OrderByTopSaleDESC");
                    sortOptions.add(sortOrderSales);

                    SortOption sortOrderRecent = new SortOption();
                    sortOrderRecent.setSelected(false);
                    sortOrderRecent.setTitle("Más reciente");
                    sortOrderRecent.setValue("OrderByReleaseDateDESC");
                    sortOptions.add(sortOrderRecent);

                    SortOption sortPriceDiscount = new SortOption();
                    sortPriceDiscount.setSelected(false);
                    sortPriceDiscount.setTitle("Descuentos");
                    sortPriceDiscount.setValue("OrderByBestDiscountDESC");
                    sortOptions.add(sortPriceDiscount);

                    SortOption sortOrderHigherPrice = new SortOption();
                    sortOrderHigherPrice.setSelected(false);
                    sortOrderHigherPrice.setTitle("Precio más alto");
                    sortOrderHigherPrice.setValue("OrderByPriceDESC");
                    sortOptions.add(sortOrderHigherPrice);

                    SortOption sortOrderLowerPrice = new SortOption();
                    sortOrderLowerPrice.setSelected(false);
                    sortOrderLowerPrice.setTitle("Precio más bajo");
                    sortOrderLowerPrice.setValue("OrderByPriceASC");
                    sortOptions.add(sortOrderLowerPrice);

                    SortOption sortAscName = new SortOption();
                    sortAscName.setSelected(false);
                    sortAscName.setTitle("Nombre ascendente");
                    sortAscName.setValue("OrderByNameASC");
                    sortOptions.add(sortAscName);

                    SortOption sortDescName = new SortOption();
                    sortDescName.setSelected(false);
                    sortDescName.setTitle("Nombre descendente");
                    sortDescName.setValue("OrderByNameDESC");
                    sortOptions.add(sortDescName);

                    // All option values are distinct, so at most one option is selected: a
                    // currentSort of "OrderByPriceASC" marks "Precio más bajo", and a value
                    // matching none leaves all unselected.
                    for (SortOption item : (ArrayList<SortOption>) sortOptions ) {
                        if (item.getValue() != null && item.getValue().equals(currentSort) ) {
                            item.setSelected(true);
                        }
                    }

                    sortAdapter = new FragmentHolder(sortOptions, this, 8);
                    ((RecyclerView) binding.secondView).setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
                    ((RecyclerView) binding.secondView).setAdapter(sortAdapter);

                    return (LinearLayout) binding.root;
                }
            }
        }
        // Reached only when one of the three required views is missing; the message carries that
        // view's resource name.
        ErrorUtils.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Returns early when no dialog or window exists, leaving the default size and position.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }

        Window window = getDialog().getWindow();
        if (window != null) {
            // Set the dialog to match parent width and height
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // Align the dialog to the end edge
            window.setGravity(8388613);

            // Make the background transparent
            window.setBackgroundDrawable(new ColorDrawable(0));

            // 60 dp is converted to pixels with the display density, so at density 2.0 the top
            // padding is 120 px, leaving a gap above the dialog content.
            int topPaddingDp = 60;
            int paddingPx = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    topPaddingDp,
                    getResources().getDisplayMetrics()
            );
            window.getDecorView().setPadding(0, paddingPx, 0, 0);
        }
    }
}
