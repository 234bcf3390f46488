package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * A pager's saved state: the current page and its adapter's own state. ParcelCreatorDispatcher
 * kind 6 reads it back.
 */
public class SavedPagerState extends View.BaseSavedState {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorDispatcher(6);

    public int position;
    public Parcelable adapterState;

    public SavedPagerState(Parcelable superState) {
        super(superState);
    }

    public SavedPagerState(Parcel source) {
        super(source);
        this.position = source.readInt();
        this.adapterState = source.readParcelable(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(position);
        dest.writeParcelable(adapterState, flags);
    }
}
