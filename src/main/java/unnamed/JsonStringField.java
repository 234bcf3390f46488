package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Copies a string field of an event's JSON data into a target when the event's request matches. */
public final class JsonStringField extends EventRule {

  public final String jsonKey;
  public final AppSettings target;
  public final RequestMatcher condition;

  public JsonStringField(String jsonKey, AppSettings target, RequestMatcher condition) {
    this.jsonKey = jsonKey;
    this.target = target;
    this.condition = condition;
  }

  @Override
  public final void apply(UsageDataRecord event) {
    JSONObject data = event.getData();
    try {
      // A missing key, or a value getString cannot return, leaves the target unchanged.
      target.set(data.getString(jsonKey));
    } catch (JSONException e) {
      // ignore and don't assign
    }
  }

  @Override
  public final boolean isApplicable(UsageDataRecord event) {
    JSONObject data = event.getData();
    HttpRequest request = event.request;
    // apply does not check for null data, so call it only after this returns true.
    return condition.matches(request) && data != null && data.has(jsonKey);
  }
}
