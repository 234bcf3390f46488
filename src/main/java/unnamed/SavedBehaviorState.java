package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * A layout behavior's saved state, such as a bottom sheet's expanded or collapsed state.
 * ParcelCreatorDispatcher kind 16 reads it back.
 */
public class SavedBehaviorState extends View.BaseSavedState {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorDispatcher(16);

    public int state;

    public SavedBehaviorState(Parcelable superState, int state) {
        super(superState);
        this.state = state;
    }

    public SavedBehaviorState(Parcel source) {
        super(source);
        this.state = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(state);
    }
}
