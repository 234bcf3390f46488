package unnamed;

import androidx.activity.OnBackPressedCallback;

/**
 * What the system back does on a screen that replaces it, told apart by a kind.
 * 1: ThanksFragment, after the account was deleted: back does nothing, the only way on is the
 * screen's "next" button (which clears the session and opens the landing screen).
 */
public final class BackPressedCallback extends OnBackPressedCallback {

    private final int kind;

    public BackPressedCallback(int kind, boolean enabled) {
        super(enabled);
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 1:
            default:
                // Swallowed: there is no screen to go back to.
                break;
        }
    }
}
