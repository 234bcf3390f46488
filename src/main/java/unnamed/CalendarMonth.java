package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * One month of a date picker's calendar, in UTC: its year and its month (0 for January, as in
 * Calendar). ParcelCreatorDispatcher kind 24 reads it back with of(year, month).
 */
public final class CalendarMonth implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorDispatcher(24);

    public final int year;
    public final int month;

    private CalendarMonth(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public static CalendarMonth of(int year, int month) {
        return new CalendarMonth(year, month);
    }

    /** The first instant of the month, in UTC milliseconds. */
    public long firstDayMillis() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getTimeInMillis();
    }

    public int daysInMonth() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CalendarMonth && ((CalendarMonth) other).year == year && ((CalendarMonth) other).month == month;
    }

    @Override
    public int hashCode() {
        return year * 12 + month;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(year);
        dest.writeInt(month);
    }
}
