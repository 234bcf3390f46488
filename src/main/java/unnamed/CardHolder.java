package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.ck.R;

/**
 * One piece of the style questionnaire's card stack (RecyclerAdapter, default type): its picture,
 * the question and the like and dislike buttons.
 */
public final class CardHolder extends RecyclerView.ViewHolder {

    public ProductModel product;
    public final ImageView imageView;
    public final TextView titleView;
    public final View likeButton;
    public final View dislikeButton;

    public CardHolder(View view) {
        super(view);
        this.imageView = (ImageView) view.findViewById(R.id.card_image);
        this.titleView = (TextView) view.findViewById(R.id.card_title);
        this.likeButton = view.findViewById(R.id.btnLike);
        this.dislikeButton = view.findViewById(R.id.btnDislike);
    }
}
