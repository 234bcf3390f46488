package unnamed;

import org.json.JSONObject;

import java.util.Map;

/**
 * A request of the push service, as HttpRequestBuilder made it: the URL, the method by code
 * (1 GET, 2 POST, 3 PUT, 4 DELETE) and the JSON body, if any. RequestClient sends it.
 */
public final class HttpRequest {

    public static final int GET = 1;
    public static final int POST = 2;
    public static final int PUT = 3;
    public static final int DELETE = 4;

    public final String url;
    public final int method;
    public final Map<String, Object> body;

    public HttpRequest(String url, int method, Map<String, Object> body) {
        this.url = url;
        this.method = method;
        this.body = body;
    }

    public String methodName() {
        switch (method) {
            case POST:
                return "POST";
            case PUT:
                return "PUT";
            case DELETE:
                return "DELETE";
            default:
                return "GET";
        }
    }

    /** The body as JSON text, or null for a request without one. */
    public String bodyJson() {
        return body == null ? null : new JSONObject(body).toString();
    }
}
