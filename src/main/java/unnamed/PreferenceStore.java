package unnamed;

import android.content.SharedPreferences;

/**
 * One saved text of the push service (the push token, the token last sent), kept under its key
 * in the service's preferences, so it outlives the process. get gives null when nothing is saved.
 */
public final class PreferenceStore {

    private final SharedPreferences preferences;
    private final String key;

    public PreferenceStore(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public String get() {
        return preferences.getString(key, null);
    }

    public void set(String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void remove() {
        preferences.edit().remove(key).apply();
    }
}
