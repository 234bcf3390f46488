/*
 * Routes of the home tab (stubs/, part of the store server's stand-in): the home page's banner
 * blocks, the countdown, the update-password prompt, the orders in progress that the active-order
 * banner summarises, and the newsletter opt-in banners. Data: data/home.json, under each store's
 * "home" key (the newsletter banners under "banners", beside the other placements).
 */
package stubs.store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;

final class HomeRoutes {

    /** {version}/{storeKey}/{supplier}/ */
    private static final String BASE = "/([^/]+)/([^/]+)/([^/]+)/";

    private HomeRoutes() {
    }

    static void register(StoreServer server) {
        server.route("GET", BASE + "homepage/layout", (path, body) -> layout(server, path));
        server.route("GET", "/v1\\.1/([^/]+)/lightsoft/homepage/counter", (path, body) -> counter(server, path));
        server.route("GET", "/v1/([^/]+)/cyvabex/modal/type/change-password", (path, body) -> changePasswordModal(server, path));
        server.route("GET", BASE + "homepage/ordersinprogress", (path, body) -> ordersInProgress(server, path));
        server.route("GET", BASE + "banner/newsletter", (path, body) -> newsletter(server, path));
    }

    /**
     * The home page of a supplier: its active blocks ("active" not false) in "position" order, as
     * data. A supplier without a home page is not found.
     */
    private static StoreServer.Reply layout(StoreServer server, Matcher path) {
        JsonObject home = home(server, path.group(2));
        if (home == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonArray blocks = home.getAsJsonObject("layouts").getAsJsonArray(path.group(3));
        if (blocks == null) {
            return StoreServer.notFound("No home page for " + path.group(3));
        }
        List<JsonObject> active = new ArrayList<>();
        for (JsonElement block : blocks) {
            JsonObject object = block.getAsJsonObject();
            if (!object.has("active") || object.get("active").getAsBoolean()) {
                active.add(object);
            }
        }
        active.sort(Comparator.comparingInt(block -> block.has("position") ? block.get("position").getAsInt() : Integer.MAX_VALUE));
        JsonArray data = new JsonArray();
        active.forEach(data::add);
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return new StoreServer.Reply(200, reply);
    }

    /**
     * The countdown: its end (timestamp) and the server's now (currentTimestamp), both epoch
     * milliseconds as text. It is enabled only while the data enables it and the end is still
     * ahead. A store without a countdown answers no counter.
     */
    private static StoreServer.Reply counter(StoreServer server, Matcher path) {
        JsonObject home = home(server, path.group(1));
        if (home == null) {
            return StoreServer.notFound("Unknown store " + path.group(1));
        }
        JsonObject reply = new JsonObject();
        JsonObject stored = home.getAsJsonObject("counter");
        if (stored != null) {
            long now = System.currentTimeMillis();
            long end = stored.get("endsAt").getAsLong();
            JsonObject counter = new JsonObject();
            counter.addProperty("timestamp", Long.toString(end));
            counter.addProperty("currentTimestamp", Long.toString(now));
            counter.addProperty("enabled", stored.get("enabled").getAsBoolean() && now < end);
            reply.add("counter", counter);
        }
        return new StoreServer.Reply(200, reply);
    }

    /** Whether the store prompts its users to update their password, and the prompt's content. */
    private static StoreServer.Reply changePasswordModal(StoreServer server, Matcher path) {
        JsonObject home = home(server, path.group(1));
        if (home == null) {
            return StoreServer.notFound("Unknown store " + path.group(1));
        }
        JsonObject modal = home.getAsJsonObject("changePasswordModal");
        if (modal == null) {
            return StoreServer.notFound("No change-password prompt");
        }
        return new StoreServer.Reply(200, modal);
    }

    /**
     * The orders in progress, oldest first (the app shows the last one as the latest). The request
     * names no user (no body, header or token; the path only the version, store key and supplier),
     * so every user gets the store's list.
     */
    private static StoreServer.Reply ordersInProgress(StoreServer server, Matcher path) {
        JsonObject home = home(server, path.group(2));
        if (home == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement order : home.getAsJsonArray("ordersInProgress")) {
            orders.add(order.getAsJsonObject());
        }
        // "yyyy-MM-dd hh:mm:ss:SSS" text sorts in time order.
        orders.sort(Comparator.comparing(order -> order.get("date").getAsString()));
        JsonArray list = new JsonArray();
        orders.forEach(list::add);
        JsonObject reply = new JsonObject();
        reply.add("orders", list);
        return new StoreServer.Reply(200, reply);
    }

    /** The newsletter opt-in banners; a store without them answers an empty list. */
    private static StoreServer.Reply newsletter(StoreServer server, Matcher path) {
        JsonObject store = server.store(path.group(2));
        if (store == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonObject banners = store.getAsJsonObject("banners");
        JsonArray newsletter = banners != null ? banners.getAsJsonArray("newsletter") : null;
        JsonObject reply = new JsonObject();
        reply.add("banners", newsletter != null ? newsletter : new JsonArray());
        return new StoreServer.Reply(200, reply);
    }

    /** The home data of a store, or null when the server holds no such store. */
    private static JsonObject home(StoreServer server, String storeKey) {
        JsonObject store = server.store(storeKey);
        return store == null ? null : store.getAsJsonObject("home");
    }
}
