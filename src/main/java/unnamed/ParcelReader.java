package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * Reads values that binder calls and saved states put into a parcel: a map written with
 * Parcel.writeMap, an optional typed object written after an int flag (0 for null), and the check
 * that a call's data was read to its end.
 */
public final class ParcelReader {
    private ParcelReader() {
    }

    /** A map written by writeMap, or null when null was written. */
    public static HashMap readHashMap(Parcel parcel) {
        return parcel.readHashMap(ParcelReader.class.getClassLoader());
    }

    /** An object written by ParcelWriter.writeTyped: null when its flag is 0. */
    public static <T> T read(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }

    /** Throws when the parcel still holds unread data, as a malformed call would leave. */
    public static void finish(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
