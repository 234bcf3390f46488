package unnamed;

/**
 * A camera's zoom at one moment, as ZoomController publishes it: ratio, its bounds and the linear
 * zoom.
 */
public final class ZoomSnapshot {

    public final float zoomRatio;
    public final float maxZoomRatio;
    public final float minZoomRatio;
    public final float linearZoom;

    public ZoomSnapshot(float zoomRatio, float maxZoomRatio, float minZoomRatio, float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
    }
}
