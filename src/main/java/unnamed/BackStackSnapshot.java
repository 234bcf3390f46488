package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One back stack saved under a name: the keys of the fragments it holds and the saved state of
 * each of its transactions, so the whole stack can be restored later.
 */
public final class BackStackSnapshot implements Parcelable {
    public static final Parcelable.Creator<BackStackSnapshot> CREATOR = new Parcelable.Creator<BackStackSnapshot>() {
        @Override
        public BackStackSnapshot createFromParcel(Parcel source) {
            return new BackStackSnapshot(source);
        }

        @Override
        public BackStackSnapshot[] newArray(int size) {
            return new BackStackSnapshot[size];
        }
    };

    public final ArrayList<String> fragments;
    public final ArrayList<Bundle> transactions;

    public BackStackSnapshot(ArrayList<String> fragments, ArrayList<Bundle> transactions) {
        this.fragments = fragments;
        this.transactions = transactions;
    }

    BackStackSnapshot(Parcel source) {
        this.fragments = source.createStringArrayList();
        this.transactions = source.createTypedArrayList(Bundle.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(fragments);
        dest.writeTypedList(transactions);
    }
}
