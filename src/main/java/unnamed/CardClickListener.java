package unnamed;

import android.view.View;

import com.cyvabex.app.Main.ui.perfil.StyleQuestionnaireFragment;

/**
 * The like (kind 0) and dislike (kind 1) buttons of a style questionnaire card: the answer is
 * stored on the piece and the card is swiped away to that side, which records it as a swipe by
 * hand would (StyleQuestionnaireFragment.onCardSwiped).
 */
public final class CardClickListener implements View.OnClickListener {

    public final RecyclerAdapter adapter;
    public final CardHolder holder;
    public final int kind;

    public CardClickListener(RecyclerAdapter adapter, CardHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        holder.product.setIsLike(kind == 0);
        ((StyleQuestionnaireFragment) adapter.extra).animateCardSwipe(holder.product);
    }
}
