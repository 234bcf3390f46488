package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes an optional typed object into a parcel as an int flag (0 for null, 1 otherwise) followed
 * by the object itself; ParcelReader.read reads it back.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static void writeTyped(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
