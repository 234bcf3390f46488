package unnamed;

/**
 * The executor of a camera's work, that ZoomController's constructor is given. It doesn't use it,
 * so its use shows no member.
 */
public interface CameraExecutor {
}
