/*
 * Lets a Bundle cross a binder as a Parcelable: writeToParcel writes only the bundle, and CREATOR
 * reads back just that, so the two must change together.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A request sent to a remote service in a one-way call: its values in a bundle.
 */
public final class RemoteRequest implements Parcelable {
    public static final Parcelable.Creator<RemoteRequest> CREATOR = new Parcelable.Creator<RemoteRequest>() {
        @Override
        public RemoteRequest createFromParcel(Parcel source) {
            // The class's own loader is passed so that parcelables inside the bundle can be
            // rebuilt on the receiving side.
            return new RemoteRequest(source.readBundle(RemoteRequest.class.getClassLoader()));
        }

        @Override
        public RemoteRequest[] newArray(int size) {
            return new RemoteRequest[size];
        }
    };

    public final Bundle values;

    public RemoteRequest(Bundle values) {
        this.values = values;
    }

    @Override
    public int describeContents() {
        // Zero: the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(values);
    }
}
