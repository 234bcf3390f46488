package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A date picker's single-day selection in UTC milliseconds, null until chosen.
 * ParcelCreatorDispatcher kind 27 reads it back.
 */
public final class SingleDateSelection implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorDispatcher(27);

    public Long selection;

    public SingleDateSelection() {
    }

    public SingleDateSelection(Parcel source) {
        this.selection = (Long) source.readValue(Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(selection);
    }
}
