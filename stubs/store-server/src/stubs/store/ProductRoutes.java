/*
 * Routes of the product screens (stubs/, part of the store server's stand-in): a product's
 * reviews and their average, the size guides, the wishlist of an account by its id and its
 * changes, and the stock of a variant in one of the physical stores. Data: data/products.json
 * (each store's "productReviews", "sizeGuides" and "storeStock", and the catalogue's
 * "sizeGuides"); the products are every one the server serves (SearchRoutes.catalogue), the
 * wishlists and physical stores those of the other areas' data (the store's "shell" and
 * "physicalStores"), and the reviews sent by the review screen ("reviews") count too.
 */
package stubs.store;

import static stubs.store.StoreServer.text;
import static stubs.store.StoreServer.error;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.regex.Matcher;

final class ProductRoutes {

    /** {version}/{storeKey}/{supplier}/ */
    private static final String BASE = "/([^/]+)/([^/]+)/([^/]+)/";

    private ProductRoutes() {
    }

    static void register(StoreServer server) {
        server.route("POST", BASE + "reviews/calculateaveragebyproduct", (path, body) -> average(server, path, body));
        server.route("POST", BASE + "reviews/reviewsbyproduct", (path, body) -> reviews(server, path, body));
        server.route("GET", "/v1/([^/]+)/([^/]+)/catalogo/sizes/([^/]+)", (path, body) -> sizeGuide(server, path));
        server.route("POST", BASE + "wishlist/bydocumentid", (path, body) -> wishlist(server, path, body));
        server.route("PUT", BASE + "wishlist/update", (path, body) -> updateWishlist(server, path, body));
        server.route("POST", "/v1/([^/]+)/vtex/logistics/inventario-central", (path, body) -> stock(server, path, body));
    }

