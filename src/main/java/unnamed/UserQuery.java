package unnamed;

import com.google.gson.JsonObject;

/**
 * Body of VtexStoreService.getUserAccounts: the accounts are looked up by email, sent as
 * {"email": "..."}.
 */
public class UserQuery extends JsonRequestBody {

    public UserQuery(String email) {
        super(body(email));
    }

    private static String body(String email) {
        JsonObject json = new JsonObject();
        json.addProperty("email", email);
        return json.toString();
    }
}
