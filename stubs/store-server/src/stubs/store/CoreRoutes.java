/*
 * Routes of the requests that the shared listeners send for the address form and its zip code
 * (stubs/, part of the store server's stand-in): the place of a zip code, and adding, changing and
 * deleting a customer's saved address. Data: data/core.json ("postalCodes" by zip code,
 * "addresses" as the store's saved addresses, each with its customer's userId).
 */
package stubs.store;

import static stubs.store.StoreServer.text;
import static stubs.store.StoreServer.error;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.regex.Matcher;

final class CoreRoutes {

    /** {version}/{storeKey}/{supplier}/ */
    private static final String BASE = "/([^/]+)/([^/]+)/([^/]+)/";
    /** What an address may say about itself; anything else in a request is ignored. */
    private static final String[] ADDRESS_FIELDS = {"addressName", "addressType", "receiverName", "street", "number",
            "complement", "reference", "neighborhood", "city", "state", "postalCode", "country"};

    private CoreRoutes() {
    }

    static void register(StoreServer server) {
        server.route("GET", BASE + "postal/address/([^/]+)", (path, body) -> zipCode(server, path));
        server.route("POST", BASE + "address/security/new", (path, body) -> addAddress(server, path, body));
        server.route("PUT", BASE + "address/security/update", (path, body) -> updateAddress(server, path, body));
        server.route("POST", BASE + "address/security/delete", (path, body) -> deleteAddress(server, path, body));
    }

    /** The place of a zip code, as results[0].data.address; an unknown code is an error. */
    private static StoreServer.Reply zipCode(StoreServer server, Matcher path) {
        JsonObject store = server.store(path.group(2));
        if (store == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonObject codes = store.getAsJsonObject("postalCodes");
        JsonObject place = codes == null ? null : codes.getAsJsonObject(path.group(4));
        if (place == null) {
            return error(404, "error: no place has the zip code " + path.group(4));
        }
        JsonObject data = new JsonObject();
        data.add("address", place);
        JsonObject result = new JsonObject();
        result.add("data", data);
        JsonArray results = new JsonArray();
        results.add(result);
        JsonObject reply = new JsonObject();
        reply.add("results", results);
        return new StoreServer.Reply(200, reply);
    }

    /** Saves a new address of the customer userId under the next free addressId. */
    private static StoreServer.Reply addAddress(StoreServer server, Matcher path, String body) {
        JsonObject store = server.store(path.group(2));
        if (store == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonObject sent = StoreServer.parse(body);
        String userId = text(sent, "userId");
        if (userId.isEmpty() || text(sent, "street").isEmpty() || text(sent, "postalCode").isEmpty()) {
            return error(400, "An address needs its userId, street and postalCode");
        }
        JsonArray addresses = addresses(store);
        int next = 1;
        for (JsonElement element : addresses) {
            String id = text(element.getAsJsonObject(), "addressId");
            if (id.matches("\\d+")) {
                next = Math.max(next, Integer.parseInt(id) + 1);
            }
        }
        JsonObject address = new JsonObject();
        address.addProperty("addressId", String.valueOf(next));
        address.addProperty("userId", userId);
        copyFields(sent, address);
        addresses.add(address);
        return done("Address " + next + " saved", false);
    }

    /** Changes the fields sent of the customer's address addressId. */
    private static StoreServer.Reply updateAddress(StoreServer server, Matcher path, String body) {
        JsonObject store = server.store(path.group(2));
        if (store == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonObject sent = StoreServer.parse(body);
        JsonObject address = find(addresses(store), text(sent, "userId"), text(sent, "addressId"));
        if (address == null) {
            return error(404, "The customer has no address " + text(sent, "addressId"));
        }
        copyFields(sent, address);
        return done("Address " + text(sent, "addressId") + " changed", false);
    }

    private static StoreServer.Reply deleteAddress(StoreServer server, Matcher path, String body) {
        JsonObject store = server.store(path.group(2));
        if (store == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonObject sent = StoreServer.parse(body);
        JsonArray addresses = addresses(store);
        JsonObject address = find(addresses, text(sent, "userId"), text(sent, "addressId"));
        if (address == null) {
            return error(404, "The customer has no address " + text(sent, "addressId"));
        }
        addresses.remove(address);
        return done("Address " + text(sent, "addressId") + " deleted", true);
    }

    private static JsonArray addresses(JsonObject store) {
        JsonArray addresses = store.getAsJsonArray("addresses");
        if (addresses == null) {
            addresses = new JsonArray();
            store.add("addresses", addresses);
        }
        return addresses;
    }

    private static JsonObject find(JsonArray addresses, String userId, String addressId) {
        for (JsonElement element : addresses) {
            JsonObject address = element.getAsJsonObject();
            if (text(address, "userId").equals(userId) && text(address, "addressId").equals(addressId)) {
                return address;
            }
        }
        return null;
    }

    private static void copyFields(JsonObject from, JsonObject to) {
        for (String field : ADDRESS_FIELDS) {
            if (from.has(field) && !from.get(field).isJsonNull()) {
                to.add(field, from.get(field));
            }
        }
    }

    /** The reply of a write, in the form of the app's ErrorResult. */
    private static StoreServer.Reply done(String message, boolean deleted) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("deleted", deleted);
        reply.addProperty("message", message);
        return new StoreServer.Reply(200, reply);
    }
}
