package unnamed;

import android.os.Handler;

/**
 * Where the push service's work runs and which server it talks to: handler is the thread its
 * work and replies are posted on (the main thread), getBaseUrl the server of its requests (the
 * store's server, the app's microservicio_base_url setting, without its trailing slash).
 * AppComponent makes the one the app uses.
 */
public final class Environment {

    public final Handler handler;
    private final String baseUrl;

    public Environment(Handler handler, String baseUrl) {
        this.handler = handler;
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
