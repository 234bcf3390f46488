package unnamed;

import android.content.Intent;

/**
 * Starts an activity whose result comes back under the request code (MultiTypeHandler with an
 * Activity payload forwards it to that activity).
 */
public interface ResultLauncher {

    void startActivityForResult(Intent intent, int requestCode);
}
