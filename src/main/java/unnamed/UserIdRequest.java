package unnamed;

import com.google.gson.JsonObject;

/**
 * Body of VtexStoreService.getAddresses: the saved addresses are looked up by the customer's
 * platform user id (UserSession.getUserId), sent as {"userId": "..."}.
 */
public class UserIdRequest extends JsonRequestBody {

    public UserIdRequest(String userId) {
        super(body(userId));
    }

    private static String body(String userId) {
        JsonObject json = new JsonObject();
        json.addProperty("userId", userId);
        return json.toString();
    }
}
