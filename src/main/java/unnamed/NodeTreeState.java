package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;

/**
 * A saved tree of nodes: its nodes in order, the index of the current one, its details and two
 * maps of values. ParcelCreatorDispatcher kind 12 reads it back in the order writeToParcel writes
 * it, and gives each node this tree as its parent.
 */
public final class NodeTreeState implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorDispatcher(12);

    public NodeState[] nodes = new NodeState[0];
    public int currentIndex = -1;
    public NodeTreeDetails details;
    public LinkedHashMap primaryValues;
    public LinkedHashMap secondaryValues;

    public NodeState current() {
        return currentIndex >= 0 && currentIndex < nodes.length ? nodes[currentIndex] : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelableArray(nodes, flags);
        dest.writeInt(currentIndex);
        dest.writeParcelable(details, flags);
        dest.writeMap(primaryValues);
        dest.writeMap(secondaryValues);
    }
}
