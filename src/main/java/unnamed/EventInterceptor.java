package unnamed;

import android.os.Bundle;

/**
 * Takes an analytics event (app id, name, parameters) before it is logged.
 */
public interface EventInterceptor {

    void logEvent(String appId, String name, Bundle params);
}
