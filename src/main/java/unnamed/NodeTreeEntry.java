package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One keyed entry of a node tree: its key and its position among the tree's nodes.
 * ParcelCreatorDispatcher kind 14 reads it back.
 */
public final class NodeTreeEntry implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorDispatcher(14);

    public final String key;
    public final int index;

    public NodeTreeEntry(String key, int index) {
        this.key = key;
        this.index = index;
    }

    public NodeTreeEntry(Parcel source) {
        this.key = source.readString();
        this.index = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeInt(index);
    }
}
