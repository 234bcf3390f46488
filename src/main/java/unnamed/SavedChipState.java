package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * A chip group's saved state: the ids of the checked chips. ParcelCreatorDispatcher kind 23 reads
 * it back.
 */
public class SavedChipState extends View.BaseSavedState {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorDispatcher(23);

    public int[] checkedIds = new int[0];

    public SavedChipState(Parcelable superState) {
        super(superState);
    }

    public SavedChipState(Parcel source) {
        super(source);
        int[] ids = source.createIntArray();
        this.checkedIds = ids != null ? ids : new int[0];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeIntArray(checkedIds);
    }
}
