/*
 * The filter panel of SearchFilterActivity (the start destination of its filter_host_fragment):
 * it lists the facet groups the activity's view model holds (filterGroups), one row per group with
 * the number of its values already chosen. Tapping a group opens a sheet (the activity's
 * filterPanel) with the group's values; tapping a value switches it on or off in the session's
 * selectedFilters, then the activity redraws its chips and asks the store for the facets again.
 */
package com.cyvabex.app.Main.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.ck.R;

import java.util.List;

import unnamed.ClickDispatcher;
import unnamed.FilterGroup;
import unnamed.FilterValue;
import unnamed.SearchFilterViewModel;

public class FilterFragment extends Fragment {

    public SearchFilterActivity searchActivity;
    public LinearLayout groupList;
    public TextView emptyText;

    public FilterFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_filter, container, false);
        groupList = root.findViewById(R.id.filter_groups);
        emptyText = root.findViewById(R.id.filter_empty);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchActivity = (SearchFilterActivity) requireActivity();
        // The activity sets its view model up after this fragment's view exists, so it is looked
        // up on the activity's own provider rather than read from the activity's field.
        new ViewModelProvider(searchActivity).get(SearchFilterViewModel.class)
                .filterGroups.observe(getViewLifecycleOwner(), this::showGroups);
    }

    /** One row per group: its title and how many of its values are chosen. */
    public void showGroups(List<FilterGroup> groups) {
        groupList.removeAllViews();
        emptyText.setVisibility(groups == null || groups.isEmpty() ? View.VISIBLE : View.GONE);
        if (groups == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        for (FilterGroup group : groups) {
            TextView row = (TextView) inflater.inflate(R.layout.item_filter_group, groupList, false);
            int chosen = 0;
            for (Object value : group.values) {
                if (isSelected((FilterValue) value)) {
                    chosen++;
                }
            }
            row.setText(chosen > 0 ? group.title.trim() + " (" + chosen + ")" : group.title.trim());
            row.setOnClickListener(v -> openGroup(group));
            groupList.addView(row);
        }
    }

    /** The sheet of one group's values; its close icon is ClickDispatcher case 15. */
    public void openGroup(FilterGroup group) {
        BottomSheetDialog panel = new BottomSheetDialog(requireContext());
        View sheet = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_filter_values, null, false);
        ((TextView) sheet.findViewById(R.id.filter_values_title)).setText(group.title.trim());
        sheet.findViewById(R.id.filter_values_close).setOnClickListener(new ClickDispatcher(15, this));
        LinearLayout values = sheet.findViewById(R.id.filter_values);
        for (Object item : group.values) {
            FilterValue value = (FilterValue) item;
            CheckedTextView row = (CheckedTextView) LayoutInflater.from(requireContext()).inflate(R.layout.item_filter_value, values, false);
            row.setText(value.getName());
            row.setChecked(isSelected(value));
            row.setOnClickListener(v -> {
                toggle(value);
                panel.dismiss();
            });
            values.addView(row);
        }
        panel.setContentView(sheet);
        searchActivity.filterPanel = panel;
        panel.show();
    }

    /** Whether a value of the same type and value is among the chosen filters. */
    public static boolean isSelected(FilterValue value) {
        return indexOf(value) >= 0;
    }

    private static int indexOf(FilterValue value) {
        List filters = BaseActivity.analytics.selectedFilters;
        for (int i = 0; i < filters.size(); i++) {
            FilterValue chosen = (FilterValue) filters.get(i);
            if (same(chosen.getType(), value.getType()) && same(chosen.getValue(), value.getValue())) {
                return i;
            }
        }
        return -1;
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Switches a value on or off, then has the activity redraw the chips and reload the facets. */
    public void toggle(FilterValue value) {
        int at = indexOf(value);
        if (at >= 0) {
            BaseActivity.analytics.selectedFilters.remove(at);
        } else {
            BaseActivity.analytics.selectedFilters.add(value);
        }
        searchActivity.refreshFilters();
        searchActivity.loadFilters();
    }
}
