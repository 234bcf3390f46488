package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.cyvabex.app.Main.ui.perfil.orders.ReviewProductActivity;
import com.cyvabex.ck.R;

/**
 * One of the five rating marks of the review screen (kind = its position 0-4): the rating becomes
 * position + 1, and the marks up to it show as chosen.
 */
public final class FingerprintClickListener implements View.OnClickListener {

    public final ReviewProductActivity activity;
    public final int kind;

    public FingerprintClickListener(ReviewProductActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.state = kind + 1;
        ImageView[] marks = {activity.fingerprintOne, activity.fingerprintTwo, activity.fingerprintThree, activity.fingerprintFour, activity.fingerprintFive};
        for (int i = 0; i < marks.length; i++) {
            Types.applyDrawable(activity, i <= kind ? R.drawable.star_selected : R.drawable.star, null, marks[i]);
        }
    }
}
