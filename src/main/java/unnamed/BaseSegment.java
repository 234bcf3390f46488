package unnamed;

/**
 * Base of the media extractor segments: how long the segment lasts and how many parts it holds.
 * BufferedSegment is the one-part leaf that keeps its bytes.
 */
public abstract class BaseSegment {
    public final int duration;
    public final int count;

    protected BaseSegment(int duration, int count) {
        this.duration = duration;
        this.count = count;
    }
}
