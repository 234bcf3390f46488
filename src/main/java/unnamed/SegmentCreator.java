/*
 * Wraps a reference to createSegment as a two-argument function that builds a new channel segment
 * following a given one.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.channels.BufferedChannelKt;
import kotlinx.coroutines.channels.ChannelSegment;

public final class SegmentCreator extends FunctionReferenceImpl implements Function2 {
   public static final SegmentCreator INSTANCE = new SegmentCreator(2, BufferedChannelKt.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);

   public SegmentCreator(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   /**
    * Takes a Number id and the previous segment, then builds the segment with that id linked to
    * the previous one on the same channel, with 0 as the last argument. requireNonNull throws if
    * that channel is null.
    */
   @Override
   public final Object invoke(Object id, Object previous) {
      long segmentId = ((Number)id).longValue();
      ChannelSegment previousSegment = (ChannelSegment)previous;
      ChannelSegment nullSegment = BufferedChannelKt.access$getNULL_SEGMENT$p();
      return new ChannelSegment(segmentId, previousSegment, Objects.requireNonNull(previousSegment.getChannel()), 0);
   }
}
