package unnamed;

/**
 * The push service's settings for this app: the app's code there (getAppId, the push_app_code
 * setting), the environment its requests go through, and info, the endpoint a request is built
 * for unless it names its own URL (the app's client resource on the environment's server).
 */
public final class AppConfig2 {

    public final String appId;
    public final Environment environment;
    public final AppConfig2.Endpoint info;

    public AppConfig2(String appId, Environment environment) {
        this.appId = appId;
        this.environment = environment;
        this.info = new AppConfig2.Endpoint(environment.getBaseUrl(), "/v3/apps/" + appId + "/client");
    }

    public String getAppId() {
        return appId;
    }

    /** A server and a path on it; HttpRequestBuilder starts from their join. */
    public static final class Endpoint {
        public final String host;
        public final String path;

        public Endpoint(String host, String path) {
            this.host = host;
            this.path = path;
        }
    }
}
