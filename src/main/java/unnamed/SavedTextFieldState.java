package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

/**
 * A text field's saved state: the error shown under it and whether its end icon was checked, for
 * example a visible password. ParcelCreatorDispatcher kind 28 reads it back.
 */
public class SavedTextFieldState extends View.BaseSavedState {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorDispatcher(28);

    public CharSequence error;
    public boolean endIconChecked;

    public SavedTextFieldState(Parcelable superState) {
        super(superState);
    }

    public SavedTextFieldState(Parcel source) {
        super(source);
        this.error = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source);
        this.endIconChecked = source.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        TextUtils.writeToParcel(error, dest, flags);
        dest.writeInt(endIconChecked ? 1 : 0);
    }
}
