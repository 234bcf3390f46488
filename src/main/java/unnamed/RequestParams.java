package unnamed;

import com.google.gson.JsonObject;

/**
 * The body of a store request built field by field (put); toJson gives the JSON object sent.
 */
public final class RequestParams {

    private final JsonObject json = new JsonObject();

    public RequestParams put(String name, String value) {
        json.addProperty(name, value);
        return this;
    }

    public JsonObject toJson() {
        return json;
    }
}
