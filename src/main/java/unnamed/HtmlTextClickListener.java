package unnamed;

import android.view.View;

import com.cyvabex.app.Main.ui.perfil.HtmlTextFragment;

/**
 * Clicks of the HTML page screen, told apart by a kind.
 * 0: the close button of the full-screen form (shown inside the privacy and terms activities):
 * the hosting activity closes.
 * 1: the top bar of the in-app form: back to the previous screen.
 */
public final class HtmlTextClickListener implements View.OnClickListener {

    private final HtmlTextFragment fragment;
    private final int kind;

    public HtmlTextClickListener(HtmlTextFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            fragment.requireActivity().finish();
        } else {
            fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
