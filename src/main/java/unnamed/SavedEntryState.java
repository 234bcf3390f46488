package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A navigation back stack entry as saved: its id, the destination it shows, the arguments it was
 * opened with and its own saved state. ParcelCreatorDispatcher kind 3 reads it back.
 */
public final class SavedEntryState implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorDispatcher(3);

    public final String id;
    public final int destinationId;
    public final Bundle args;
    public final Bundle savedState;

    public SavedEntryState(String id, int destinationId, Bundle args, Bundle savedState) {
        this.id = id;
        this.destinationId = destinationId;
        this.args = args;
        this.savedState = savedState;
    }

    public SavedEntryState(Parcel source) {
        this.id = source.readString();
        this.destinationId = source.readInt();
        this.args = source.readBundle(SavedEntryState.class.getClassLoader());
        this.savedState = source.readBundle(SavedEntryState.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(destinationId);
        dest.writeBundle(args);
        dest.writeBundle(savedState);
    }
}
