package unnamed;

/**
 * The camera control that ZoomController belongs to; addListener registers the controller's
 * listener of the camera's capture results.
 */
public interface CameraControlHost {

    void addListener(ZoomListener listener);
}
