/*
 * Stand-in of Facebook's Graph API (stubs/, beside the store server's stand-in): its "me" request,
 * which the Facebook log-in of LoginActivity sends (GraphRequest.newMeRequest) for the profile of
 * the access token that Facebook's log-in screen gave, to read the person's e-mail. Facebook's
 * servers can't be reached here, and the SDK builds the Graph address itself (https://graph. and
 * its domain), so the tests hand its requests to this route (AppTest.GraphConnection).
 * Data: data/graph.json, each store's "facebookGraph": the Facebook users (their profile fields)
 * and the access tokens Facebook's log-in gave each one.
 */
package stubs.store;

import static stubs.store.StoreServer.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class GraphRoutes {

    private GraphRoutes() {
    }

    static void register(StoreServer server) {
        // graph/{api version}/me?fields=...&access_token=...
        server.route("GET", "/graph/v[^/]+/me", (path, body) -> me(server));
    }

    /**
     * The profile of the access token's user: its id and those of the fields asked for that the
     * user has (an e-mail it didn't share is left out). An unknown token is Graph's OAuth error.
     */
    private static StoreServer.Reply me(StoreServer server) {
        String token = server.query("access_token");
        JsonObject user = token == null ? null : user(server, token);
        if (user == null) {
            JsonObject error = new JsonObject();
            error.addProperty("message", "Invalid OAuth access token.");
            error.addProperty("type", "OAuthException");
            error.addProperty("code", 190);
            JsonObject reply = new JsonObject();
            reply.add("error", error);
            return new StoreServer.Reply(400, reply);
        }
        String fields = server.query("fields");
        JsonObject profile = new JsonObject();
        profile.addProperty("id", text(user, "id"));
        for (String field : (fields == null ? "" : fields).split(",")) {
            if (!field.isEmpty() && !field.equals("accessTokens") && user.has(field)) {
                profile.add(field, user.get(field));
            }
        }
        return new StoreServer.Reply(200, profile);
    }

    /** The Facebook user the access token was given to, in any store's data, or null. */
    private static JsonObject user(StoreServer server, String token) {
        for (Map.Entry<String, JsonElement> store : server.stores.entrySet()) {
            JsonObject graph = store.getValue().getAsJsonObject().getAsJsonObject("facebookGraph");
            if (graph == null) {
                continue;
            }
            for (JsonElement each : graph.getAsJsonArray("users")) {
                if (each.getAsJsonObject().getAsJsonArray("accessTokens").contains(new com.google.gson.JsonPrimitive(token))) {
                    return each.getAsJsonObject();
                }
            }
        }
        return null;
    }
}
