package unnamed;

import com.google.gson.Gson;

/**
 * The one Gson the screens use to hand models to each other as JSON (fragment arguments).
 */
public final class GsonProvider {

    private static final Gson GSON = new Gson();

    private GsonProvider() {
    }

    public static Gson getGson() {
        return GSON;
    }
}
