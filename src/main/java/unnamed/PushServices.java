package unnamed;

import android.content.Context;

/**
 * The push service's hold on the app: the application context its work runs with.
 * PushTokenManager only checks that it is there.
 */
public final class PushServices {

    public final Context context;

    public PushServices(Context context) {
        this.context = context.getApplicationContext();
    }
}
