package unnamed;

import android.view.View;

/**
 * The views of the sort dialog's layout (fragment_sort): the root, the close button and the list
 * of options. SortByDialogFragment fills it once it found every required view.
 */
public final class ViewBindingHolder {
    public View root;
    public View firstView;
    public View secondView;
}
