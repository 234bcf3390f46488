package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** An event of the push service waiting for the app (PendingQueue): its context, name and data. */
public final class PendingCall {

    public final Context context;
    public final String name;
    public final JSONObject data;

    public PendingCall(Context context, String name, JSONObject data) {
        this.context = context;
        this.name = name;
        this.data = data;
    }
}
