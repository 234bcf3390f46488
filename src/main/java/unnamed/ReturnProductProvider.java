package unnamed;

/**
 * The row action of the return screens' product lists: a row opens nothing there (the screen's
 * own button goes on), so tapping one does nothing. Kind 12 is the only one.
 */
public final class ReturnProductProvider implements ContactActionListener {

    public final int kind;

    public ReturnProductProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public void navigateToContactAction() {
    }
}
