/*
 * Routes of the main shell (stubs/, part of the store server's stand-in): NavigationActivity's start
 * work (the version check, the promotional popup and its banners, the catalogue, deep-link lookups
 * by link text and by SKU, the wishlist lookup and creation), the bag's order form (load, create,
 * add and change lines, the buyer's contact data), the products the bag reads (by id, "complete
 * your look") and the store's notices. The sign-in of the renew-session and in-app sign-in screens
 * is AccountRoutes'. Data: data/main.json, under each store's "shell" key (the accounts are
 * data/account.json's). Catalogue prices are in pesos; the order form's in cents, as the app reads
 * them.
 */
package stubs.store;

import static stubs.store.StoreServer.text;
import static stubs.store.StoreServer.error;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.regex.Matcher;

final class MainRoutes {

    /** {version}/{storeKey}/{supplier}/ */
    private static final String BASE = "/([^/]+)/([^/]+)/([^/]+)/";
    /**
     * The shipping charge of an order form below the free-shipping amount until its SLA is chosen,
     * in cents.
     */
    private static final long SHIPPING = 9900;
    /** From this much (in cents) shipping is free. */
    private static final long FREE_SHIPPING_FROM = 99900;

    private MainRoutes() {
    }

    static void register(StoreServer server) {
        server.route("POST", "/validateversion", (path, body) -> validateVersion(server, body));
        server.route("GET", BASE + "banner/showpopup", (path, body) -> showPopup(server, path));
        server.route("GET", BASE + "banner/popup", (path, body) -> popupBanners(server, path));
        server.route("GET", BASE + "catalogo/([^/]+)/initials", (path, body) -> catalogue(server, path));
        server.route("GET", "/([^/]+)/([^/]+)/([^/]+)/products/link-text", (path, body) -> linkText(server, path));
        server.route("POST", BASE + "products/findbysku", (path, body) -> findBySku(server, path, body));
        server.route("GET", BASE + "products/byid/([^/]+)", (path, body) -> productById(server, path));
        server.route("POST", BASE + "products/completethelook", (path, body) -> completeTheLook(server, path, body));
        server.route("POST", BASE + "wishlist/byemail", (path, body) -> wishlistsByEmail(server, path, body));
        server.route("POST", BASE + "wishlist/new", (path, body) -> newWishlist(server, path, body));
        server.route("POST", BASE + "checkout/orderform", (path, body) -> createOrderForm(server, path));
        server.route("GET", BASE + "checkout/orderform/([^/]+)", (path, body) -> orderForm(server, path));
        server.route("POST", BASE + "checkout/orderform/([^/]+)/items", (path, body) -> addItems(server, path, body));
        server.route("POST", BASE + "checkout/orderform/([^/]+)/items/update", (path, body) -> updateItems(server, path, body));
        server.route("POST", BASE + "checkout/orderform/([^/]+)/attachments/clientprofiledata", (path, body) -> clientProfile(server, path, body));
        server.route("GET", BASE + "ams/news", (path, body) -> news(server, path));
    }

