package unnamed;

import androidx.media3.common.Player;

/**
 * The player the video controls drive (media3's Player): which commands it takes now
 * (isCommandAvailable, e.g. 29, Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS) and its track
 * choices.
 */
public final class PlayerEngine {

    public final Player player;

    public PlayerEngine(Player player) {
        this.player = player;
    }

    public boolean isCommandAvailable(int command) {
        return player.isCommandAvailable(command);
    }

    public TrackSelectionParams getTrackSelectionParameters() {
        return new TrackSelectionParams(player.getTrackSelectionParameters());
    }

    public void setTrackSelectionParameters(TrackSelectionParams params) {
        player.setTrackSelectionParameters(params.parameters);
    }
}
