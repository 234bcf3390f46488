package unnamed;

import java.util.List;

/**
 * The keylines of the Material carousel at one scroll position: the full size of an item, the
 * keylines from start to end, and the first and last of the focal ones (the items shown whole).
 */
public final class KeylineSnapshot {

    public final float itemSize;
    public final List<KeylineEntry> keylines;
    public final int firstFocalIndex;
    public final int lastFocalIndex;

    public KeylineSnapshot(float itemSize, List<KeylineEntry> keylines, int firstFocalIndex, int lastFocalIndex) {
        this.itemSize = itemSize;
        this.keylines = keylines;
        this.firstFocalIndex = firstFocalIndex;
        this.lastFocalIndex = lastFocalIndex;
    }

    public KeylineEntry firstFocal() {
        return keylines.get(firstFocalIndex);
    }

    public KeylineEntry lastFocal() {
        return keylines.get(lastFocalIndex);
    }

    /** The first keyline that isn't an anchor; null if all are. */
    public KeylineEntry firstNonAnchor() {
        for (KeylineEntry keyline : keylines) {
            if (!keyline.anchor) {
                return keyline;
            }
        }
        return null;
    }

    /** The last keyline that isn't an anchor; null if all are. */
    public KeylineEntry lastNonAnchor() {
        for (int i = keylines.size() - 1; i >= 0; i--) {
            if (!keylines.get(i).anchor) {
                return keylines.get(i);
            }
        }
        return null;
    }
}
