package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Extra facts about a NodeTreeState: its title and a bundle of further values.
 * ParcelCreatorDispatcher kind 13 reads it back.
 */
public final class NodeTreeDetails implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorDispatcher(13);

    public final String title;
    public final Bundle extras;

    public NodeTreeDetails(String title, Bundle extras) {
        this.title = title;
        this.extras = extras;
    }

    public NodeTreeDetails(Parcel source) {
        this.title = source.readString();
        this.extras = source.readBundle(NodeTreeDetails.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeBundle(extras);
    }
}
