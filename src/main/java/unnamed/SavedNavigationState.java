/*
 * Writes the graph id, then the entry count, then each entry in list order, and the parcel
 * constructor reads them back in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A navigation controller's saved state: the graph it was on and its back stack entries, oldest
 * first. ParcelCreatorDispatcher kind 10 reads it back.
 */
public final class SavedNavigationState implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorDispatcher(10);

    public final int graphId;
    public final ArrayList<SavedEntryState> entries;

    public SavedNavigationState(int graphId, ArrayList<SavedEntryState> entries) {
        this.graphId = graphId;
        this.entries = entries;
    }

    public SavedNavigationState(Parcel source) {
        this.graphId = source.readInt();
        // The count bounds the loop; a count of 0 gives an empty list, not null.
        int count = source.readInt();
        this.entries = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            entries.add(new SavedEntryState(source));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(graphId);
        dest.writeInt(entries.size());
        for (SavedEntryState entry : entries) {
            // Each entry writes its fields inline with no marker of its own, so this must stay in
            // step with SavedEntryState's parcel constructor.
            entry.writeToParcel(dest, flags);
        }
    }
}
