package unnamed;

/**
 * How a camera zooms (ZoomController picks one): the largest and the smallest zoom ratio it can
 * reach.
 */
public interface ZoomImpl {

    float getMaxZoom();

    float getMinZoom();
}
