package unnamed;

import java.util.List;

/**
 * The cues shown together from one sample, with its start time and duration in microseconds.
 */
public final class CueGroup {
    public final List cues;
    public final long startTimeUs;
    public final long durationUs;

    public CueGroup(List cues, long startTimeUs, long durationUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }
}
