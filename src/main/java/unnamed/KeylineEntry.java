package unnamed;

/**
 * One keyline of the Material carousel: where an item's centre sits when the carousel is at rest
 * (location, as if every item had its full size, and offset, where it really is), how much of the
 * item is masked (0 none, 1 all) and its size once masked, whether it is an anchor outside the
 * visible area, how much of it the container cuts off, and the shifts of the items' start and end
 * paddings.
 */
public final class KeylineEntry {

    public final float location;
    public final float offset;
    public final float mask;
    public final float size;
    public final boolean anchor;
    public final float cutoff;
    public final float startShift;
    public final float endShift;

    public KeylineEntry(float location, float offset, float mask, float size, boolean anchor, float cutoff,
            float startShift, float endShift) {
        this.location = location;
        this.offset = offset;
        this.mask = mask;
        this.size = size;
        this.anchor = anchor;
        this.cutoff = cutoff;
        this.startShift = startShift;
        this.endShift = endShift;
    }
}
