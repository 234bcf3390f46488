package unnamed;

/**
 * One output of a camera session: the surface it draws into, its dynamic range and its group
 * (outputs of one group share a stream; -1 is none).
 */
public final class OutputConfig {

    public final SurfaceHandle surface;
    public final DynamicRangeInfo dynamicRange;
    public final int groupId;

    public OutputConfig(SurfaceHandle surface, DynamicRangeInfo dynamicRange, int groupId) {
        this.surface = surface;
        this.dynamicRange = dynamicRange;
        this.groupId = groupId;
    }

    public static OutputConfigBuilder builder(SurfaceHandle surface) {
        return new OutputConfigBuilder(surface);
    }
}
