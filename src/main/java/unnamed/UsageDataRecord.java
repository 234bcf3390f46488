package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A response to one of the app's requests, as the response rules read it: the request it answers
 * and the body, parsed as a JSON object when it is one (null otherwise).
 */
public final class UsageDataRecord {
    public final HttpRequest request;
    public final String body;

    public UsageDataRecord(HttpRequest request, String body) {
        this.request = request;
        this.body = body;
    }

    public final JSONObject getData() {
        if (this.body == null) {
            return null;
        }
        try {
            return new JSONObject(this.body);
        } catch (JSONException e) {
            return null;
        }
    }
}
