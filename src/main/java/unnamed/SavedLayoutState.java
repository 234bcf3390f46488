package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * A layout's saved state: the states of its children, kept in a bundle by child key.
 * ParcelCreatorDispatcher kind 9 reads it back.
 */
public class SavedLayoutState extends View.BaseSavedState {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorDispatcher(9);

    public Bundle childStates;

    public SavedLayoutState(Parcelable superState) {
        super(superState);
    }

    public SavedLayoutState(Parcel source) {
        super(source);
        this.childStates = source.readBundle(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeBundle(childStates);
    }
}