    /** The version check: an update is required when the app's version is below the OS's minimum. */
    private static StoreServer.Reply validateVersion(StoreServer server, String body) {
        JsonObject sent = parse(body);
        String storeKey = text(sent, "Store");
        JsonObject shell = shell(server, storeKey);
        if (shell == null) {
            return StoreServer.notFound("Unknown store " + storeKey);
        }
        JsonObject os = shell.getAsJsonObject("appVersions").getAsJsonObject(text(sent, "os"));
        if (os == null) {
            return error(400, "Unknown OS " + text(sent, "os"));
        }
        int version;
        try {
            version = Integer.parseInt(text(sent, "version"));
        } catch (NumberFormatException e) {
            return error(400, "Bad version " + text(sent, "version"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("updateRequired", version < os.get("minimum").getAsInt());
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.add("data", data);
        return new StoreServer.Reply(200, reply);
    }

    private static StoreServer.Reply showPopup(StoreServer server, Matcher path) {
        JsonObject shell = shell(server, path.group(2));
        if (shell == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonObject data = new JsonObject();
        data.addProperty("showPopup", shell.getAsJsonObject("popup").get("show").getAsBoolean());
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return new StoreServer.Reply(200, reply);
    }

    private static StoreServer.Reply popupBanners(StoreServer server, Matcher path) {
        JsonObject shell = shell(server, path.group(2));
        if (shell == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonObject reply = new JsonObject();
        reply.add("banners", shell.getAsJsonObject("popup").getAsJsonArray("banners"));
        return new StoreServer.Reply(200, reply);
    }

    /** The catalogue lists of an environment ("prod"). */
    private static StoreServer.Reply catalogue(StoreServer server, Matcher path) {
        JsonObject shell = shell(server, path.group(2));
        if (shell == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonObject catalogue = shell.getAsJsonObject("catalogues").getAsJsonObject(path.group(4));
        if (catalogue == null) {
            return StoreServer.notFound("No catalogue for " + path.group(4));
        }
        return new StoreServer.Reply(200, catalogue);
    }

    /**
     * The products a deep link names: the link's path, without the trailing "/p" and slashes, is a
     * product's linkText ("/abrigo-lana-negro/p" finds "abrigo-lana-negro"). No match gives an
     * empty list. Each product found is answered with its productId as its linkText: the app opens
     * the product screen by the answer's linkText, and that screen loads the product by its id.
     */
    private static StoreServer.Reply linkText(StoreServer server, Matcher path) {
        JsonObject shell = shell(server, path.group(2));
        if (shell == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        String link = server.query("link");
        if (link == null || link.isEmpty()) {
            return error(400, "No link sent");
        }
        String wanted = link.split("\\?")[0];
        if (wanted.endsWith("/p")) {
            wanted = wanted.substring(0, wanted.length() - 2);
        }
        wanted = wanted.replaceAll("^/+|/+$", "");
        JsonArray items = new JsonArray();
        for (JsonElement each : SearchRoutes.catalogue(server, path.group(2))) {
            if (wanted.equalsIgnoreCase(text(each.getAsJsonObject(), "linkText"))) {
                JsonObject item = each.getAsJsonObject().deepCopy();
                item.addProperty("linkText", text(item, "productId"));
                items.add(item);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("items", items);
        return new StoreServer.Reply(200, reply);
    }

    /** The product a SKU (its itemId or refId) belongs to; an unknown SKU is 404. */
    private static StoreServer.Reply findBySku(StoreServer server, Matcher path, String body) {
        JsonObject shell = shell(server, path.group(2));
        if (shell == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        String sku = text(parse(body), "sku");
        for (JsonElement each : SearchRoutes.catalogue(server, path.group(2))) {
            JsonObject product = each.getAsJsonObject();
            JsonObject item = findSku(product, sku);
            if (item != null) {
                JsonObject reply = new JsonObject();
                reply.addProperty("productId", text(product, "productId"));
                reply.addProperty("skuId", text(item, "itemId"));
                return new StoreServer.Reply(200, reply);
            }
        }
        return StoreServer.notFound("Unknown SKU " + sku);
    }

    /** A list with the product of that id, or an empty list. */
    private static StoreServer.Reply productById(StoreServer server, Matcher path) {
        JsonObject shell = shell(server, path.group(2));
        if (shell == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonArray found = new JsonArray();
        JsonObject product = product(shell, path.group(4));
        if (product == null) {
            // A product of the search's catalogue (SearchRoutes) that the shell's list lacks.
            for (JsonObject each : SearchRoutes.catalogue(server, path.group(2))) {
                if (path.group(4).equals(each.get("productId").getAsString())) {
                    product = each;
                }
            }
        }
        if (product != null) {
            found.add(product);
        }
        return new StoreServer.Reply(200, found);
    }

    /** Products that share a category with the ones sent (the bag's first line's categories). */
    private static StoreServer.Reply completeTheLook(StoreServer server, Matcher path, String body) {
        JsonObject shell = shell(server, path.group(2));
        if (shell == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonObject sent = parse(body);
        JsonArray categories = sent != null && sent.has("categories") && sent.get("categories").isJsonArray()
                ? sent.getAsJsonArray("categories") : new JsonArray();
        // The product screen sends one category as text, with the product's gender beside it.
        if (sent != null && sent.has("categories") && sent.get("categories").isJsonPrimitive()) {
            categories.add(sent.get("categories"));
        }
        String gender = text(sent, "gender");
        JsonArray found = new JsonArray();
        for (JsonElement each : shell.getAsJsonArray("products")) {
            JsonArray own = each.getAsJsonObject().getAsJsonArray("categories");
            boolean shares = false;
            for (JsonElement category : categories) {
                shares |= own != null && own.contains(category);
            }
            JsonArray genders = each.getAsJsonObject().getAsJsonArray("Gender");
            if (shares && (gender.isEmpty() || (genders != null && genders.contains(new JsonPrimitive(gender))))) {
                found.add(each);
            }
        }
        return new StoreServer.Reply(200, found);
    }

    /**
     * The wishlists of the account with that e-mail, each with its products; none gives []. The
     * lookup is the signed-in app's first call with the account: a session the server no longer
     * accepts, because the account's password changed after its last sign-in (account.json's
     * passwordChangedAt and lastSignInAt), is refused with 403.
     */
    private static StoreServer.Reply wishlistsByEmail(StoreServer server, Matcher path, String body) {
        JsonObject shell = shell(server, path.group(2));
        if (shell == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        String email = text(parse(body), "email");
        if (email.isEmpty()) {
            return error(400, "No email sent");
        }
        if (sessionExpired(server, path.group(2), email)) {
            return error(403, "Tu sesi\u00f3n expir\u00f3, inicia sesi\u00f3n de nuevo");
        }
        JsonObject customer = account(server, path.group(2), "email", email);
        JsonArray found = new JsonArray();
        for (JsonElement each : shell.getAsJsonArray("wishlists")) {
            JsonObject list = each.getAsJsonObject();
            boolean owned = email.equalsIgnoreCase(text(list, "email"))
                    || (customer != null && text(customer, "id").equals(text(list, "documentId")));
            if (owned) {
                found.add(withProducts(server, path.group(2), list));
            }
        }
        return new StoreServer.Reply(200, found);
    }

    /** Makes an empty wishlist for a known account (the body's documentId is the account's id). */
    private static StoreServer.Reply newWishlist(StoreServer server, Matcher path, String body) {
        JsonObject shell = shell(server, path.group(2));
        if (shell == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        String documentId = text(parse(body), "documentId");
        JsonObject customer = account(server, path.group(2), "id", documentId);
        if (customer == null) {
            customer = account(server, path.group(2), "userId", documentId);
        }
        if (customer == null) {
            return error(422, "Unknown account " + documentId);
        }
        JsonObject list = new JsonObject();
        list.addProperty("id", "wl-" + next(shell, "nextWishlistId"));
        list.addProperty("documentId", text(customer, "id"));
        list.addProperty("email", text(customer, "email"));
        list.add("productIds", new JsonArray());
        shell.getAsJsonArray("wishlists").add(list);
        JsonObject reply = new JsonObject();
        reply.addProperty("id", text(list, "id"));
        return new StoreServer.Reply(200, reply);
    }

    private static StoreServer.Reply createOrderForm(StoreServer server, Matcher path) {
        JsonObject shell = shell(server, path.group(2));
        if (shell == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonObject form = new JsonObject();
        form.addProperty("orderFormId", "of-" + next(shell, "nextOrderFormId"));
        form.add("items", new JsonArray());
        shell.getAsJsonObject("orderForms").add(text(form, "orderFormId"), form);
        return new StoreServer.Reply(200, priced(form));
    }

    private static StoreServer.Reply orderForm(StoreServer server, Matcher path) {
        JsonObject shell = shell(server, path.group(2));
        if (shell == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonObject form = shell.getAsJsonObject("orderForms").getAsJsonObject(path.group(4));
        if (form == null) {
            return StoreServer.notFound("Unknown order form " + path.group(4));
        }
        // Read as the checkout reads it: with the gift groups its total earns.
        return new StoreServer.Reply(200, BagRoutes.withGifts(server, path.group(2), form));
    }

    /**
     * Adds each sent SKU ({quantity, id}) to the order form: a SKU already there gets the quantity
     * added, a new one becomes a line. An unknown SKU, or more than its stock, is refused (400)
     * and nothing changes.
     */
    private static StoreServer.Reply addItems(StoreServer server, Matcher path, String body) {
        JsonObject shell = shell(server, path.group(2));
        if (shell == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonObject form = shell.getAsJsonObject("orderForms").getAsJsonObject(path.group(4));
        if (form == null) {
            return StoreServer.notFound("Unknown order form " + path.group(4));
        }
        JsonArray lines = form.getAsJsonArray("items").deepCopy();
        for (JsonElement each : orderItems(body)) {
            JsonObject sent = each.getAsJsonObject();
            String sku = text(sent, "id");
            int quantity = sent.has("quantity") ? sent.get("quantity").getAsInt() : 1;
            JsonObject product = null;
            JsonObject item = null;
            // The shell's products and the search's catalogue (SearchRoutes), which holds them too.
            for (JsonObject candidate : SearchRoutes.catalogue(server, path.group(2))) {
                item = findSku(candidate, sku);
                if (item != null) {
                    product = candidate;
                    break;
                }
            }
            if (item == null) {
                return error(400, "Unknown SKU " + sku);
            }
            JsonObject line = line(lines, sku);
            int total = quantity + (line == null ? 0 : line.get("quantity").getAsInt());
            if (total > stock(item)) {
                return error(400, "Only " + stock(item) + " left of " + sku);
            }
            if (line == null) {
                lines.add(newLine(product, item, total));
                // A gift card's recipient data rides with its line, as the bag reads it back.
                if (sent.has("attachment") && sent.get("attachment").isJsonObject()) {
                    JsonArray attachments = new JsonArray();
                    attachments.add(sent.get("attachment"));
                    lines.get(lines.size() - 1).getAsJsonObject().add("attachments", attachments);
                }
            } else {
                line.addProperty("quantity", total);
                line.addProperty("requestedQuantity", total);
            }
        }
        form.add("items", lines);
        return new StoreServer.Reply(200, priced(form));
    }

    /**
     * Sets the quantity of lines ({quantity, index, id}): the line is found by its SKU id (the
     * index sent is where the app last saw it); 0 removes it, more than the stock is refused (400).
     */
    private static StoreServer.Reply updateItems(StoreServer server, Matcher path, String body) {
        JsonObject shell = shell(server, path.group(2));
        if (shell == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonObject form = shell.getAsJsonObject("orderForms").getAsJsonObject(path.group(4));
        if (form == null) {
            return StoreServer.notFound("Unknown order form " + path.group(4));
        }
        JsonArray lines = form.getAsJsonArray("items").deepCopy();
        for (JsonElement each : orderItems(body)) {
            JsonObject sent = each.getAsJsonObject();
            JsonObject line = line(lines, text(sent, "id"));
            if (line == null) {
                return error(400, "No line for SKU " + text(sent, "id"));
            }
            int quantity = sent.has("quantity") ? sent.get("quantity").getAsInt() : 0;
            if (quantity <= 0) {
                lines.remove(line);
                continue;
            }
            JsonObject product = ProductRoutes.product(server, path.group(2), text(line, "productId"));
            JsonObject item = product == null ? null : findSku(product, text(line, "id"));
            if (item != null && quantity > stock(item)) {
                return error(400, "Only " + stock(item) + " left of " + text(line, "id"));
            }
            line.addProperty("quantity", quantity);
            line.addProperty("requestedQuantity", quantity);
        }
        form.add("items", lines);
        return new StoreServer.Reply(200, priced(form));
    }

    /** Keeps the buyer's contact data on the order form; the e-mail is required. */
    private static StoreServer.Reply clientProfile(StoreServer server, Matcher path, String body) {
        JsonObject shell = shell(server, path.group(2));
        if (shell == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonObject form = shell.getAsJsonObject("orderForms").getAsJsonObject(path.group(4));
        if (form == null) {
            return StoreServer.notFound("Unknown order form " + path.group(4));
        }
        JsonObject sent = parse(body);
        if (text(sent, "email").isEmpty()) {
            return error(400, "The buyer needs an email");
        }
        JsonObject profile = new JsonObject();
        for (String key : new String[]{"firstName", "lastName", "email", "phone"}) {
            profile.addProperty(key, text(sent, key));
        }
        form.add("clientProfileData", profile);
        return new StoreServer.Reply(200, priced(form));
    }

    private static StoreServer.Reply news(StoreServer server, Matcher path) {
        JsonObject shell = shell(server, path.group(2));
        if (shell == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonObject reply = new JsonObject();
        reply.add("items", shell.getAsJsonArray("news"));
        return new StoreServer.Reply(200, reply);
    }

    /** A copy of the order form with its total ("value") and totals lines worked out. */
    static JsonObject priced(JsonObject form) {
        JsonObject reply = form.deepCopy();
        long items = 0;
        long discounts = 0;
        for (JsonElement each : form.getAsJsonArray("items")) {
            JsonObject line = each.getAsJsonObject();
            int quantity = line.get("quantity").getAsInt();
            long price = line.get("price").getAsLong();
            long selling = line.has("sellingPrice") ? line.get("sellingPrice").getAsLong() : price;
            items += price * quantity;
            discounts += (selling - price) * quantity;
        }
        long shipping = form.getAsJsonArray("items").size() == 0 || items + discounts >= FREE_SHIPPING_FROM ? 0 : shipping(form);
        JsonArray totalizers = new JsonArray();
        totalizers.add(charge("Items", items));
        totalizers.add(charge("Discounts", discounts));
        totalizers.add(charge("Shipping", shipping));
        reply.add("totalizers", totalizers);
        reply.addProperty("value", items + discounts + shipping);
        // An order form always lists its gift groups, empty when it is offered none.
        if (!reply.has("selectableGifts")) {
            reply.add("selectableGifts", new JsonArray());
        }
        // Before a delivery is chosen the form's shipping data has no address and no SLAs yet,
        // only the delivery channels the store offers.
        if (!reply.has("shippingData")) {
            JsonObject logistics = new JsonObject();
            logistics.add("slas", new JsonArray());
            logistics.add("deliveryChannels", StoreServer.deliveryChannels());
            JsonArray logisticsInfo = new JsonArray();
            logisticsInfo.add(logistics);
            JsonObject shippingData = new JsonObject();
            shippingData.add("selectedAddresses", new JsonArray());
            shippingData.add("logisticsInfo", logisticsInfo);
            shippingData.add("pickupPoints", new JsonArray());
            reply.add("shippingData", shippingData);
        }
        return reply;
    }

    /** The price of the SLA the form's delivery chose (BagRoutes.shippingData), else SHIPPING. */
    private static long shipping(JsonObject form) {
        JsonObject delivery = form.has("shippingData") ? form.getAsJsonObject("shippingData").getAsJsonArray("logisticsInfo").get(0).getAsJsonObject() : new JsonObject();
        for (JsonElement each : delivery.has("slas") ? delivery.getAsJsonArray("slas") : new JsonArray()) {
            if (text(each.getAsJsonObject(), "id").equals(text(delivery, "selectedSla"))) {
                return each.getAsJsonObject().get("price").getAsLong();
            }
        }
        return SHIPPING;
    }

    private static JsonObject charge(String id, long value) {
        JsonObject charge = new JsonObject();
        charge.addProperty("id", id);
        charge.addProperty("value", value);
        return charge;
    }

    /** A bag line for a SKU of product: names, picture and prices (pesos to cents) of the catalogue. */
    private static JsonObject newLine(JsonObject product, JsonObject item, int quantity) {
        JsonObject offer = offer(item);
        JsonObject line = new JsonObject();
        line.addProperty("id", text(item, "itemId"));
        line.addProperty("refId", text(item, "refId"));
        line.addProperty("productId", text(product, "productId"));
        line.addProperty("name", text(item, "nameComplete"));
        JsonArray images = item.getAsJsonArray("images");
        if (images != null && images.size() > 0) {
            line.addProperty("imageUrl", text(images.get(0).getAsJsonObject(), "url"));
        }
        long listPrice = Math.round(offer.get("listPrice").getAsDouble() * 100);
        long price = Math.round(offer.get("price").getAsDouble() * 100);
        line.addProperty("price", listPrice);
        line.addProperty("sellingPrice", price);
        line.addProperty("quantity", quantity);
        line.addProperty("requestedQuantity", quantity);
        line.addProperty("maxQuantity", stock(item));
        line.addProperty("availability", stock(item) > 0 ? "available" : "withoutStock");
        line.add("categories", product.getAsJsonArray("categories"));
        line.add("sellers", item.getAsJsonArray("sellers"));
        JsonObject category = new JsonObject();
        category.addProperty("name", text(product, "categoryName"));
        category.addProperty("department", text(product, "department"));
        line.add("category", category);
        return line;
    }

    /** The list with its products, from every product the server serves (SearchRoutes.catalogue). */
    private static JsonObject withProducts(StoreServer server, String storeKey, JsonObject list) {
        JsonObject reply = new JsonObject();
        reply.addProperty("id", text(list, "id"));
        JsonArray items = new JsonArray();
        for (JsonElement id : list.getAsJsonArray("productIds")) {
            for (JsonObject product : SearchRoutes.catalogue(server, storeKey)) {
                if (id.getAsString().equals(text(product, "productId"))) {
                    items.add(product);
                }
            }
        }
        reply.add("items", items);
        return reply;
    }

    private static JsonObject shell(StoreServer server, String storeKey) {
        JsonObject store = server.store(storeKey);
        return store == null ? null : store.getAsJsonObject("shell");
    }

    private static JsonObject product(JsonObject shell, String productId) {
        for (JsonElement each : shell.getAsJsonArray("products")) {
            if (text(each.getAsJsonObject(), "productId").equals(productId)) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject findSku(JsonObject product, String sku) {
        for (JsonElement each : product.getAsJsonArray("items")) {
            JsonObject item = each.getAsJsonObject();
            if (!sku.isEmpty() && (sku.equals(text(item, "itemId")) || sku.equals(text(item, "refId")))) {
                return item;
            }
        }
        return null;
    }

    private static JsonObject offer(JsonObject item) {
        return item.getAsJsonArray("sellers").get(0).getAsJsonObject().getAsJsonObject("offer");
    }

    private static int stock(JsonObject item) {
        JsonObject offer = offer(item);
        return offer.get("available").getAsBoolean() ? offer.get("availableQuantity").getAsInt() : 0;
    }

    private static JsonObject line(JsonArray lines, String sku) {
        for (JsonElement each : lines) {
            if (text(each.getAsJsonObject(), "id").equals(sku)) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user (profile) of the store's account whose user has key = value (data/account.json). */
    private static JsonObject account(StoreServer server, String storeKey, String key, String value) {
        JsonArray accounts = server.store(storeKey).getAsJsonArray("accounts");
        if (accounts == null) {
            return null;
        }
        for (JsonElement each : accounts) {
            JsonObject user = each.getAsJsonObject().getAsJsonObject("user");
            if (!value.isEmpty() && value.equalsIgnoreCase(text(user, key))) {
                return user;
            }
        }
        return null;
    }

    /** Whether the account with the e-mail changed its password after it last signed in. */
    static boolean sessionExpired(StoreServer server, String storeKey, String email) {
        JsonArray accounts = server.store(storeKey).getAsJsonArray("accounts");
        if (accounts == null) {
            return false;
        }
        for (JsonElement each : accounts) {
            JsonObject account = each.getAsJsonObject();
            if (email.equalsIgnoreCase(text(account, "email")) && account.has("passwordChangedAt")) {
                long signedIn = account.has("lastSignInAt") ? account.get("lastSignInAt").getAsLong() : 0;
                return signedIn < account.get("passwordChangedAt").getAsLong();
            }
        }
        return false;
    }

    private static JsonArray orderItems(String body) {
        JsonObject sent = parse(body);
        return sent != null && sent.has("orderItems") ? sent.getAsJsonArray("orderItems") : new JsonArray();
    }

    private static long next(JsonObject shell, String counter) {
        long value = shell.get(counter).getAsLong();
        shell.addProperty(counter, value + 1);
        return value;
    }

    private static JsonObject parse(String body) {
        if (body == null) {
            return null;
        }
        JsonElement element = JsonParser.parseString(body);
        return element.isJsonObject() ? element.getAsJsonObject() : null;
    }
}
