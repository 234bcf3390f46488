package unnamed;

/**
 * Told of camera availability changes; kept in a ComponentBundle.
 */
public interface CameraAvailabilityCallback {
}
