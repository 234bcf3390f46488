package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A navigation destination as saved: its id and the arguments it was shown with.
 * ParcelCreatorDispatcher kind 4 reads it back.
 */
public final class SavedDestinationState implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorDispatcher(4);

    public final int destinationId;
    public final Bundle args;

    public SavedDestinationState(int destinationId, Bundle args) {
        this.destinationId = destinationId;
        this.args = args;
    }

    public SavedDestinationState(Parcel source) {
        this.destinationId = source.readInt();
        this.args = source.readBundle(SavedDestinationState.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(destinationId);
        dest.writeBundle(args);
    }
}
