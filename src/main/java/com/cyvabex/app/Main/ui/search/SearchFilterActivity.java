/*
 * Screen that fetches search facets for a query and turns them into titled filter groups, while
 * showing the user's selected filters as a horizontal chip row. onCreate reads the query, wires
 * the views and calls loadFilters, which enqueues a facets request whose reply arrives in success
 * under the name "getFilters". success builds the FilterGroup list in a fixed order, moves the
 * "Tipo" group right after "Género", and hands the list to the view model. The selected filters
 * live in the shared analytics.selectedFilters list; removing one mirrors it into filterItems,
 * updates visibility and requests facets again.
 */
package com.cyvabex.app.Main.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.ck.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallUtil;
import unnamed.ApiCallback;
import unnamed.AppConfig;
import unnamed.EcommerceTracker;
import unnamed.FacetData;
import unnamed.FacetsRequest;
import unnamed.FilterGroup;
import unnamed.FilterRemovalListener;
import unnamed.FilterScreenListener;
import unnamed.FilterValue;
import unnamed.FragmentHolder;
import unnamed.SearchFilterViewModel;
import unnamed.VtexStoreService;

import retrofit2.Response;

/**
 * Acts as its own web-service callback, filter screen listener and filter-removed listener, so
 * replies and chip removals all come back to this instance.
 */
public class SearchFilterActivity extends BaseActivity implements ApiCallback, FilterScreenListener, FilterRemovalListener {

    public static final int DEFAULT_VALUE = 0;

    public ImageButton closeButton;
    public Button editBagButton;
    public SearchFilterViewModel viewModel;
    public EcommerceTracker dialogHelper3;
    public RecyclerView filterList;
    public FragmentHolder filterAdapter;
    /**
     * Starts empty but is replaced by the "search" extra whenever the intent has extras;
     * getStringExtra returns null if that key is missing, so the value can become null.
     */
    public String searchQuery = "";
    /**
     * Passed to the adapter at creation and final, so every update clears and refills this same
     * list and then notifies the adapter.
     */
    public final ArrayList filterItems = new ArrayList<>();
    public TextView clearFiltersButton;
    public NavController navController;
    public LinearLayout filterLayout;
    /**
     * The sheet FilterFragment opens with one group's values; its close button dismisses it.
     */
    public BottomSheetDialog filterPanel;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search_filter;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this activity, so it is shared with anything else that asks
        // the same provider for it.
        viewModel = new ViewModelProvider(this).get(SearchFilterViewModel.class);
        closeButton = (ImageButton) findViewById(R.id.button_close);
        editBagButton = (Button) findViewById(R.id.btnEditBag);
        clearFiltersButton = (TextView) findViewById(R.id.button_clear_filters);
        filterLayout = (LinearLayout) findViewById(R.id.filter_layout);
        final Intent intent = getIntent();
        dialogHelper3 = new EcommerceTracker(this);

        if (intent.getExtras() != null) {
            searchQuery = (intent.getStringExtra("search"));
        }

        viewModel.selectedFilters.setValue(analytics.selectedFilters);
        viewModel.selectedFilters.observe(this, filters -> {
        });
        // Empties the selected filters; refreshResults asks for the facets again.
        // Rebuilds the chip row and the visibility of the clear button and filter layout from
        // analytics.selectedFilters.
        clearFiltersButton.setOnClickListener(v -> {
            analytics.selectedFilters.clear();
            refreshResults();
        });

        // Needs the layout set by BaseActivity to contain the filter_host_fragment container, or
        // this lookup throws.
        navController = Navigation.findNavController(this, R.id.filter_host_fragment);

        filterList = findViewById(R.id.filter_list);


        // Chips scroll sideways; the cast holds because the manager was set to a
        // LinearLayoutManager on the line before.
        filterList.setLayoutManager(new LinearLayoutManager(this));
        ((LinearLayoutManager) filterList.getLayoutManager()).setOrientation(LinearLayoutManager.HORIZONTAL);
        filterAdapter = new FragmentHolder(filterItems, this,
                5);
        filterList.setAdapter(filterAdapter);

        // The edit-bag button and the close button both just finish the activity.
        editBagButton.setOnClickListener(v -> {
            finish();

        });
        closeButton.setOnClickListener(v -> {
            finish();
        });

