package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * A view's saved state carrying one optional integer, such as a selected value. The constructor
 * reads only the base state; ParcelCreatorDispatcher kind 15 then reads storedValue, which may be
 * null, in the order writeToParcel writes it.
 */
public class SavedIntegerState extends View.BaseSavedState {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorDispatcher(15);

    public Integer storedValue;

    public SavedIntegerState(Parcelable superState) {
        super(superState);
    }

    public SavedIntegerState(Parcel source) {
        super(source);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(storedValue);
    }
}
