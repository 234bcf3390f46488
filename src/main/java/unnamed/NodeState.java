package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One node of a NodeTreeState: its key and its own saved values. parent is not parcelled; the tree
 * sets it when it is read back.
 */
public final class NodeState implements Parcelable {
    public static final Parcelable.Creator<NodeState> CREATOR = new Parcelable.Creator<NodeState>() {
        @Override
        public NodeState createFromParcel(Parcel source) {
            return new NodeState(source.readString(), source.readBundle(NodeState.class.getClassLoader()));
        }

        @Override
        public NodeState[] newArray(int size) {
            return new NodeState[size];
        }
    };

    public final String key;
    public final Bundle values;
    public NodeTreeState parent;

    public NodeState(String key, Bundle values) {
        this.key = key;
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeBundle(values);
    }
}
