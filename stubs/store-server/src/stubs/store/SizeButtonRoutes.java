/*
 * Routes of the size service (stubs/, beside the store server's stand-in): the server of the size
 * advice button (com.evmerex.sizebutton), which the app's SizeService reaches at its own setting,
 * evmerex_base_url. It answers whether the button shows for a product and a user, the size form's
 * data, and the size it recommends for the form's answers, which it keeps for the user's next
 * visits. Data: data/sizebutton.json, each store's "sizeAdvice": the shop's client id at the
 * service, the shoes the form asks about (with how each one fits), the products it advises on
 * (their sizes, size system, sex and fit) and the users (their session key and last answers),
 * which the requests change.
 */
package stubs.store;

import static stubs.store.StoreServer.text;
import static stubs.store.StoreServer.error;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.regex.Matcher;

final class SizeButtonRoutes {

    /** sizeadvice/{client}/products/{productId}/ */
    private static final String BASE = "/sizeadvice/([^/]+)/products/([^/]+)/";

    private SizeButtonRoutes() {
    }

    static void register(StoreServer server) {
        server.route("GET", BASE + "display", (path, body) -> display(server, path));
        server.route("GET", BASE + "popup", (path, body) -> popup(server, path));
        server.route("POST", BASE + "recommend", (path, body) -> recommend(server, path, body));
    }

    /**
     * Whether the button shows: "show_auto_app" with the size when the user's last answers give one
     * that the product has, else the product's own status ("show_product_app", or "hide" for what the
     * service does not advise on). A product whose data says "unavailable" answers 503.
     */
    private static StoreServer.Reply display(StoreServer server, Matcher path) {
        JsonObject advice = advice(server, path.group(1));
        if (advice == null) {
            return StoreServer.notFound("Unknown client " + path.group(1));
        }
        String uid = server.query("uid");
        if (uid == null || uid.isEmpty()) {
            return error(400, "No uid sent");
        }
        JsonObject user = user(advice, uid);
        JsonObject product = objectOf(advice, "products").getAsJsonObject(path.group(2));
        JsonObject reply = new JsonObject();
        if (product == null) {
            reply.addProperty("display", "hide");
        } else if ("unavailable".equals(text(product, "display"))) {
            return error(503, "Size advice is unavailable for product " + path.group(2));
        } else {
            reply.addProperty("display", text(product, "display"));
            JsonObject answers = user.getAsJsonObject("answers");
            if ("show_product_app".equals(text(product, "display")) && answers != null) {
                JsonObject recommendation = recommendation(advice, product, answers);
                if (recommendation != null && "MATCH".equals(text(recommendation, "match"))) {
                    reply.addProperty("display", "show_auto_app");
                    for (Map.Entry<String, JsonElement> field : recommendation.entrySet()) {
                        reply.add(field.getKey(), field.getValue());
                    }
                }
            }
        }
        reply.addProperty("sk", text(user, "sk"));
        return new StoreServer.Reply(200, reply);
    }

    /** The size form's data for the product and the user (PopupData), with the user's last answers. */
    private static StoreServer.Reply popup(StoreServer server, Matcher path) {
        JsonObject advice = advice(server, path.group(1));
        if (advice == null) {
            return StoreServer.notFound("Unknown client " + path.group(1));
        }
        String uid = server.query("uid");
        if (uid == null || uid.isEmpty()) {
            return error(400, "No uid sent");
        }
        JsonObject product = objectOf(advice, "products").getAsJsonObject(path.group(2));
        if (product == null || !"show_product_app".equals(text(product, "display"))) {
            return StoreServer.notFound("No size advice for product " + path.group(2));
        }
        JsonObject user = user(advice, uid);
        JsonObject reply = new JsonObject();
        reply.addProperty("branding", text(advice, "branding"));
        reply.addProperty("ck", text(advice, "ck"));
        JsonObject answers = user.getAsJsonObject("answers");
        reply.add("data", answers != null ? answers.deepCopy() : new JsonObject());
        reply.addProperty("mass_system", text(advice, "massSystem"));
        reply.add("measurements", advice.has("measurements") ? advice.get("measurements") : new JsonArray());
        reply.addProperty("metric_system", text(advice, "metricSystem"));
        reply.addProperty("only_height", advice.has("onlyHeight") && advice.get("onlyHeight").getAsBoolean());
        String sex = text(product, "sex");
        reply.addProperty("sex", sex);
        reply.add("sex_limits", objectOf(advice, "sexLimits").get(sex));
        reply.addProperty("uid", uid);
        reply.addProperty("zone", text(advice, "zone"));
        reply.addProperty("sk", text(user, "sk"));
        reply.addProperty("image", text(product, "image"));
        reply.addProperty("logo", text(advice, "logo"));
        reply.addProperty("shoe_system", text(advice, "shoeSystem"));
        JsonArray shoes = new JsonArray();
        for (JsonElement element : advice.getAsJsonArray("shoes")) {
            JsonObject shoe = element.getAsJsonObject();
            JsonObject fav = new JsonObject();
            fav.add("id", shoe.get("id"));
            fav.add("text", shoe.get("text"));
            fav.add("thumb", shoe.get("thumb"));
            fav.add("sizes", shoe.get("sizes"));
            shoes.add(fav);
        }
        reply.add("shoe_favs", shoes);
        return new StoreServer.Reply(200, reply);
    }

