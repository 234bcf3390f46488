/*
 * Immutable set of gesture and display flags, with optional links to other flag sets. The
 * constructor's bit mask swaps chosen arguments for fixed defaults. DEFAULT is built on a second
 * instance that serves as its parent.
 */
package unnamed;

public final class DefaultFlags {
    public static final DefaultFlags DEFAULT;
    public final boolean animated;
    public final boolean dragEnabled;
    public final boolean flingEnabled;
    public final DefaultFlags parent;
    public final DefaultFlags secondary;
    public final boolean swipeEnabled;
    public final DefaultFlags tertiary;
    public final boolean zoomEnabled;
    public final boolean scrollEnabled;
    public final boolean sticky;

    static {
        // Mask 1023 sets bits 0 to 9, so every argument is replaced. Swipe, drag and animated
        // become true and the rest false. Parent is null, secondary and tertiary copy that null
        // parent, and sticky is false.
        DefaultFlags defaultFlags = new DefaultFlags(false, false, false, false, false, null, false, null, null, 1023);
        // Mask 988 sets bits 2, 3, 4, 6, 7, 8 and 9 but not 0, 1 or 5. Swipe and drag keep false
        // and parent keeps the inner instance. Animated becomes true, secondary and tertiary both
        // become the inner instance, and sticky is false.
        DEFAULT = new DefaultFlags(false, false, false, false, false, defaultFlags, false, null, null, 988);
    }

    public DefaultFlags(boolean swipeEnabled, boolean dragEnabled, boolean zoomEnabled, boolean scrollEnabled, boolean flingEnabled, DefaultFlags parent, boolean animated, DefaultFlags secondary, DefaultFlags tertiary, int mask) {
        // Each set bit in the mask replaces the matching argument with its default.
        swipeEnabled = (mask & 1) != 0 ? true : swipeEnabled;
        dragEnabled = (mask & 2) != 0 ? true : dragEnabled;
        zoomEnabled = (mask & 4) != 0 ? false : zoomEnabled;
        scrollEnabled = (mask & 8) != 0 ? false : scrollEnabled;
        flingEnabled = (mask & 16) != 0 ? false : flingEnabled;
        parent = (mask & 32) != 0 ? null : parent;
        animated = (mask & 64) != 0 ? true : animated;
        // The secondary and tertiary defaults read parent after its own default is applied, so
        // with bits 32 and 128 both set, secondary ends up null.
        secondary = (mask & 128) != 0 ? parent : secondary;
        tertiary = (mask & 256) != 0 ? parent : tertiary;
        this.swipeEnabled = swipeEnabled;
        this.dragEnabled = dragEnabled;
        this.zoomEnabled = zoomEnabled;
        this.scrollEnabled = scrollEnabled;
        this.flingEnabled = flingEnabled;
        this.parent = parent;
        this.animated = animated;
        this.secondary = secondary;
        this.tertiary = tertiary;
        // Bit 512 works the other way round: set means not sticky, clear means sticky.
        this.sticky = (mask & 512) == 0;
    }
}
