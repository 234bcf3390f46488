package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a KeylineSnapshot from keylines added from start to end. A keyline's location is where its
 * item's centre would be if every item had its full size, counted from the first focal keyline;
 * the focal keylines are those added as focal (with no focal one, the first keyline stands for
 * them).
 */
public final class KeylineSnapshotBuilder {

    private final float itemSize;
    /** The space the carousel has for its items. */
    public final float availableSpace;
    /** Each added keyline's offset, mask, size, cutoff and padding shifts, and whether it is an anchor. */
    private final List<float[]> added = new ArrayList<>();
    private final List<Boolean> anchors = new ArrayList<>();
    private int firstFocalIndex = -1;
    private int lastFocalIndex = -1;

    public KeylineSnapshotBuilder(float itemSize, float availableSpace) {
        this.itemSize = itemSize;
        this.availableSpace = availableSpace;
    }

    public KeylineSnapshotBuilder add(float offset, float mask, float size, boolean focal, boolean anchor, float cutoff,
            float startShift, float endShift) {
        if (focal) {
            if (firstFocalIndex == -1) {
                firstFocalIndex = added.size();
            }
            lastFocalIndex = added.size();
        }
        added.add(new float[] {offset, mask, size, cutoff, startShift, endShift});
        anchors.add(anchor);
        return this;
    }

    public KeylineSnapshot build() {
        int first = firstFocalIndex == -1 ? 0 : firstFocalIndex;
        int last = lastFocalIndex == -1 ? 0 : lastFocalIndex;
        float firstFocalOffset = added.get(first)[0];
        ArrayList<KeylineEntry> keylines = new ArrayList<>();
        for (int i = 0; i < added.size(); i++) {
            float[] values = added.get(i);
            float location = firstFocalOffset + (i - first) * itemSize;
            keylines.add(new KeylineEntry(location, values[0], values[1], values[2], anchors.get(i), values[3],
                    values[4], values[5]));
        }
        return new KeylineSnapshot(itemSize, keylines, first, last);
    }
}
