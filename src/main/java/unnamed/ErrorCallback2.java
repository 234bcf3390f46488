package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

/**
 * Reports an event to the Facebook app-events logger of a context (and application id, null for
 * the app's own). TypedHolder3 tag 27 wraps one and reports only once the SDK is initialized.
 */
public final class ErrorCallback2 {

    public final Context context;
    public final String applicationId;

    public ErrorCallback2(Context context, String applicationId) {
        this.context = context;
        this.applicationId = applicationId;
    }

    public void report(Bundle parameters, String eventName) {
        AppEventsLogger logger = applicationId == null
                ? AppEventsLogger.newLogger(context)
                : AppEventsLogger.newLogger(context, applicationId);
        logger.logEvent(eventName, parameters);
    }
}
