package unnamed;

/**
 * A camera's zoom as ZoomController keeps it: the ratio within [min, max], and the same as a
 * linear zoom from 0 (min) to 1 (max), in which equal steps look like equal changes of the
 * picture. resetZoom goes back to ratio 1.
 */
public final class ZoomStateValue {

    private final float maxZoomRatio;
    private final float minZoomRatio;
    private float zoomRatio;
    private float linearZoom;

    public ZoomStateValue(float maxZoomRatio, float minZoomRatio) {
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
    }

    public void resetZoom() {
        zoomRatio = 1f;
        linearZoom = linearOf(1f);
    }

    private float linearOf(float ratio) {
        if (maxZoomRatio == minZoomRatio) {
            return 0f;
        }
        return (1f / ratio - 1f / minZoomRatio) / (1f / maxZoomRatio - 1f / minZoomRatio);
    }

    public float getZoomRatio() {
        return zoomRatio;
    }

    public float getMaxZoomRatio() {
        return maxZoomRatio;
    }

    public float getMinZoomRatio() {
        return minZoomRatio;
    }

    public float getLinearZoom() {
        return linearZoom;
    }
}
