package unnamed;

import java.util.Map;

/**
 * Builds a request of the push service: it starts on the endpoint given (host and path joined)
 * with method GET and no body; the caller may set another url, the method code (see HttpRequest)
 * and a JSON body, then build.
 */
public final class HttpRequestBuilder {

    public String url;
    public int method = HttpRequest.GET;
    /** The JSON body as names and values; null sends none. */
    public Map<String, Object> body;

    public HttpRequestBuilder(String host, String path) {
        this.url = host + path;
    }

    public HttpRequest build() {
        return new HttpRequest(url, method, body);
    }
}
