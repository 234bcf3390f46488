package unnamed;

import android.content.Intent;
import android.os.Bundle;

/**
 * A callback that follows the lifecycle of the activity it was registered with through a
 * LifecycleCallbackFragment. Each event does nothing unless overridden.
 */
public abstract class LifecycleListener {

    public void onCreate(Bundle savedState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
