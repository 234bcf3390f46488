package unnamed;

/**
 * Where an item of a list was laid out, in the list's coordinates.
 */
public final class ItemPosition {

    public int left;
    public int top;
    public int right;
    public int bottom;

    public ItemPosition() {
    }

    public ItemPosition(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
