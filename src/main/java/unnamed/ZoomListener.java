package unnamed;

/**
 * The listener that a ZoomController registers with its camera control, for the controller. What
 * it does with a capture result its use doesn't show, so it holds only its controller.
 */
public final class ZoomListener {

    public final ZoomController controller;

    public ZoomListener(ZoomController controller) {
        this.controller = controller;
    }
}
