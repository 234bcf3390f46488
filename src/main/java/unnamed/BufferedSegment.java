/*
 * Pairs a duration with a parsable byte buffer and passes a fixed 1 to the base segment.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

public final class BufferedSegment extends BaseSegment {
   public final ParsableByteArray buffer;

   public BufferedSegment(int duration, ParsableByteArray buffer) {
      super(duration, 1);
      this.buffer = buffer;
   }

}
