package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A linear list layout's saved scroll anchor: the adapter position, its offset from the edge, and
 * whether the layout was anchored from the end. The boolean is stored as an int.
 * ParcelCreatorDispatcher kind 11 reads it back.
 */
public final class LinearLayoutSavedState implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorDispatcher(11);

    public int anchorPosition = -1;
    public int anchorOffset;
    public boolean anchorLayoutFromEnd;

    public boolean hasValidAnchor() {
        return anchorPosition >= 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(anchorPosition);
        dest.writeInt(anchorOffset);
        dest.writeInt(anchorLayoutFromEnd ? 1 : 0);
    }
}
