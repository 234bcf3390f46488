/*
 * Wraps one Bundle so it can be saved inside another saved state; CREATOR reads back exactly the
 * single bundle that writeToParcel writes, so both sides must change together.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved state held inside another one (see KeyedStateEntry): a bundle of values.
 */
public final class NestedState implements Parcelable {
    public static final Parcelable.Creator<NestedState> CREATOR = new Parcelable.Creator<NestedState>() {
        @Override
        public NestedState createFromParcel(Parcel source) {
            // This class's loader lets the bundle unparcel Parcelable values of the app's own
            // classes.
            return new NestedState(source.readBundle(NestedState.class.getClassLoader()));
        }

        @Override
        public NestedState[] newArray(int size) {
            return new NestedState[size];
        }
    };

    public final Bundle values;

    public NestedState(Bundle values) {
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(values);
    }
}
