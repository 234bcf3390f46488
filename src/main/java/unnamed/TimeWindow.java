package unnamed;

import com.google.common.collect.ImmutableList;
import java.util.List;

public final class TimeWindow {

  public final ImmutableList segments;
  public final long startUs;
  public final long durationUs;
  /** Sum of start and duration; -9223372036854775807L (unset) when either of them is unset. */
  public final long endUs;

  public TimeWindow(List segments, long startUs, long durationUs) {
    this.segments = ImmutableList.copyOf(segments);
    this.startUs = startUs;
    this.durationUs = durationUs;
    // Either unset input yields the unset marker instead of a sum; otherwise start 2,000,000 and
    // duration 500,000 give 2,500,000.
    this.endUs =
        startUs == -9223372036854775807L || durationUs == -9223372036854775807L
            ? -9223372036854775807L
            : startUs + durationUs;
  }
}