    /**
     * The size for the form's answers (SizeRecommendation). The answers are checked (every one given,
     * a shoe and size the service knows, a known width) and kept as the user's: later display
     * answers for any product start from them.
     */
    private static StoreServer.Reply recommend(StoreServer server, Matcher path, String body) {
        JsonObject advice = advice(server, path.group(1));
        if (advice == null) {
            return StoreServer.notFound("Unknown client " + path.group(1));
        }
        String uid = server.query("uid");
        if (uid == null || uid.isEmpty()) {
            return error(400, "No uid sent");
        }
        JsonObject product = objectOf(advice, "products").getAsJsonObject(path.group(2));
        if (product == null || !"show_product_app".equals(text(product, "display"))) {
            return StoreServer.notFound("No size advice for product " + path.group(2));
        }
        JsonObject answers = parse(body);
        if (answers == null || text(answers, "shoe_id").isEmpty() || text(answers, "shoe_size").isEmpty()
                || text(answers, "width").isEmpty()) {
            return error(400, "Faltan respuestas: zapato, talla y ancho del pie");
        }
        JsonObject shoe = shoe(advice, text(answers, "shoe_id"));
        if (shoe == null) {
            return error(404, "Zapato desconocido: " + text(answers, "shoe_id"));
        }
        if (sizeOf(shoe.getAsJsonArray("sizes"), text(answers, "shoe_size")) == null) {
            return error(400, "La talla " + text(answers, "shoe_size") + " no existe para " + text(shoe, "text"));
        }
        if (!objectOf(advice, "widths").has(text(answers, "width"))) {
            return error(400, "Ancho de pie desconocido: " + text(answers, "width"));
        }
        JsonObject user = user(advice, uid);
        JsonObject kept = new JsonObject();
        kept.addProperty("shoe_id", answers.get("shoe_id").getAsInt());
        kept.addProperty("shoe_size", text(answers, "shoe_size"));
        kept.addProperty("width", text(answers, "width"));
        user.add("answers", kept);
        return new StoreServer.Reply(200, recommendation(advice, product, kept));
    }

