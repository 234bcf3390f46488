package unnamed;

import java.util.List;

/**
 * The timeline of a subtitle track: the times at which its cues change and the cues that show
 * at a time (MultiPurposeHolder's single-event role, whose cues apply from time 0 on).
 */
public interface CueTimeline {

    int nextEventIndex(long time);

    long eventTimeAt(int index);

    List cuesAt(long time);

    int eventCount();
}
