package unnamed;

/**
 * Which cues a CueParser should hand out: those from startTimeUs on, and optionally the earlier
 * ones too. The default hands out all cues.
 */
public final class CueOutputOptions {
    public static final CueOutputOptions ALL = new CueOutputOptions(Long.MIN_VALUE + 1, false);

    public final long startTimeUs;
    public final boolean outputAllCues;

    public CueOutputOptions(long startTimeUs, boolean outputAllCues) {
        this.startTimeUs = startTimeUs;
        this.outputAllCues = outputAllCues;
    }
}
