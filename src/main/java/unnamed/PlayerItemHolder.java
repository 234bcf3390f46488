package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the video controls' main settings list; its position says which list it opens
 * (ClickDispatcher2's kind 9). controlView is the controls it belongs to.
 */
public final class PlayerItemHolder extends RecyclerView.ViewHolder {

    public final PlayerControls controlView;

    public PlayerItemHolder(View itemView, PlayerControls controlView) {
        super(itemView);
        this.controlView = controlView;
    }
}
