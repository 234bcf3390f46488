package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * What a fragment manager keeps across process death: the keys of its active and added fragments,
 * its back stack records and index, the key of the primary navigation fragment, the back stacks
 * saved by name, and the fragments waiting for an activity result. ParcelCreatorDispatcher kind 0
 * reads it back in the order writeToParcel writes it.
 */
public final class FragmentManagerSnapshot implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorDispatcher(0);

    public ArrayList<String> activeKeys;
    public ArrayList<String> addedKeys;
    public Parcelable[] backStack;
    public int backStackIndex;
    public String primaryNavKey;
    public ArrayList<String> backStackStateKeys = new ArrayList<>();
    public ArrayList<BackStackSnapshot> backStackStates = new ArrayList<>();
    public ArrayList<LaunchedFragmentSnapshot> launchedFragments;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(activeKeys);
        dest.writeStringList(addedKeys);
        dest.writeTypedArray(backStack, flags);
        dest.writeInt(backStackIndex);
        dest.writeString(primaryNavKey);
        dest.writeStringList(backStackStateKeys);
        dest.writeTypedList(backStackStates);
        dest.writeTypedList(launchedFragments);
    }
}