    /**
     * The product's size for the answers: the size worn in the favourite shoe plus how that shoe fits
     * gives the foot's size in the form's shoe system; the foot's width and how the product fits move
     * it, and it is put in the product's size system. The product's nearest size is recommended when
     * it is within the product's tolerance (half a size unless the data says otherwise); exact when it
     * is that very size. Null when the answers name a shoe or size the service doesn't know.
     */
    private static JsonObject recommendation(JsonObject advice, JsonObject product, JsonObject answers) {
        JsonObject shoe = shoe(advice, text(answers, "shoe_id"));
        if (shoe == null) {
            return null;
        }
        Double worn = sizeOf(shoe.getAsJsonArray("sizes"), text(answers, "shoe_size"));
        if (worn == null) {
            return null;
        }
        JsonObject widths = objectOf(advice, "widths");
        double width = widths.has(text(answers, "width")) ? widths.get(text(answers, "width")).getAsDouble() : 0;
        String system = text(product, "sizeSystem");
        JsonObject systems = objectOf(advice, "systems");
        // Each size system's offset from the form's shoe system.
        double offset = (systems.has(system) ? systems.get(system).getAsDouble() : 0)
                - (systems.has(text(advice, "shoeSystem")) ? systems.get(text(advice, "shoeSystem")).getAsDouble() : 0);
        double target = worn + number(shoe, "fit") + width + number(product, "fit") + offset;

        String nearest = "";
        double distance = Double.MAX_VALUE;
        for (JsonElement size : product.getAsJsonArray("sizes")) {
            double value = Double.parseDouble(size.getAsString());
            if (Math.abs(value - target) < distance) {
                distance = Math.abs(value - target);
                nearest = size.getAsString();
            }
        }
        double tolerance = product.has("tolerance") ? product.get("tolerance").getAsDouble() : 0.5;
        boolean match = !nearest.isEmpty() && distance <= tolerance + 1e-9;
        boolean exact = match && distance < 1e-9;

        JsonObject reply = new JsonObject();
        reply.addProperty("label", product.has("label") ? text(product, "label") : "Tu talla");
        reply.addProperty("exact", exact);
        reply.addProperty("size_system", system);
        reply.addProperty("size", match ? nearest : "");
        if (match) {
            reply.addProperty("message", "Te recomendamos la talla " + nearest);
            reply.addProperty("detail", exact ? "Es tu talla exacta."
                    : "Es la talla más cercana a tu medida (" + format(target) + " " + system + ").");
        } else {
            reply.addProperty("message", "Este producto no tiene tu talla.");
            reply.addProperty("detail", "Tu talla sería " + format(target) + " " + system + ".");
        }
        reply.addProperty("match", match ? "MATCH" : "NO_MATCH");
        return reply;
    }

    /** The size advice of the store whose client id at the service is this one, or null. */
    private static JsonObject advice(StoreServer server, String client) {
        for (Map.Entry<String, JsonElement> store : server.stores.entrySet()) {
            JsonObject advice = store.getValue().getAsJsonObject().getAsJsonObject("sizeAdvice");
            if (advice != null && client.equals(text(advice, "client"))) {
                return advice;
            }
        }
        return null;
    }

    /**
     * The user of that id, made on first contact with a new session key ("sk-" and the next number of
     * the data's nextSession).
     */
    private static JsonObject user(JsonObject advice, String uid) {
        JsonObject users = objectOf(advice, "users");
        JsonObject user = users.getAsJsonObject(uid);
        if (user == null) {
            user = new JsonObject();
            users.add(uid, user);
        }
        if (text(user, "sk").isEmpty()) {
            int next = advice.has("nextSession") ? advice.get("nextSession").getAsInt() : 1;
            user.addProperty("sk", "sk-" + next);
            advice.addProperty("nextSession", next + 1);
        }
        return user;
    }

    private static JsonObject shoe(JsonObject advice, String id) {
        for (JsonElement element : advice.getAsJsonArray("shoes")) {
            if (text(element.getAsJsonObject(), "id").equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The size of the list that reads as this one ("24" and 24.0 alike), or null. */
    private static Double sizeOf(JsonArray sizes, String size) {
        double wanted;
        try {
            wanted = Double.parseDouble(size);
        } catch (NumberFormatException e) {
            return null;
        }
        for (JsonElement element : sizes) {
            if (Math.abs(element.getAsDouble() - wanted) < 1e-9) {
                return wanted;
            }
        }
        return null;
    }

    /** The member object of that name, added empty when missing. */
    private static JsonObject objectOf(JsonObject object, String key) {
        JsonObject member = object.getAsJsonObject(key);
        if (member == null) {
            member = new JsonObject();
            object.add(key, member);
        }
        return member;
    }

    private static double number(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsDouble() : 0;
    }

    private static String format(double size) {
        return size % 1 == 0 ? String.valueOf((long) size) : String.valueOf(size);
    }

    private static JsonObject parse(String body) {
        if (body == null || body.isEmpty()) {
            return null;
        }
        JsonElement element = JsonParser.parseString(body);
        return element.isJsonObject() ? element.getAsJsonObject() : null;
    }
}
