/*
 * Routes of the profile's contact, orders, coupons and store-locator screens (stubs/, part of the
 * store server's stand-in): the support desk (topics, desk users, tickets, CFDI uses), the
 * signed-in customer's orders and their invoicing (SAT catalogues, states, the invoice request),
 * the customer's coupons, product reviews and the physical stores. Data: data/contact-orders-stores.json.
 * The store key of the path picks the store; the stand-in's store serves one signed-in customer,
 * so "the user's" orders and coupons are that store's lists.
 */
package stubs.store;

import static stubs.store.StoreServer.text;
import static stubs.store.StoreServer.error;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Locale;
import java.util.regex.Matcher;

final class ContactOrdersStoresRoutes {

    /** {version}/{storeKey}/{supplier}/ */
    private static final String BASE = "/([^/]+)/([^/]+)/([^/]+)/";

    private ContactOrdersStoresRoutes() {
    }

    static void register(StoreServer server) {
        server.route("GET", BASE + "zendesk/ctg/temas/formtype/([^/]+)", (path, body) -> topics(server, path));
        server.route("GET", BASE + "zendesk/ctg/usocfdi", (path, body) -> cfdiUses(server, path));
        server.route("POST", BASE + "zendesk/user/createorupdate", (path, body) -> deskUser(server, path, body));
        server.route("POST", BASE + "zendesk/ticket/create", (path, body) -> ticket(server, path, body));
        server.route("POST", BASE + "orders/orders", (path, body) -> orders(server, path, body));
        server.route("POST", BASE + "orders/orders/([^/]+)", (path, body) -> order(server, path));
        server.route("GET", BASE + "checkout/orderform/([^/]+)/facturar-compra/catalogos-sat", (path, body) -> satCatalogs(server, path));
        server.route("POST", BASE + "checkout/orderform/([^/]+)/facturar-compra", (path, body) -> invoice(server, path, body));
        server.route("GET", BASE + "Catalogo/Estados", (path, body) -> states(server, path));
        server.route("GET", "/v1/([^/]+)/vtex/user/security/coupons", (path, body) -> coupons(server, path));
        server.route("POST", BASE + "reviews/add", (path, body) -> review(server, path, body));
        server.route("POST", BASE + "tiendas/search", (path, body) -> searchStores(server, path, body));
    }

