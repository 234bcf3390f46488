package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The app's session: who is signed in and the values every request to the store's server
 * carries. It is one object, kept in instance; the user survives restarts as JSON in the
 * "session" preferences (save writes an object there under a key, the constructor reads the
 * user back from "userObject").
 */
public final class SessionManager {

    private static final String PREFERENCES = "session";

    private static SessionManager instance;

    /** The signed-in user, or null. */
    public UserSession user;
    /** The API version that the request paths start with (the api_version setting). */
    public String apiKey;
    /** The store key of the request paths (the store_key setting). */
    public String token;

    private SessionManager(Context context) {
        apiKey = context.getString(com.cyvabex.ck.R.string.api_version);
        token = context.getString(com.cyvabex.ck.R.string.store_key);
        user = load(context, "userObject", UserSession.class);
    }

    public static SessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new SessionManager(context.getApplicationContext());
        }
        return instance;
    }

    /** The session made by the first getInstance(Context); MyApplication makes it on start. */
    public static SessionManager getInstance() {
        return instance;
    }

    /** Stores value as JSON under key; the session reads "userObject" back on the next start. */
    public static void save(Context context, Object value, String key) {
        preferences(context).edit().putString(key, new Gson().toJson(value)).apply();
    }

    private static <T> T load(Context context, String key, Class<T> type) {
        String json = preferences(context).getString(key, null);
        return json == null ? null : new Gson().fromJson(json, type);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
