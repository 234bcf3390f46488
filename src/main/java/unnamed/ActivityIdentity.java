/*
 * Packs an activity's identity into a parcelable value: an int, the class's canonical name and the
 * launching intent. of() fills the int from the activity's hashCode(), not from any task. equals
 * compares all three values, while hashCode returns only the int; this stays consistent because
 * equal objects share that int. writeToParcel writes the three values as numbered fields between
 * beginObject and finishObject.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.Objects;

public final class ActivityIdentity extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ActivityIdentity> CREATOR = new ParcelCreator(5);
    public final int taskId;
    public final String className;
    public final Intent intent;

    public ActivityIdentity(int i, String str, Intent intent2) {
        this.taskId = i;
        this.className = str;
        this.intent = intent2;
    }

    public static ActivityIdentity of(Activity activity) {
        return new ActivityIdentity(activity.hashCode(), activity.getClass().getCanonicalName(), activity.getIntent());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivityIdentity)) {
            return false;
        }
        ActivityIdentity activityIdentity = (ActivityIdentity) obj;
        return this.taskId == activityIdentity.taskId && Objects.equals(this.className, activityIdentity.className) && Objects.equals(this.intent, activityIdentity.intent);
    }

    @Override
    public final int hashCode() {
        return this.taskId;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // finishObject needs the position returned here to close the object. Fields are written in
        // id order 1, 2, 3. The int goes raw after a header that gives it id 1 and a size of 4
        // bytes.
        int start = ParcelFields.beginObject(parcel, 20293);
        ParcelFields.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.taskId);
        ParcelFields.writeString(parcel, this.className, 2);
        ParcelFields.writeParcelable(parcel, 3, this.intent, i);
        ParcelFields.finishObject(parcel, start);
    }
}