        // Runs last, after searchQuery and the views are set, because the reply fills groups for
        // this query.
        loadFilters();

    }


    @Override
    public void initViews() {

    }

    @Override
    public void success(String microService, String requestName, Object response) {
        Response wsResponse = (Response) response;
        int genderIndex = -1;
        int productTypeIndex = -1;

        switch (requestName) {
            case "getFilters":
                FacetData facet = (FacetData) wsResponse.body();
                // Groups are added in a fixed order: categories, gender, departments, the
                // attribute groups, then price. Any facet list that is null or empty adds no
                // group.
                ArrayList<FilterGroup> groups = new ArrayList<>();

                if (facet.getBrands() != null) {
                    if (!facet.getBrands().isEmpty()) {
                        // brands are not offered as a filter
                    }
                }

                // The gender group is added only when categories are present. When it is, it
                // always comes right after "Categorías", at index 1.
                if (facet.getCategories() != null && !facet.getCategories().isEmpty()) {
                    String categoriaEtiqueta = "Categorías";
                    FilterGroup categoryGroup = new FilterGroup(facet.getCategories(), categoriaEtiqueta);
                    groups.add(categoryGroup);

                    if (facet.getAttributes() != null
                            && facet.getAttributes().getGenders() != null
                            && !facet.getAttributes().getGenders().isEmpty()) {
                        String generoEtiqueta = "Género";
                        FilterGroup genderGroup = new FilterGroup(facet.getAttributes().getGenders(), generoEtiqueta);
                        groups.add(genderGroup);
                    }
                }

                if (facet.getDepartments() != null)
                    if (!facet.getDepartments().isEmpty())
                        groups.add(new FilterGroup(facet.getDepartments(), "Departamentos"));
                if (facet.getAttributes() != null) {
                    if (facet.getAttributes().getCapsules() != null)
                        if (!facet.getAttributes().getCapsules().isEmpty())
                            groups.add(new FilterGroup(facet.getAttributes().getCapsules(), "Cápsula"));

                    if (facet.getAttributes().getFits() != null)
                        if (!facet.getAttributes().getFits().isEmpty())
                            groups.add(new FilterGroup(facet.getAttributes().getFits(), "Fit"));

                    if (facet.getAttributes().getColors() != null)
                        if (!facet.getAttributes().getColors().isEmpty()) {
                            // Keeps the first color for each name and slug pair. For example,
                            // [Rojo/rojo, Azul/azul, Rojo/rojo] becomes [Rojo/rojo, Azul/azul],
                            // while Rojo/rojo and Rojo/rojo-2 both stay.
                            ArrayList<FilterValue> filteredColors = new ArrayList<>();

                            // drop colors already present with the same name and slug
                            for (FilterValue color : (List<FilterValue>) facet.getAttributes().getColors()) {
                                boolean isDuplicate = false;
                                for (FilterValue existingColor : filteredColors) {
                                    if (existingColor.getName().equals(color.getName())
                                            && existingColor.getName().equals(color.getName())
                                            && existingColor.getName().equals(color.getName())
                                            && existingColor.getSlug().equals(color.getSlug())) {
                                        isDuplicate = true;
                                        break;
                                    }
                                }
                                if (!isDuplicate) {
                                    filteredColors.add(color);
                                }
                            }
                            groups.add(new FilterGroup(filteredColors, "Color"));
                        }

                    if (facet.getAttributes().getSizes() != null)
                        if (!facet.getAttributes().getSizes().isEmpty())
                            groups.add(new FilterGroup(facet.getAttributes().getSizes(), "Talla"));

                    if (facet.getAttributes().getClothingSizes() != null)
                        if (!facet.getAttributes().getClothingSizes().isEmpty())
                            groups.add(new FilterGroup(facet.getAttributes().getClothingSizes(), "Talla Ropa"));

                    if (facet.getAttributes().getFitTypes() != null)
                        if (!facet.getAttributes().getFitTypes().isEmpty())
                            groups.add(new FilterGroup(facet.getAttributes().getFitTypes(), "Fit"));

                    if (facet.getAttributes().getTypes() != null)
                        if (!facet.getAttributes().getTypes().isEmpty())
                            groups.add(new FilterGroup(facet.getAttributes().getTypes(), "Tipo"));

                    if (facet.getAttributes().getCollections() != null)
                        if (!facet.getAttributes().getCollections().isEmpty())
                            groups.add(new FilterGroup(facet.getAttributes().getCollections(), "Colección"));

                    if (facet.getAttributes().getAdaptive() != null)
                        if (!facet.getAttributes().getAdaptive().isEmpty())
                            groups.add(new FilterGroup(facet.getAttributes().getAdaptive(), "Adaptive"));
                }

                if (facet.getPriceRanges() != null)
                    if (!facet.getPriceRanges().isEmpty()) {
                        for (FilterValue p : (List<FilterValue>) facet.getPriceRanges()) {
                            p.getPrice();
                        }
                        groups.add(new FilterGroup(facet.getPriceRanges(), "Precio "));
                    }

                // Buscar las posiciones de "Género" y "Tipo de producto"
                for (int i = 0; i < groups.size(); i++) {
                    String currentTitle = (String) groups.get(i).title;
                    if (currentTitle != null) {
                        if (currentTitle.equalsIgnoreCase("Género") || currentTitle.equalsIgnoreCase("Genero")) {
                            genderIndex = i;
                        } else if (currentTitle.equalsIgnoreCase("Tipo de producto") || currentTitle.equalsIgnoreCase("Tipo")) {
                            if (productTypeIndex == -1) { // Tomar solo la primera "Tipo de producto"
                                productTypeIndex = i;
                            }
                        }
                    }
                }

                // Mover "Tipo de producto" justo después de "Género" si ambos existen y aún no está ahí
                if (genderIndex != -1 && productTypeIndex != -1 && productTypeIndex != genderIndex + 1) {
                    FilterGroup productTypeGroup = groups.remove(productTypeIndex);
                    // If Tipo came before Género, removing it shifts Género down one place. In
                    // that case genderIndex itself is the slot just after Género: with Tipo at 0
                    // and Género at 2, Género moves to 1 and Tipo goes to 2.
                    int insertPosition = (productTypeIndex < genderIndex) ? genderIndex : genderIndex + 1;
                    // After the removal, the insert position is never past the end of the list.
                    // This check only caps it at the list size.
                    if (insertPosition > groups.size()) {
                        insertPosition = groups.size();
                    }
                    groups.add(insertPosition, productTypeGroup);
                }

                // The finished list goes to the view model's filterGroups for whatever observes
                // it; this activity does not draw the groups itself.
                viewModel.filterGroups.setValue(groups);

                break;
        }
    }

    @Override
    public void failure(String microService, String requestName, String errorMessage) {
        dialogHelper3.trackError(errorMessage,"Buscar Filtros");
    }

    @Override
    public void error(String microService, String requestName, Object response, String errorMessage) {
        // Shows the server's error message in a dialog titled "Buscar Filtros".
        dialogHelper3.trackError(errorMessage,"Buscar Filtros");
    }

    @Override
    public void onFilterRemoved(int pos) {
        // pos is the index in the shared analytics.selectedFilters list. Removing it changes that
        // list for every other reader too.
        analytics.selectedFilters.remove(pos);

        // Mirrors the shared list into the adapter's list so the removed chip disappears.
        filterItems.clear();
        filterItems.addAll(analytics.selectedFilters);
        filterAdapter.notifyDataSetChanged();
        // When no filters remain, the clear button and filter layout are hidden; otherwise both
        // are shown.
        if (analytics.selectedFilters != null && analytics.selectedFilters.isEmpty()) {
            clearFiltersButton.setVisibility(View.GONE);
            filterLayout.setVisibility(View.GONE);
        } else {
            clearFiltersButton.setVisibility(View.VISIBLE);
            filterLayout.setVisibility(View.VISIBLE);
        }

        // Asks for facets again after each removal, so success rebuilds and republishes the
        // groups.
        loadFilters();
    }

    public void loadFilters() {
        // The request body is built only from searchQuery. The reply is routed back to this
        // activity's success or error under service "mainAPI" and request "getFilters".
        FacetsRequest rb = new FacetsRequest(searchQuery);
        ApiCallUtil.enqueue(((VtexStoreService) AppConfig.getInstance().service).getCategoryFacets("v1.1", analytics.token, "vtex", rb), "mainAPI", "getFilters", this);
    }

    /**
     * Called once the selected filters were cleared: the chips follow the now empty list and the
     * facets are asked again for the unfiltered query.
     */
    @Override
    public void refreshResults() {
        refreshFilters();
        loadFilters();
    }

    @Override
    public void refreshFilters() {
        // Same steps as the removal path, without removing anything. When the selected list is
        // empty, the early return leaves the controls hidden.
        filterItems.clear();
        filterItems.addAll(analytics.selectedFilters);
        filterAdapter.notifyDataSetChanged();
        if (analytics.selectedFilters != null && analytics.selectedFilters.isEmpty()) {
            clearFiltersButton.setVisibility(View.GONE);
            filterLayout.setVisibility(View.GONE);
            return;
        }
        clearFiltersButton.setVisibility(View.VISIBLE);
        filterLayout.setVisibility(View.VISIBLE);
    }


}
