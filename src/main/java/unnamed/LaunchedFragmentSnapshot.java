package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A fragment that started an activity for a result: its key and the request code, so the result
 * can be routed back to it after the fragment manager is restored.
 */
public final class LaunchedFragmentSnapshot implements Parcelable {
    public static final Parcelable.Creator<LaunchedFragmentSnapshot> CREATOR = new Parcelable.Creator<LaunchedFragmentSnapshot>() {
        @Override
        public LaunchedFragmentSnapshot createFromParcel(Parcel source) {
            return new LaunchedFragmentSnapshot(source.readString(), source.readInt());
        }

        @Override
        public LaunchedFragmentSnapshot[] newArray(int size) {
            return new LaunchedFragmentSnapshot[size];
        }
    };

    public final String who;
    public final int requestCode;

    public LaunchedFragmentSnapshot(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(who);
        dest.writeInt(requestCode);
    }
}
