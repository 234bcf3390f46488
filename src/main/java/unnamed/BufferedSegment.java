package unnamed;

public final class BufferedSegment extends BaseSegment {
   public final ParsableBytes buffer;

   public BufferedSegment(int duration, ParsableBytes buffer) {
      // The base class always gets 1 as its second argument. The buffer is kept by reference.
      super(duration, 1);
      this.buffer = buffer;
   }

}
