package unnamed;

import androidx.media3.common.TrackSelectionParameters;

/**
 * Changes a copy of the player's track choices for one track type (media3's
 * TrackSelectionParameters.Builder): setTrackType picks the type (1 audio, 3 text, as media3's
 * C.TRACK_TYPE_*), then setOverride(1) turns the type on with automatic choice, setOverride(0)
 * turns it off, and clearOverrides drops any track chosen by hand. build gives the new choices.
 */
public final class TrackSelectionParamsBuilder {

    private final TrackSelectionParameters.Builder builder;
    private int trackType;

    public TrackSelectionParamsBuilder(TrackSelectionParams params) {
        this.builder = params.parameters.buildUpon();
    }

    public TrackSelectionParamsBuilder setTrackType(int trackType) {
        this.trackType = trackType;
        return this;
    }

    public TrackSelectionParamsBuilder setOverride(int enabled) {
        builder.clearOverridesOfType(trackType);
        builder.setTrackTypeDisabled(trackType, enabled == 0);
        return this;
    }

    public TrackSelectionParamsBuilder clearOverrides() {
        builder.clearOverridesOfType(trackType);
        return this;
    }

    public TrackSelectionParams build() {
        return new TrackSelectionParams(builder.build());
    }
}
