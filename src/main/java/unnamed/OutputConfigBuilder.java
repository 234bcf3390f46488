package unnamed;

/**
 * The builder of an OutputConfig: the surface, and the dynamic range and group that
 * ImageCaptureBuilder sets.
 */
public final class OutputConfigBuilder {

    public final SurfaceHandle surface;
    public DynamicRangeInfo dynamicRange;
    public int groupId = -1;

    public OutputConfigBuilder(SurfaceHandle surface) {
        this.surface = surface;
    }

    public OutputConfig build() {
        return new OutputConfig(surface, dynamicRange, groupId);
    }
}
