package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * A view's saved state with a bundle of extra values on top of the base state.
 * ParcelCreatorDispatcher kind 2 reads it back.
 */
public class SavedViewState extends View.BaseSavedState {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorDispatcher(2);

    public Bundle extras;

    public SavedViewState(Parcelable superState) {
        super(superState);
    }

    public SavedViewState(Parcel source) {
        super(source);
        this.extras = source.readBundle(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeBundle(extras);
    }
}
