package unnamed;

import android.os.Bundle;
import android.view.View;

import com.cyvabex.app.Main.ui.comprar.SubcategoryComprarFragment;
import com.cyvabex.ck.R;

/**
 * The clicks of SubcategoryComprarFragment's header: 0 the back image and 1 the category label go
 * back to the previous level; 2 the "COMPRAR <master>" button opens the search results of the
 * whole master category.
 */
public final class CategoryClickListener implements View.OnClickListener {

    public final SubcategoryComprarFragment fragment;
    public final int kind;

    public CategoryClickListener(SubcategoryComprarFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SubcategoryComprarFragment fragment = this.fragment;
        switch (kind) {
            case 0:
            case 1:
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                Category master = fragment.masterCategory;
                Bundle bundle = new Bundle();
                bundle.putString("other_text", master.getOtherText());
                bundle.putString("path_title", PathUtils.format(master.getTitle().toLowerCase()));
                fragment.navigation.navController.navigate(R.id.action_subcategoryComprarFragment_to_searchResultFragment, bundle, null);
        }
    }
}
