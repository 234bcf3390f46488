package unnamed;

import android.content.Intent;
import android.view.View;

import com.cyvabex.app.Videos.ShoppableVideoActivity;
import com.cyvabex.app.Videos.VideoDataHolder;

/**
 * A tap on a row of a list, kept with the row's position. kind 1: a colour swatch of a
 * ColorAdapter, handed to its onItemClick. kind 2: a video of a ProductSliderAdapter
 * ("InfluencerProductVideos"): the slider's entries go to VideoDataHolder and the shoppable
 * videos open on the tapped one.
 */
public final class ColorItemClickListener implements View.OnClickListener {

    public final int position;
    public final int kind;
    public final Object owner;

    public ColorItemClickListener(int position, int kind, Object owner) {
        this.position = position;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            ((ColorAdapter) owner).onItemClick(position);
            return;
        }
        if (kind == 2) {
            VideoDataHolder.getInstance().setBannerItems(((ProductSliderAdapter) owner).items);
            Intent intent = new Intent(view.getContext(), ShoppableVideoActivity.class);
            intent.putExtra("start_position", position);
            view.getContext().startActivity(intent);
            return;
        }
        throw new IllegalStateException("No click action of kind " + kind);
    }
}
