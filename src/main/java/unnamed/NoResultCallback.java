package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * The callback of an activity-result launcher that its screen registers but never keeps (the
 * product screen gets its gallery result through onActivityResult instead), so no result ever
 * reaches it.
 */
public final class NoResultCallback implements ActivityResultCallback<ActivityResult> {

    @Override
    public void onActivityResult(ActivityResult result) {
    }
}
