package unnamed;

/**
 * A surface that the camera library's session draws into (a preview, an image reader); the
 * session's outputs and its capture requests name it. Its use shows no member.
 */
public interface SurfaceHandle {
}
