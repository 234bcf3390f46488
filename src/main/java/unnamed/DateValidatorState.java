package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A date picker rule that allows only days on or after a point in time (UTC milliseconds).
 * ParcelCreatorDispatcher kind 25 reads it back.
 */
public final class DateValidatorState implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorDispatcher(25);

    public final long point;

    public DateValidatorState(long point) {
        this.point = point;
    }

    public DateValidatorState(Parcel source) {
        this.point = source.readLong();
    }

    public boolean isValid(long date) {
        return date >= point;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(point);
    }
}
