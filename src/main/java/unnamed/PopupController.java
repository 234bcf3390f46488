package unnamed;

/**
 * A popup that can be shown over its anchor (PopupTouchHandler forwards drags into it).
 */
public interface PopupController {
    boolean isShowing();

    void dismiss();

    /**
     * The popup's list view, or null while the popup is not built.
     */
    PopupView getView();
}
