package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A nested state kept under an int key, for example a child view's id. ParcelCreatorDispatcher's
 * default kind reads it back.
 */
public final class KeyedStateEntry implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorDispatcher(29);

    public int key;
    public NestedState state;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(key);
        dest.writeParcelable(state, flags);
    }
}
