package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * A checkable button's saved state: whether it was checked. The boolean is stored as an int.
 * ParcelCreatorDispatcher kind 22 reads it back.
 */
public class SavedButtonState extends View.BaseSavedState {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorDispatcher(22);

    public boolean checked;

    public SavedButtonState(Parcelable superState) {
        super(superState);
    }

    public SavedButtonState(Parcel source) {
        super(source);
        this.checked = source.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(checked ? 1 : 0);
    }
}
