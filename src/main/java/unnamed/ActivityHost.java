package unnamed;

import android.app.Activity;

/**
 * Something that lives on an activity and hands it out (MultiTypeHandler with an Activity payload).
 */
public interface ActivityHost {

    Activity getActivity();
}
