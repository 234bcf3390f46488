package unnamed;

import android.view.View;

import com.cyvabex.app.Main.ui.perfil.StyleQuestionnaireFragment;

/**
 * Clicks of the style quiz screen: 0 the "go back" button under the thanks text, 1 the top bar.
 * Both leave the quiz, back to the profile menu; answers already swiped were sent with the last
 * card.
 */
public final class StyleQuestionnaireClickListener implements View.OnClickListener {

    private final StyleQuestionnaireFragment fragment;
    private final int kind;

    public StyleQuestionnaireClickListener(StyleQuestionnaireFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
            case 1:
            default:
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
