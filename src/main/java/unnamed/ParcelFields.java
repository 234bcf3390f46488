package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The safe-parcel writing steps that ActivityIdentity.writeToParcel calls: an object header
 * whose length is filled in at the end, and fields each written after a header of their id and
 * size. The variable-size fields go through the library's SafeParcelWriter.
 */
public final class ParcelFields {

    private ParcelFields() {
    }

    /**
     * Starts an object; header is the object magic (20293), as SafeParcelWriter writes it.
     * Returns the position that finishObject needs.
     */
    public static int beginObject(Parcel parcel, int header) {
        parcel.writeInt(header | -65536);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishObject(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /**
     * A fixed-size field's header: its id and size in one int (size below 0xFFFF).
     */
    public static void writeHeader(Parcel parcel, int fieldId, int size) {
        parcel.writeInt(fieldId | (size << 16));
    }

    public static void writeString(Parcel parcel, String value, int fieldId) {
        SafeParcelWriter.writeString(parcel, fieldId, value, false);
    }

    public static void writeParcelable(Parcel parcel, int fieldId, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(parcel, fieldId, value, flags, false);
    }
}
