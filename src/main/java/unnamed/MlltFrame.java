/*
 * Holds the values of an ID3 MLLT frame: reference spacing counted in MPEG frames, bytes and
 * milliseconds, plus one array of byte deviations and one of millisecond deviations. The values
 * cross process boundaries through a Parcel in a fixed order, which the Parcel constructor and
 * writeToParcel must keep in step. equals and hashCode compare all five values by content,
 * including the arrays.
 */
package unnamed;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.extractor.metadata.id3.Id3Frame;
import java.util.Arrays;

public final class MlltFrame extends Id3Frame {
    /**
     * Android reads this public static field to rebuild frames from a Parcel, so it must keep this
     * name and stay static.
     */
    public static final Parcelable.Creator<MlltFrame> CREATOR = new ParcelCreatorDispatcher(23);
    public final int[] bytesDeviations;
    public final int bytesBetweenReference;
    public final int mpegFramesBetweenReference;
    public final int[] millisecondsDeviations;
    public final int millisecondsBetweenReference;

    /**
     * Both arrays are stored as passed, without a copy, so a caller that later changes one also
     * changes this frame.
     */
    public MlltFrame(int i, int i2, int i3, int[] iArr, int[] iArr2) {
        super("MLLT");
        this.mpegFramesBetweenReference = i;
        this.bytesBetweenReference = i2;
        this.millisecondsBetweenReference = i3;
        this.bytesDeviations = iArr;
        this.millisecondsDeviations = iArr2;
    }

    /**
     * Reads the three ints and then the two arrays in the same order writeToParcel writes them.
     * Swapping steps on either side silently swaps the values.
     */
    public MlltFrame(Parcel parcel) {
        super("MLLT");
        this.mpegFramesBetweenReference = parcel.readInt();
        this.bytesBetweenReference = parcel.readInt();
        this.millisecondsBetweenReference = parcel.readInt();
        this.bytesDeviations = parcel.createIntArray();
        int i = Build.VERSION.SDK_INT;
        this.millisecondsDeviations = parcel.createIntArray();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class must match, so an object of any other class is never equal to this
        // frame.
        if (obj == null || MlltFrame.class != obj.getClass()) {
            return false;
        }
        MlltFrame mlltFrame = (MlltFrame) obj;
        return this.mpegFramesBetweenReference == mlltFrame.mpegFramesBetweenReference && this.bytesBetweenReference == mlltFrame.bytesBetweenReference && this.millisecondsBetweenReference == mlltFrame.millisecondsBetweenReference && Arrays.equals(this.bytesDeviations, mlltFrame.bytesDeviations) && Arrays.equals(this.millisecondsDeviations, mlltFrame.millisecondsDeviations);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier hash with 527 (17 * 31) as the seed, and overflow wraps
        // silently. For example, if all ints are 0 and both arrays are null, Arrays.hashCode gives
        // 0 and the result is ((527*31)*31)*31*31 = 486695567.
        return Arrays.hashCode(this.millisecondsDeviations) + ((Arrays.hashCode(this.bytesDeviations) + ((((((this.mpegFramesBetweenReference + 527) * 31) + this.bytesBetweenReference) * 31) + this.millisecondsBetweenReference) * 31)) * 31);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.mpegFramesBetweenReference);
        parcel.writeInt(this.bytesBetweenReference);
        parcel.writeInt(this.millisecondsBetweenReference);
        // A null array writes a length of -1, and createIntArray reads that back as null, so null
        // survives the round trip.
        parcel.writeIntArray(this.bytesDeviations);
        parcel.writeIntArray(this.millisecondsDeviations);
    }
}
