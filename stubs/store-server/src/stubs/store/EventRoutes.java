/*
 * Routes of the store's events (stubs/, part of the store server's stand-in): the events that
 * still have places ("events/availables") and the reservation of a place ("events/buyticket"),
 * which EventDetailFragment sends. Each event has a number of places; a reservation takes one and
 * is kept under the shopper's e-mail, and a full event refuses more. An event's id is that of its
 * "Evento" notice (data/main.json's "news"). Data: data/events.json, under each store's "events".
 */
package stubs.store;

import static stubs.store.StoreServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.regex.Matcher;

final class EventRoutes {

    /** {version}/{storeKey}/{supplier}/ */
    private static final String BASE = "/([^/]+)/([^/]+)/([^/]+)/";

    private EventRoutes() {
    }

    static void register(StoreServer server) {
        server.route("POST", BASE + "events/availables", (path, body) -> availables(server, path));
        server.route("POST", BASE + "events/buyticket", (path, body) -> buyTicket(server, path, body));
    }

    /** The events with places left, each with its id, title, date and the places it has left. */
    private static StoreServer.Reply availables(StoreServer server, Matcher path) {
        JsonArray events = events(server, path.group(2));
        if (events == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonArray list = new JsonArray();
        for (JsonElement each : events) {
            JsonObject event = each.getAsJsonObject();
            int left = placesLeft(event);
            if (left > 0) {
                JsonObject shown = new JsonObject();
                shown.addProperty("id", text(event, "id"));
                shown.addProperty("title", text(event, "title"));
                shown.addProperty("date", text(event, "date"));
                shown.addProperty("placesLeft", left);
                list.add(shown);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("events", list);
        return new StoreServer.Reply(200, reply);
    }

    /**
     * Reserves a place at the event {"eventId", "email"} names: an unknown event is not found, a
     * reservation with no e-mail (nobody signed in) is refused (400), and so is one at a full
     * event (409); otherwise the reservation is kept and confirmed with a message.
     */
    private static StoreServer.Reply buyTicket(StoreServer server, Matcher path, String body) {
        JsonArray events = events(server, path.group(2));
        if (events == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonObject sent = StoreServer.parse(body);
        JsonObject event = null;
        for (JsonElement each : events) {
            if (text(each.getAsJsonObject(), "id").equals(text(sent, "eventId"))) {
                event = each.getAsJsonObject();
            }
        }
        if (event == null) {
            return StoreServer.notFound("Unknown event " + text(sent, "eventId"));
        }
        if (text(sent, "email").isEmpty()) {
            return answer(400, "Inicia sesión para reservar tu lugar");
        }
        if (placesLeft(event) <= 0) {
            return answer(409, "No quedan lugares para " + text(event, "title"));
        }
        event.getAsJsonArray("reservations").add(text(sent, "email"));
        return answer(200, "Tu lugar en " + text(event, "title") + " está reservado");
    }

    /** A reservation's answer, {"success", "message"}: a success only with status 200. */
    private static StoreServer.Reply answer(int status, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", status == 200);
        reply.addProperty("message", message);
        return new StoreServer.Reply(status, reply);
    }

    private static int placesLeft(JsonObject event) {
        return event.get("places").getAsInt() - event.getAsJsonArray("reservations").size();
    }

    /** The events of a store, or null when the server holds no such store. */
    private static JsonArray events(StoreServer server, String storeKey) {
        JsonObject store = server.store(storeKey);
        return store == null ? null : store.getAsJsonArray("events");
    }
}
