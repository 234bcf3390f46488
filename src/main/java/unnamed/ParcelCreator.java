/*
 * Builds an ActivityIdentity from a safe parcel: fields are read by id until the object's end,
 * then the end is checked.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Safe-parcel creator. R8 merged the creators of several parcelables into this class, told apart
 * by kind; kind 5, ActivityIdentity's (fields 1 hash, 2 class name, 3 intent), is the one in use.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the position where this object's data ends, which bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field absent from the parcel keeps these defaults: 0, null and null.
        int taskId = 0;
        String className = null;
        Intent intent = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    taskId = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    className = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped by their size, so extra fields do not break reading.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading went past the end the header declared.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ActivityIdentity(taskId, className, intent);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ActivityIdentity[size];
    }
}
