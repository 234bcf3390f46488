package unnamed;

import android.os.Bundle;
import android.view.View;

import com.cyvabex.app.Main.ui.search.SortByDialogFragment;

import java.util.ArrayList;

/**
 * The sort dialog's buttons: 0 "show results" hands the chosen sort to the results screen (the
 * fragment result "sort_result": "sort" the key, "title" its label) and closes; 1 the close icon
 * just closes.
 */
public final class SortClickListener implements View.OnClickListener {

    public final SortByDialogFragment dialog;
    public final int kind;

    public SortClickListener(SortByDialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            Bundle result = new Bundle();
            result.putString("sort", dialog.currentSort);
            for (SortOption option : (ArrayList<SortOption>) dialog.sortOptions) {
                if (option.isSelected()) {
                    result.putString("title", option.getTitle());
                }
            }
            dialog.getParentFragmentManager().setFragmentResult("sort_result", result);
        }
        dialog.dismiss();
    }
}
