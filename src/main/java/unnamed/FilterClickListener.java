package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.ui.perfil.ruleta.RuletaCuponesFragment;
import com.cyvabex.app.Main.ui.search.SearchResultFragment;
import com.cyvabex.app.Main.ui.search.SortByDialogFragment;

import java.util.List;

/**
 * The filter buttons of two screens, told apart by the screen it is made for and a kind.
 * RuletaCuponesFragment: 0 "todos" shows every coupon, 1 "vigentes" the active ones, 2
 * "vencidos" the expired ones (filterCoupons takes 2, 1 and 0 for these). SearchResultFragment:
 * 0 "Mujer", 1 "Hombre", 2 "Kids" switch the gender filter on or off (a chosen filter of type
 * GENDER_TYPE, searched again from the first page), 3 goes back, 4 opens the sort dialog with the
 * current sort, 5 switches the list between the grid (layout style 2) and one product a row (4).
 */
public final class FilterClickListener implements View.OnClickListener {

    public final Fragment host;
    public final int kind;

    public FilterClickListener(Fragment host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (host instanceof RuletaCuponesFragment) {
            ((RuletaCuponesFragment) host).filterCoupons(2 - kind);
        } else if (host instanceof SearchResultFragment) {
            onResultsClick((SearchResultFragment) host);
        }
    }

    /** The specification the gender buttons filter on (fq=specificationFilter_genero:Mujer). */
    public static final String GENDER_TYPE = "specificationFilter_genero";
    private static final String[] GENDERS = {"Mujer", "Hombre", "Kids"};

    private void onResultsClick(SearchResultFragment fragment) {
        switch (kind) {
            case 0:
            case 1:
            case 2: {
                String gender = GENDERS[kind];
                List filters = BaseActivity.analytics.selectedFilters;
                boolean removed = false;
                for (int i = filters.size() - 1; i >= 0; i--) {
                    FilterValue filter = (FilterValue) filters.get(i);
                    if (GENDER_TYPE.equals(filter.getType())) {
                        removed |= gender.equals(filter.getValue());
                        filters.remove(i);
                    }
                }
                if (!removed) {
                    filters.add(new FilterValue(gender, GENDER_TYPE, gender));
                }
                fragment.offset = 0;
                fragment.limit = fragment.pageSize;
                fragment.selectedFilters.clear();
                fragment.selectedFilters.addAll(filters);
                fragment.filterAdapter.notifyDataSetChanged();
                fragment.fetchProducts();
                return;
            }
            case 3:
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 4: {
                SortByDialogFragment dialog = new SortByDialogFragment();
                Bundle args = new Bundle();
                args.putString("sort", fragment.sortOrder);
                dialog.setArguments(args);
                // The results screen listens for "sort_result" on this same manager.
                dialog.show(fragment.getParentFragmentManager(), "sort");
                return;
            }
            default:
                ProductAdapter adapter = fragment.resultAdapter;
                adapter.layoutStyle = adapter.layoutStyle == 4 ? 2 : 4;
                fragment.columnsIcon.setSelected(adapter.layoutStyle == 4);
                adapter.notifyDataSetChanged();
                if (fragment.gridLayoutManager != null) {
                    fragment.gridLayoutManager.getSpanSizeLookup().invalidateSpanIndexCache();
                }
        }
    }
}
