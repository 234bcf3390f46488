package unnamed;

/**
 * The push token registration the main screen sends ("registerNotificationTokens", DispatchAdapter
 * kind 3): data is the registration (token, user ids, device) as Base64 JSON, key the API version
 * of the session and environment "prd".
 */
public class EncodedRequest {
    public String data;
    public String key;
    public String environment;
}
