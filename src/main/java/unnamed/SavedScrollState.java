package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * A scrolling view's saved state: the scroll offset to restore. ParcelCreatorDispatcher kind 5
 * reads it back.
 */
public class SavedScrollState extends View.BaseSavedState {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorDispatcher(5);

    public int scrollPosition;

    public SavedScrollState(Parcelable superState) {
        super(superState);
    }

    public SavedScrollState(Parcel source) {
        super(source);
        this.scrollPosition = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(scrollPosition);
    }
}