    private static StoreServer.Reply topics(StoreServer server, Matcher path) {
        JsonObject store = server.store(path.group(2));
        if (store == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonArray topics = desk(store).getAsJsonObject("topics").getAsJsonArray(path.group(4));
        if (topics == null) {
            return StoreServer.notFound("No form type " + path.group(4));
        }
        JsonObject data = new JsonObject();
        data.add("topics", topics);
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return new StoreServer.Reply(200, reply);
    }

    private static StoreServer.Reply cfdiUses(StoreServer server, Matcher path) {
        JsonObject store = server.store(path.group(2));
        if (store == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonObject reply = new JsonObject();
        reply.add("topics", desk(store).getAsJsonArray("usoCfdi"));
        return new StoreServer.Reply(200, reply);
    }

    /** Finds the desk user by e-mail, or makes one; either way updates the name and phone sent. */
    private static StoreServer.Reply deskUser(StoreServer server, Matcher path, String body) {
        JsonObject store = server.store(path.group(2));
        if (store == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonObject sent = parse(body);
        JsonObject user = sent == null ? null : sent.getAsJsonObject("user");
        String email = text(user, "email");
        if (email.isEmpty()) {
            return error(400, "The user needs an email");
        }
        JsonObject desk = desk(store);
        JsonObject found = null;
        for (JsonElement each : desk.getAsJsonArray("users")) {
            if (email.equalsIgnoreCase(text(each.getAsJsonObject(), "email"))) {
                found = each.getAsJsonObject();
            }
        }
        if (found == null) {
            found = new JsonObject();
            found.addProperty("id", next(desk, "nextUserId"));
            found.addProperty("email", email);
            desk.getAsJsonArray("users").add(found);
        }
        found.addProperty("name", text(user, "name"));
        found.addProperty("phone", text(user, "phone"));
        JsonObject reply = new JsonObject();
        reply.add("user", found);
        return new StoreServer.Reply(200, reply);
    }

    /** Files a ticket for a known desk user; it needs a subject and a comment. */
    private static StoreServer.Reply ticket(StoreServer server, Matcher path, String body) {
        JsonObject store = server.store(path.group(2));
        if (store == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonObject sent = parse(body);
        JsonObject ticket = sent == null ? null : sent.getAsJsonObject("ticket");
        if (ticket == null) {
            return error(400, "No ticket sent");
        }
        JsonObject desk = desk(store);
        long requester = ticket.has("requesterId") ? ticket.get("requesterId").getAsLong() : -1;
        boolean known = false;
        for (JsonElement each : desk.getAsJsonArray("users")) {
            known |= each.getAsJsonObject().get("id").getAsLong() == requester;
        }
        if (!known) {
            return error(422, "Unknown requester " + requester);
        }
        String comment = ticket.has("comment") ? text(ticket.getAsJsonObject("comment"), "body") : "";
        if (text(ticket, "subject").isEmpty() || comment.isEmpty()) {
            return error(422, "A ticket needs a subject and a message");
        }
        JsonObject filed = ticket.deepCopy();
        filed.addProperty("id", next(desk, "nextTicketId"));
        filed.addProperty("status", "new");
        desk.getAsJsonArray("tickets").add(filed);
        JsonObject shown = new JsonObject();
        shown.add("id", filed.get("id"));
        shown.add("subject", filed.get("subject"));
        shown.add("status", filed.get("status"));
        JsonObject reply = new JsonObject();
        reply.add("ticket", shown);
        return new StoreServer.Reply(200, reply);
    }

    /**
     * One page of the customer's orders, newest first as the data lists them. The request names no
     * user (the body holds only page and per_page), so this is the store's list for everyone.
     */
    private static StoreServer.Reply orders(StoreServer server, Matcher path, String body) {
        JsonObject store = server.store(path.group(2));
        if (store == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonObject sent = parse(body);
        int page = sent != null && sent.has("page") ? sent.get("page").getAsInt() : 1;
        int perPage = sent != null && sent.has("per_page") ? sent.get("per_page").getAsInt() : 30;
        if (page < 1 || perPage < 1) {
            return error(400, "page and per_page start at 1");
        }
        JsonArray all = store.getAsJsonArray("orders");
        JsonArray pageOrders = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) {
            pageOrders.add(all.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.add("orders", pageOrders);
        reply.addProperty("total", all.size());
        return new StoreServer.Reply(200, reply);
    }

    private static StoreServer.Reply order(StoreServer server, Matcher path) {
        JsonObject store = server.store(path.group(2));
        if (store == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonObject order = findOrder(store, "id", path.group(4));
        if (order == null) {
            order = findOrder(store, "orderId", path.group(4));
        }
        return order == null ? StoreServer.notFound("No order " + path.group(4)) : new StoreServer.Reply(200, order);
    }

    private static StoreServer.Reply satCatalogs(StoreServer server, Matcher path) {
        JsonObject store = server.store(path.group(2));
        if (store == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        if (findOrder(store, "orderFormId", path.group(4)) == null) {
            return StoreServer.notFound("No order form " + path.group(4));
        }
        JsonObject reply = new JsonObject();
        reply.add("data", store.getAsJsonObject("satCatalogs"));
        return new StoreServer.Reply(200, reply);
    }

    /**
     * Invoices an order: the RFC must have the SAT form (12 characters for a company, 13 for a
     * person), the regime and use must be in the catalogues and the postal code five digits. An
     * order already invoiced, or whose invoice is in process, is refused; otherwise its invoice
     * goes "in-process" with the fiscal data kept.
     */
    private static StoreServer.Reply invoice(StoreServer server, Matcher path, String body) {
        JsonObject store = server.store(path.group(2));
        if (store == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonObject order = findOrder(store, "orderFormId", path.group(4));
        if (order == null) {
            return StoreServer.notFound("No order form " + path.group(4));
        }
        JsonObject sent = parse(body);
        if (sent == null) {
            return error(400, "No fiscal data sent");
        }
        String rfc = text(sent, "rfc").toUpperCase(Locale.ROOT);
        if (!rfc.matches("^[A-ZÑ&]{3,4}[0-9]{6}[A-Z0-9]{3}$")) {
            return error(422, "Invalid RFC " + rfc);
        }
        JsonObject catalogs = store.getAsJsonObject("satCatalogs");
        if (!inCatalog(catalogs.getAsJsonArray("regimenFiscal"), text(sent, "regime"))) {
            return error(422, "Unknown tax regime " + text(sent, "regime"));
        }
        if (!inCatalog(catalogs.getAsJsonArray("usoCfdi"), text(sent, "usage"))) {
            return error(422, "Unknown CFDI use " + text(sent, "usage"));
        }
        if (!text(sent, "postalCode").matches("^[0-9]{5}$")) {
            return error(422, "Invalid postal code");
        }
        String state = text(order, "invoice");
        if (state.equals("in-process") || state.equals("invoiced")) {
            return error(409, "The order's invoice is already " + state);
        }
        order.addProperty("invoice", "in-process");
        order.add("fiscalData", sent);
        JsonObject reply = new JsonObject();
        reply.addProperty("orderId", text(order, "orderId"));
        reply.addProperty("invoice", "in-process");
        return new StoreServer.Reply(200, reply);
    }

    private static StoreServer.Reply states(StoreServer server, Matcher path) {
        JsonObject store = server.store(path.group(2));
        if (store == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonObject reply = new JsonObject();
        reply.add("states", store.getAsJsonArray("states"));
        return new StoreServer.Reply(200, reply);
    }

    /** The customer's coupons. The request names no user (a GET with the store key alone), so these are the store's. */
    private static StoreServer.Reply coupons(StoreServer server, Matcher path) {
        JsonObject store = server.store(path.group(1));
        if (store == null) {
            return StoreServer.notFound("Unknown store " + path.group(1));
        }
        JsonObject reply = new JsonObject();
        reply.add("coupons", store.getAsJsonArray("userCoupons"));
        return new StoreServer.Reply(200, reply);
    }

    /** Keeps a review of a product the customer bought, rated 1 to 5, with its text. */
    private static StoreServer.Reply review(StoreServer server, Matcher path, String body) {
        JsonObject store = server.store(path.group(2));
        if (store == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonObject sent = parse(body);
        if (sent == null || !sent.has("rating")) {
            return error(400, "No rating sent");
        }
        int rating = sent.get("rating").getAsInt();
        if (rating < 1 || rating > 5) {
            return error(422, "The rating goes from 1 to 5");
        }
        if (text(sent, "review").isEmpty()) {
            return error(422, "The review has no text");
        }
        if (!store.has("reviews")) {
            store.add("reviews", new JsonArray());
        }
        store.getAsJsonArray("reviews").add(sent);
        JsonObject reply = new JsonObject();
        reply.addProperty("saved", true);
        reply.addProperty("count", store.getAsJsonArray("reviews").size());
        return new StoreServer.Reply(200, reply);
    }

    /** The stores whose name, address, city or state hold the query (all for an empty one). */
    private static StoreServer.Reply searchStores(StoreServer server, Matcher path, String body) {
        JsonObject store = server.store(path.group(2));
        if (store == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonObject sent = parse(body);
        String query = text(sent, "query").toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonElement each : store.getAsJsonArray("physicalStores")) {
            JsonObject shop = each.getAsJsonObject();
            String haystack = (text(shop, "name") + " " + text(shop, "address") + " " + text(shop, "city") + " " + text(shop, "state")).toLowerCase(Locale.ROOT);
            // The shop's state is a state's name; the finder of a product's stock asks by the state's id.
            if (store.has("states")) {
                for (JsonElement state : store.getAsJsonArray("states")) {
                    if (text(state.getAsJsonObject(), "name").equalsIgnoreCase(text(shop, "state"))) {
                        haystack = haystack + " " + text(state.getAsJsonObject(), "id").toLowerCase(Locale.ROOT);
                    }
                }
            }
            if (query.isEmpty() || haystack.contains(query)) {
                found.add(shop);
            }
        }
        return new StoreServer.Reply(200, found);
    }

    private static JsonObject desk(JsonObject store) {
        return store.getAsJsonObject("zendesk");
    }

    private static JsonObject findOrder(JsonObject store, String key, String value) {
        for (JsonElement each : store.getAsJsonArray("orders")) {
            if (value.equals(text(each.getAsJsonObject(), key))) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean inCatalog(JsonArray catalog, String value) {
        for (JsonElement each : catalog) {
            if (value.equals(text(each.getAsJsonObject(), "value"))) {
                return true;
            }
        }
        return false;
    }

    /** Takes the counter's value and moves it on. */
    private static long next(JsonObject holder, String counter) {
        long value = holder.get(counter).getAsLong();
        holder.addProperty(counter, value + 1);
        return value;
    }

    private static JsonObject parse(String body) {
        if (body == null) {
            return null;
        }
        try {
            JsonElement parsed = JsonParser.parseString(body);
            return parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
