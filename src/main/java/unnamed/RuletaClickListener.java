package unnamed;

import android.view.View;

import com.cyvabex.app.Main.ui.perfil.ruleta.RuletaCuponesFragment;

/**
 * The coupons screen's top bar (0) and its back icon (1): both go back.
 */
public final class RuletaClickListener implements View.OnClickListener {

    public final RuletaCuponesFragment fragment;
    public final int kind;

    public RuletaClickListener(RuletaCuponesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
