package unnamed;

/**
 * The camera library's wrapper of a platform capture session: inner is a TypedHolder3 of kind 1
 * around the CameraCaptureSession.
 */
public final class CaptureSessionHandle {

    public final Object inner;

    public CaptureSessionHandle(Object inner) {
        this.inner = inner;
    }
}
