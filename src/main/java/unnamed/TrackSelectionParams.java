package unnamed;

import androidx.media3.common.TrackSelectionParameters;

/**
 * The player's track choices (media3's TrackSelectionParameters), as PlayerEngine hands them out
 * and takes them back; TrackSelectionParamsBuilder changes a copy.
 */
public final class TrackSelectionParams {

    public final TrackSelectionParameters parameters;

    public TrackSelectionParams(TrackSelectionParameters parameters) {
        this.parameters = parameters;
    }
}
