package unnamed;

/**
 * Receives the outcome of a request run by ApiCallUtil.enqueue, on the main thread. api is the
 * service name and method the tag the caller gave, so one callback can tell its requests apart.
 * success gets the retrofit2.Response of a 2xx reply; error gets the Response of any other reply
 * with its error body as text; failure gets the message of a request that got no reply.
 */
public interface ApiCallback {

    void success(String api, String method, Object response);

    void error(String api, String method, Object response, String error);

    void failure(String api, String method, String error);
}
