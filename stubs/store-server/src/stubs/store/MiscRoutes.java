/*
 * Routes of the push messages' requests (stubs/, part of the store server's stand-in): the store's
 * registration of a device's push token ("registerNotificationTokens", kept with the signed-in
 * user, if any, and the device), and the push service's own record of the app's current token
 * (PushTokenManager's push-token requests, at the server's root under the app's code). Data:
 * data/misc.json ("pushRegistrations", one per token; "pushApps" by app code, each with its
 * pushToken).
 */
package stubs.store;

import static stubs.store.StoreServer.text;
import static stubs.store.StoreServer.error;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.regex.Matcher;

final class MiscRoutes {

    /** {version}/{storeKey}/{supplier}/ */
    private static final String BASE = "/([^/]+)/([^/]+)/([^/]+)/";
    private static final String PUSH_TOKEN = "/v3/apps/([^/]+)/client/push-token";

    private MiscRoutes() {
    }

    static void register(StoreServer server) {
        server.route("POST", BASE + "fcm/user", (path, body) -> registerToken(server, path, body));
        server.route("PUT", PUSH_TOKEN, (path, body) -> setPushToken(server, path.group(1), body));
        server.route("DELETE", PUSH_TOKEN, (path, body) -> removePushToken(server, path.group(1)));
    }

    /**
     * Registers a device's token: the body is the registration itself, or (as the main screen sends
     * it) {"data": its Base64 JSON, ...}. A registration without a token is refused; one with a
     * known token replaces the earlier one (a user signing in on the device takes it over).
     */
    private static StoreServer.Reply registerToken(StoreServer server, Matcher path, String body) {
        JsonObject store = server.store(path.group(2));
        if (store == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonObject sent = StoreServer.parse(body);
        if (!text(sent, "data").isEmpty()) {
            try {
                sent = StoreServer.parse(new String(Base64.getDecoder().decode(text(sent, "data")), StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                return error(400, "The registration's data is not Base64");
            }
        }
        String token = text(sent, "token");
        if (token.isEmpty()) {
            return error(400, "A registration needs its token");
        }
        JsonObject registration = new JsonObject();
        registration.addProperty("token", token);
        registration.addProperty("userId", text(sent, "userId"));
        registration.addProperty("documentId", text(sent, "documentId"));
        registration.addProperty("environment", text(sent, "environment"));
        JsonObject device = sent.has("deviceInfo") && sent.get("deviceInfo").isJsonObject() ? sent.getAsJsonObject("deviceInfo") : new JsonObject();
        registration.addProperty("os", text(device, "os"));
        registration.addProperty("osVersion", text(device, "osVersion"));
        registration.addProperty("deviceId", text(device, "deviceId"));
        JsonArray registrations = store.getAsJsonArray("pushRegistrations");
        if (registrations == null) {
            registrations = new JsonArray();
            store.add("pushRegistrations", registrations);
        }
        for (int i = registrations.size() - 1; i >= 0; i--) {
            if (token.equals(text(registrations.get(i).getAsJsonObject(), "token"))) {
                registrations.remove(i);
            }
        }
        registrations.add(registration);
        JsonObject reply = new JsonObject();
        reply.addProperty("registered", true);
        reply.addProperty("token", token);
        reply.addProperty("registrations", registrations.size());
        return new StoreServer.Reply(200, reply);
    }

    /** The app's current push token becomes {"pushToken"} of the body; an unknown app code is 404. */
    private static StoreServer.Reply setPushToken(StoreServer server, String appCode, String body) {
        JsonObject app = pushApp(server, appCode);
        if (app == null) {
            return StoreServer.notFound("Unknown app " + appCode);
        }
        String token = text(StoreServer.parse(body), "pushToken");
        if (token.isEmpty()) {
            return error(400, "pushToken is required");
        }
        app.addProperty("pushToken", token);
        return new StoreServer.Reply(200, app);
    }

    /** The app no longer gets pushes: its token is forgotten. */
    private static StoreServer.Reply removePushToken(StoreServer server, String appCode) {
        JsonObject app = pushApp(server, appCode);
        if (app == null) {
            return StoreServer.notFound("Unknown app " + appCode);
        }
        app.remove("pushToken");
        return new StoreServer.Reply(200, app);
    }

    /** The app of that code in whichever store lists it, or null. */
    private static JsonObject pushApp(StoreServer server, String appCode) {
        for (Map.Entry<String, JsonElement> store : server.stores.entrySet()) {
            JsonObject apps = store.getValue().getAsJsonObject().getAsJsonObject("pushApps");
            if (apps != null && apps.has(appCode)) {
                return apps.getAsJsonObject(appCode);
            }
        }
        return null;
    }
}
