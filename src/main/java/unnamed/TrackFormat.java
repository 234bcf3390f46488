package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The settings list of the video controls that offers the audio tracks (row 0 of the main
 * settings list opens it through PlayerControls.show). controlView is the controls it belongs to.
 */
public abstract class TrackFormat extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final PlayerControls controlView;

    protected TrackFormat(PlayerControls controlView) {
        this.controlView = controlView;
    }
}
