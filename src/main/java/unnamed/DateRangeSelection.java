package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A date picker's range selection: start and end days in UTC milliseconds, each null until chosen.
 * ParcelCreatorDispatcher kind 26 reads it back.
 */
public final class DateRangeSelection implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorDispatcher(26);

    public Long start;
    public Long end;

    public DateRangeSelection() {
    }

    public DateRangeSelection(Parcel source) {
        this.start = (Long) source.readValue(Long.class.getClassLoader());
        this.end = (Long) source.readValue(Long.class.getClassLoader());
    }

    public boolean isComplete() {
        return start != null && end != null && start <= end;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(start);
        dest.writeValue(end);
    }
}
