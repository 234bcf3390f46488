/*
 * Collects intents for a back stack and launches them together. addParentStack follows a
 * component's parent chain through ParentActivityLookup and puts the ancestors in order, root
 * first. startActivities then launches the whole list, with flags added to the first intent.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import androidx.core.app.NavUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class IntentStackBuilder implements Iterable {

    /**
     * Launch order: index 0 is the bottom of the stack and is the only intent that gets the extra
     * flags.
     */
    public final ArrayList intents = new ArrayList();
    public final Context context;

    public IntentStackBuilder(Context context) {
        this.context = context;
    }

    public final void addParentStack(ComponentName
                                             componentName) {
        Context context = this.context;
        ArrayList intentList = this.intents;
        // Every ancestor is inserted at this fixed index, so each one lands before the one found
        // just before it. For C with parent B and grandparent A, the list grows to [B] and then to
        // [A, B].
        int size = intentList.size();
        try {
            for (Intent intent = NavUtils.getParentActivityIntent(context, componentName); intent != null; intent = NavUtils.getParentActivityIntent(context,
                    intent.getComponent())) {
                intentList.add(size, intent);
            }
        } catch (PackageManager.NameNotFoundException exception) {
            throw new IllegalArgumentException(exception);
        }
    }

    public final void startActivities() {
        ArrayList intentList = this.intents;
        if (!intentList.isEmpty()) {
            Intent[] intentArray = (Intent[]) intentList.toArray(new Intent[0]);
            // The flags go on a copy, so the stored first intent stays unchanged and a later call
            // starts from it again.
            Intent intent = new Intent(intentArray[0]);
            intent.addFlags(268484608);
            intentArray[0] = intent;
            this.context.startActivities(intentArray, null);
        } else {
            // An empty list launches nothing and is reported through Errors.illegalState instead.
            Errors.illegalState("No intents added to TaskStackBuilder; cannot startActivities");
        }
    }

    @Override
    public final Iterator iterator() {
        return this.intents.iterator();
    }
}