    /**
     * How many approved reviews the product has and their mean rating (0 for none). A request
     * without a product id is refused.
     */
    private static StoreServer.Reply average(StoreServer server, Matcher path, String body) {
        JsonObject store = server.store(path.group(2));
        if (store == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        String productId = text(parse(body), "productId");
        if (productId.isEmpty()) {
            return error(400, "No productId sent");
        }
        int count = 0;
        double sum = 0;
        for (JsonObject review : reviewsOf(store, productId)) {
            if ("approved".equals(text(review, "status")) && review.has("rating")) {
                count++;
                sum += review.get("rating").getAsDouble();
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("count", count);
        // One decimal, as the product screen shows it: 5 and 4 give 4.5.
        reply.addProperty("average", count == 0 ? 0.0 : Math.round(sum / count * 10) / 10.0);
        return new StoreServer.Reply(200, reply);
    }

    /** Every review of the product, moderated or not (the app shows the approved ones). */
    private static StoreServer.Reply reviews(StoreServer server, Matcher path, String body) {
        JsonObject store = server.store(path.group(2));
        if (store == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        String productId = text(parse(body), "productId");
        if (productId.isEmpty()) {
            return error(400, "No productId sent");
        }
        JsonArray found = new JsonArray();
        for (JsonObject review : reviewsOf(store, productId)) {
            found.add(review);
        }
        JsonObject reply = new JsonObject();
        reply.add("reviews", found);
        return new StoreServer.Reply(200, reply);
    }

    /** The HTML of a size guide; an unknown guide is 404. */
    private static StoreServer.Reply sizeGuide(StoreServer server, Matcher path) {
        JsonObject store = server.store(path.group(1));
        if (store == null) {
            return StoreServer.notFound("Unknown store " + path.group(1));
        }
        JsonObject guides = store.getAsJsonObject("sizeGuides");
        JsonObject guide = guides == null ? null : guides.getAsJsonObject(path.group(3));
        if (guide == null) {
            return StoreServer.notFound("No size guide " + path.group(3));
        }
        return new StoreServer.Reply(200, guide);
    }

    /** The wishlist of the account (documentId), with its products; an account without one is 404. */
    private static StoreServer.Reply wishlist(StoreServer server, Matcher path, String body) {
        JsonObject shell = shell(server, path.group(2));
        if (shell == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        String documentId = text(parse(body), "documentId");
        JsonObject list = wishlistOf(shell, documentId);
        if (list == null) {
            return StoreServer.notFound("No wishlist for " + documentId);
        }
        JsonArray items = new JsonArray();
        for (JsonElement id : list.getAsJsonArray("productIds")) {
            JsonObject product = product(server, path.group(2), id.getAsString());
            if (product != null) {
                items.add(product);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("id", text(list, "id"));
        reply.add("items", items);
        return new StoreServer.Reply(200, reply);
    }

    /**
     * Replaces the account's wishlist with the sent product ids. No wishlist is 404, and an id
     * of no product is refused (the list is then left as it was).
     */
    private static StoreServer.Reply updateWishlist(StoreServer server, Matcher path, String body) {
        JsonObject shell = shell(server, path.group(2));
        if (shell == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonObject sent = parse(body);
        if (sent == null) {
            return error(400, "No wishlist sent");
        }
        String documentId = text(sent, "documentId");
        JsonObject list = wishlistOf(shell, documentId);
        if (list == null) {
            return StoreServer.notFound("No wishlist for " + documentId);
        }
        JsonArray ids = sent.has("productIds") && sent.get("productIds").isJsonArray() ? sent.getAsJsonArray("productIds") : new JsonArray();
        for (JsonElement id : ids) {
            if (product(server, path.group(2), id.getAsString()) == null) {
                return error(422, "Unknown product " + id.getAsString());
            }
        }
        list.add("productIds", ids.deepCopy());
        JsonObject reply = new JsonObject();
        reply.addProperty("id", text(list, "id"));
        reply.addProperty("count", ids.size());
        return new StoreServer.Reply(200, reply);
    }

    /**
     * The units of a variant (variantId, the SKU's reference) in a physical store (itemId). An
     * unknown store is 404; a store that doesn't carry the variant answers without a quantity.
     */
    private static StoreServer.Reply stock(StoreServer server, Matcher path, String body) {
        JsonObject store = server.store(path.group(1));
        if (store == null) {
            return StoreServer.notFound("Unknown store " + path.group(1));
        }
        JsonObject sent = parse(body);
        String storeId = text(sent, "itemId");
        String variantId = text(sent, "variantId");
        if (storeId.isEmpty() || variantId.isEmpty()) {
            return error(400, "itemId and variantId are needed");
        }
        boolean known = false;
        if (store.has("physicalStores")) {
            for (JsonElement each : store.getAsJsonArray("physicalStores")) {
                known |= storeId.equals(text(each.getAsJsonObject(), "id"));
            }
        }
        if (!known) {
            return StoreServer.notFound("Unknown physical store " + storeId);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("storeId", storeId);
        reply.addProperty("variantId", variantId);
        JsonObject stock = store.getAsJsonObject("storeStock");
        JsonObject shelf = stock == null ? null : stock.getAsJsonObject(storeId);
        if (shelf != null && shelf.has(variantId)) {
            reply.addProperty("quantity", shelf.get(variantId).getAsInt());
        }
        return new StoreServer.Reply(200, reply);
    }

    /** The seeded reviews of the product, then those the review screen sent. */
    private static java.util.List<JsonObject> reviewsOf(JsonObject store, String productId) {
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (String key : new String[]{"productReviews", "reviews"}) {
            if (!store.has(key)) {
                continue;
            }
            for (JsonElement each : store.getAsJsonArray(key)) {
                if (productId.equals(text(each.getAsJsonObject(), "productId"))) {
                    found.add(each.getAsJsonObject());
                }
            }
        }
        return found;
    }

    private static JsonObject shell(StoreServer server, String storeKey) {
        JsonObject store = server.store(storeKey);
        return store == null ? null : store.getAsJsonObject("shell");
    }

    /** The product of that id among every product the server serves (SearchRoutes.catalogue), or null. */
    static JsonObject product(StoreServer server, String storeKey, String productId) {
        for (JsonObject each : SearchRoutes.catalogue(server, storeKey)) {
            if (productId.equals(text(each, "productId"))) {
                return each;
            }
        }
        return null;
    }

    private static JsonObject wishlistOf(JsonObject shell, String documentId) {
        if (documentId.isEmpty() || !shell.has("wishlists")) {
            return null;
        }
        for (JsonElement each : shell.getAsJsonArray("wishlists")) {
            if (documentId.equals(text(each.getAsJsonObject(), "documentId"))) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject parse(String body) {
        if (body == null || body.isEmpty()) {
            return null;
        }
        JsonElement element = JsonParser.parseString(body);
        return element.isJsonObject() ? element.getAsJsonObject() : null;
    }
}
