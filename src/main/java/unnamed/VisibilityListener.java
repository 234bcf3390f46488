package unnamed;

/**
 * Told when the player's full-screen button flips the controls' state (PlayerControls.isShown);
 * shown is the new state.
 */
public interface VisibilityListener {

    void onVisibilityChanged(boolean shown);
}
