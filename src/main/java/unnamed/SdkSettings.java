package unnamed;

import android.content.Context;

import com.facebook.FacebookSdk;

/**
 * The login SDK's settings as the app reads them: the application context the SDK was started
 * with and the Graph API version, both taken from the SDK itself.
 */
public final class SdkSettings {

    private SdkSettings() {
    }

    public static Context getApplicationContext() {
        return FacebookSdk.getApplicationContext();
    }

    public static String getGraphApiVersion() {
        return FacebookSdk.getGraphApiVersion();
    }
}
