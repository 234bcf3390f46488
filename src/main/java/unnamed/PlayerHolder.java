package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The settings list of the video controls that offers the text tracks (row 1 of the main settings
 * list opens it through PlayerControls.show); its "auto" and "none" rows are ClickDispatcher2's
 * kinds 8 and 10. controlView is the controls it belongs to.
 */
public abstract class PlayerHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final PlayerControls controlView;

    protected PlayerHolder(PlayerControls controlView) {
        this.controlView = controlView;
    }
}
