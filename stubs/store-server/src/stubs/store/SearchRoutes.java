/*
 * Routes of the shop and search tabs (stubs/, part of the store server's stand-in): the category
 * tree, the product search with its paging and sort, the search box's suggestions and the facets
 * of a search. Data: data/search.json ("search": the category tree, the products and the price
 * ranges of the price facet). The catalogue searched is the search data's products together with
 * the products any other area's data holds (by productId, the search data's first), so a product
 * another screen shows can be found too.
 *
 * The search query is the app's text (SearchQuery.query), such as
 * "/mujer/ropa?map=c,c&_from=0&_to=9&ft=VESTIDO&fq=H:137&fq=specificationFilter_genero:Mujer&fq=P:[0 TO 499]&O=OrderByPriceASC":
 * the path segments are categories of the product's category path (or its brand), ft is text
 * found in the name, brand, reference or a SKU's code (every word), fq=H: a collection,
 * fq=P: a price range of the first SKU's offer, fq=specificationFilter_<name>: values of the
 * product's gender ("genero") or a SKU's colour ("color") or size ("talla"); _from and _to pick
 * the rows (both included) and O the order. The total found goes back in the "resources" header.
 */
package stubs.store;

import static stubs.store.StoreServer.text;
import static stubs.store.StoreServer.error;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

final class SearchRoutes {

    /** {version}/{storeKey}/{supplier}/ */
    private static final String BASE = "/([^/]+)/([^/]+)/([^/]+)/";
    /** How many suggestions the search box gets at most. */
    private static final int MAX_SUGGESTIONS = 5;

    private SearchRoutes() {
    }

    static void register(StoreServer server) {
        server.route("GET", BASE + "category/getcategorytree/([^/]+)", (path, body) -> categoryTree(server, path));
        server.route("POST", BASE + "products/search", (path, body) -> search(server, path, body));
        server.route("GET", BASE + "products/buscaautocomplete", (path, body) -> suggestions(server, path));
        server.route("POST", BASE + "category/facets", (path, body) -> facets(server, path, body));
    }

    // ---- the category tree ----

    /**
     * The tree down to the levels asked for below the top categories: "2" gives the top
     * categories, their children and their grandchildren. A level that is not a number is 400.
     */
    private static StoreServer.Reply categoryTree(StoreServer server, Matcher path) {
        JsonObject search = data(server, path.group(2));
        if (search == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        int levels;
        try {
            levels = Integer.parseInt(path.group(4));
        } catch (NumberFormatException e) {
            return error(400, "The category level must be a number: " + path.group(4));
        }
        if (levels < 0) {
            return error(400, "The category level can't be negative");
        }
        return new StoreServer.Reply(200, trim(search.getAsJsonArray("categoryTree"), levels));
    }

    private static JsonArray trim(JsonArray categories, int levelsBelow) {
        JsonArray out = new JsonArray();
        for (JsonElement each : categories) {
            JsonObject category = each.getAsJsonObject().deepCopy();
            JsonArray children = category.getAsJsonArray("children");
            category.remove("children");
            if (children != null && levelsBelow > 0) {
                category.add("children", trim(children, levelsBelow - 1));
            }
            out.add(category);
        }
        return out;
    }

    // ---- the product search ----

    private static StoreServer.Reply search(StoreServer server, Matcher path, String body) {
        JsonObject search = data(server, path.group(2));
        if (search == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonObject sent = parse(body);
        if (sent == null || !sent.has("query") || sent.get("query").isJsonNull()) {
            return error(400, "No search query sent");
        }
        Query query = Query.parse(sent.get("query").getAsString());
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject product : catalogue(server, path.group(2))) {
            if (query.matches(product)) {
                found.add(product);
            }
        }
        sort(found, query.order);
        int max = search.has("maxPageSize") ? search.get("maxPageSize").getAsInt() : 50;
        if (query.to - query.from + 1 > max) {
            return error(400, "A page can hold at most " + max + " products");
        }
        JsonArray page = new JsonArray();
        for (int i = query.from; i <= query.to && i < found.size(); i++) {
            page.add(found.get(i));
        }
        StoreServer.Reply reply = new StoreServer.Reply(200, page);
        reply.headers.put("resources", String.valueOf(found.size()));
        return reply;
    }

    /** The app's search text, taken apart. */
    static final class Query {
        final List<String> segments = new ArrayList<>();
        final List<String> words = new ArrayList<>();
        final List<String> collections = new ArrayList<>();
        /** The price ranges; a product needs its price in one of them. */
        final List<double[]> prices = new ArrayList<>();
        /** Specification name (slug) to the values any of which the product needs. */
        final Map<String, Set<String>> specifications = new LinkedHashMap<>();
        int from = 0;
        int to = 9;
        String order = "";

        static Query parse(String text) {
            Query query = new Query();
            // Without filters the app puts a "?" before a category path too
            // ("?/mujer/ropa?_from=0&_to=9"): the path is still the path.
            if (text.startsWith("?/")) {
                text = text.substring(1);
            }
            int mark = text.indexOf('?');
            String pathPart = mark < 0 ? text : text.substring(0, mark);
            String params = mark < 0 ? "" : text.substring(mark + 1);
            for (String segment : decode(pathPart).split("/")) {
                if (!segment.trim().isEmpty()) {
                    query.segments.add(slug(segment));
                }
            }
            for (String pair : params.split("&")) {
                int equals = pair.indexOf('=');
                if (equals <= 0) {
                    continue;
                }
                String key = pair.substring(0, equals);
                String value = decode(pair.substring(equals + 1));
                switch (key) {
                    case "ft":
                        for (String word : value.split("\\s+")) {
                            if (!word.isEmpty()) {
                                query.words.add(slug(word));
                            }
                        }
                        break;
                    case "_from":
                        query.from = number(value, 0);
                        break;
                    case "_to":
                        query.to = number(value, 9);
                        break;
                    case "O":
                        query.order = value;
                        break;
                    case "fq":
                        query.filter(value);
                        break;
                    default:
                        // map= only says what the path segments are; they are matched either way.
                        break;
                }
            }
            return query;
        }

        private void filter(String value) {
            int colon = value.indexOf(':');
            if (colon <= 0) {
                return;
            }
            String name = value.substring(0, colon);
            String values = value.substring(colon + 1);
            if (name.equals("H")) {
                collections.add(values);
            } else if (name.equals("P")) {
                java.util.regex.Matcher range = java.util.regex.Pattern.compile("\\[\\s*([0-9.]+)\\s+TO\\s+([0-9.]+)\\s*]").matcher(values);
                if (range.find()) {
                    prices.add(new double[]{Double.parseDouble(range.group(1)), Double.parseDouble(range.group(2))});
                }
            } else if (name.startsWith("specificationFilter_")) {
                Set<String> wanted = specifications.computeIfAbsent(slug(name.substring("specificationFilter_".length())), k -> new LinkedHashSet<>());
                for (String each : values.split(",")) {
                    wanted.add(slug(each));
                }
            }
        }

        boolean matches(JsonObject product) {
            Set<String> categories = new LinkedHashSet<>();
            for (String category : strings(product.getAsJsonArray("categories"))) {
                for (String segment : category.split("/")) {
                    if (!segment.isEmpty()) {
                        categories.add(slug(segment));
                    }
                }
            }
            String brand = slug(text(product, "brand"));
            for (String segment : segments) {
                if (!categories.contains(segment) && !segment.equals(brand)) {
                    return false;
                }
            }
            if (!words.isEmpty()) {
                StringBuilder haystack = new StringBuilder();
                haystack.append(text(product, "productName")).append(' ').append(text(product, "brand")).append(' ')
                        .append(text(product, "productReference"));
                for (JsonObject item : items(product)) {
                    haystack.append(' ').append(text(item, "refId")).append(' ').append(text(item, "ean"));
                }
                String all = slug(haystack.toString());
                for (String word : words) {
                    if (!all.contains(word)) {
                        return false;
                    }
                }
            }
            for (String collection : collections) {
                JsonObject clusters = product.getAsJsonObject("productClusters");
                if (clusters == null || !clusters.has(collection)) {
                    return false;
                }
            }
            if (!prices.isEmpty()) {
                double price = price(product);
                boolean inRange = false;
                for (double[] range : prices) {
                    inRange |= price >= range[0] && price <= range[1];
                }
                if (!inRange) {
                    return false;
                }
            }
            for (Map.Entry<String, Set<String>> specification : specifications.entrySet()) {
                Set<String> has = specificationValues(product, specification.getKey());
                has.retainAll(specification.getValue());
                if (has.isEmpty()) {
                    return false;
                }
            }
            return true;
        }
    }

    /** The slugs of a product's values of a specification: its gender, or its SKUs' colours or sizes. */
    static Set<String> specificationValues(JsonObject product, String specification) {
        Set<String> values = new LinkedHashSet<>();
        switch (specification) {
            case "genero":
                for (String each : strings(product.getAsJsonArray("G\u00e9nero"))) {
                    values.add(slug(each));
                }
                break;
            case "color":
            case "talla":
                String key = specification.equals("color") ? "Color" : "Talla";
                for (JsonObject item : items(product)) {
                    for (String each : strings(item.getAsJsonArray(key))) {
                        values.add(slug(each));
                    }
                }
                break;
            default:
                break;
        }
        return values;
    }

    private static void sort(List<JsonObject> products, String order) {
        Comparator<JsonObject> comparator;
        switch (order) {
            case "OrderByPriceASC":
                comparator = Comparator.comparingDouble(SearchRoutes::price);
                break;
            case "OrderByPriceDESC":
                comparator = Comparator.comparingDouble(SearchRoutes::price).reversed();
                break;
            case "OrderByNameASC":
                comparator = Comparator.comparing(p -> slug(text(p, "productName")));
                break;
            case "OrderByNameDESC":
                comparator = Comparator.<JsonObject, String>comparing(p -> slug(text(p, "productName"))).reversed();
                break;
            case "OrderByReleaseDateDESC":
                comparator = Comparator.<JsonObject, String>comparing(p -> text(p, "releaseDate")).reversed();
                break;
            case "OrderByTopSaleDESC":
                comparator = Comparator.<JsonObject>comparingDouble(p -> p.has("sales") ? p.get("sales").getAsDouble() : 0).reversed();
                break;
            case "OrderByBestDiscountDESC":
                comparator = Comparator.comparingDouble(SearchRoutes::discount).reversed();
                break;
            default:
                // OrderByScoreDESC and no order: the catalogue's own order.
                return;
        }
        products.sort(comparator);
    }

    /** The first SKU's first offer price (what the lists show); 0 without one. */
    static double price(JsonObject product) {
        JsonObject offer = firstOffer(product);
        return offer == null || !offer.has("price") ? 0 : offer.get("price").getAsDouble();
    }

    private static double discount(JsonObject product) {
        JsonObject offer = firstOffer(product);
        if (offer == null || !offer.has("price") || !offer.has("listPrice") || offer.get("listPrice").getAsDouble() <= 0) {
            return 0;
        }
        return 1 - offer.get("price").getAsDouble() / offer.get("listPrice").getAsDouble();
    }

    private static JsonObject firstOffer(JsonObject product) {
        for (JsonObject item : items(product)) {
            JsonArray sellers = item.getAsJsonArray("sellers");
            if (sellers != null && sellers.size() > 0) {
                return sellers.get(0).getAsJsonObject().getAsJsonObject("offer");
            }
        }
        return null;
    }

    // ---- the search box's suggestions ----

    /**
     * The names of the products and categories containing the typed text (accents and case
     * aside), at most MAX_SUGGESTIONS, product names first. No text gives no suggestions.
     */
    private static StoreServer.Reply suggestions(StoreServer server, Matcher path) {
        JsonObject search = data(server, path.group(2));
        if (search == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        String typed = server.query("productNamecontains");
        Set<String> terms = new LinkedHashSet<>();
        if (typed != null && !typed.trim().isEmpty()) {
            String wanted = slug(typed.trim());
            for (JsonObject product : catalogue(server, path.group(2))) {
                if (slug(text(product, "productName")).contains(wanted)) {
                    terms.add(text(product, "productName"));
                }
            }
            collectCategories(search.getAsJsonArray("categoryTree"), wanted, terms);
        }
        JsonArray searches = new JsonArray();
        for (String term : terms) {
            if (searches.size() == MAX_SUGGESTIONS) {
                break;
            }
            JsonObject suggestion = new JsonObject();
            suggestion.addProperty("term", term);
            searches.add(suggestion);
        }
        JsonObject reply = new JsonObject();
        reply.add("searches", searches);
        return new StoreServer.Reply(200, reply);
    }

    private static void collectCategories(JsonArray categories, String wanted, Set<String> terms) {
        if (categories == null) {
            return;
        }
        for (JsonElement each : categories) {
            JsonObject category = each.getAsJsonObject();
            String title = text(category, "title");
            if (!title.equalsIgnoreCase("VER TODO") && slug(title).contains(wanted)) {
                terms.add(title);
            }
            collectCategories(category.getAsJsonArray("children"), wanted, terms);
        }
    }

    // ---- the facets of a search ----

    /**
     * The filters that narrow a search, counted on the products it finds (paging and order
     * aside): the departments and categories of their category paths (type "c", searched as path
     * segments), their brands ("b"), the price ranges that hold some of them ("P") and their
     * genders, colours and sizes (specificationFilter_genero, _color, _talla). A value already
     * chosen stays, so it can be switched off.
     */
    private static StoreServer.Reply facets(StoreServer server, Matcher path, String body) {
        JsonObject search = data(server, path.group(2));
        if (search == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonObject sent = parse(body);
        if (sent == null || !sent.has("query") || sent.get("query").isJsonNull()) {
            return error(400, "No search query sent");
        }
        Query query = Query.parse(sent.get("query").getAsString());
        Map<String, String> departments = new LinkedHashMap<>();
        Map<String, String> categories = new LinkedHashMap<>();
        Map<String, String> brands = new LinkedHashMap<>();
        Map<String, String> genders = new LinkedHashMap<>();
        Map<String, String> colors = new LinkedHashMap<>();
        Map<String, String> sizes = new LinkedHashMap<>();
        List<Double> prices = new ArrayList<>();
        for (JsonObject product : catalogue(server, path.group(2))) {
            if (!query.matches(product)) {
                continue;
            }
            for (String category : strings(product.getAsJsonArray("categories"))) {
                String[] parts = category.replaceAll("^/+|/+$", "").split("/");
                if (parts.length >= 1 && !parts[0].isEmpty()) {
                    departments.put(slug(parts[0]), parts[0]);
                }
                if (parts.length >= 2) {
                    categories.put(slug(parts[parts.length - 1]), parts[parts.length - 1]);
                }
            }
            brands.put(slug(text(product, "brand")), text(product, "brand"));
            for (String gender : strings(product.getAsJsonArray("G\u00e9nero"))) {
                genders.put(slug(gender), gender);
            }
            for (JsonObject item : items(product)) {
                for (String color : strings(item.getAsJsonArray("Color"))) {
                    colors.put(slug(color), color);
                }
                for (String size : strings(item.getAsJsonArray("Talla"))) {
                    sizes.put(slug(size), size);
                }
            }
            prices.add(price(product));
        }
        JsonObject reply = new JsonObject();
        reply.add("departments", values(departments, "c"));
        reply.add("categories", values(categories, "c"));
        reply.add("brands", values(brands, "b"));
        JsonArray ranges = new JsonArray();
        for (JsonElement each : search.getAsJsonArray("priceRanges")) {
            double low = each.getAsJsonArray().get(0).getAsDouble();
            double high = each.getAsJsonArray().get(1).getAsDouble();
            boolean used = false;
            for (double price : prices) {
                used |= price >= low && price <= high;
            }
            if (used) {
                String value = "[" + (long) low + " TO " + (long) high + "]";
                JsonObject range = value(high >= 99999 ? "$" + (long) low + " o m\u00e1s" : "$" + (long) low + " - $" + (long) high, "P", value);
                range.addProperty("price", value);
                ranges.add(range);
            }
        }
        reply.add("priceRanges", ranges);
        JsonObject attributes = new JsonObject();
        attributes.add("genders", values(genders, "specificationFilter_genero"));
        attributes.add("colors", values(colors, "specificationFilter_color"));
        attributes.add("sizes", values(sizes, "specificationFilter_talla"));
        reply.add("attributes", attributes);
        return new StoreServer.Reply(200, reply);
    }

    /** FilterValues (name, slug, type, value) from slug to name; path values are searched by slug. */
    private static JsonArray values(Map<String, String> found, String type) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, String> each : found.entrySet()) {
            String searched = type.startsWith("specificationFilter_") ? each.getValue() : each.getKey();
            out.add(value(each.getValue(), type, searched));
        }
        return out;
    }

    private static JsonObject value(String name, String type, String searched) {
        JsonObject value = new JsonObject();
        value.addProperty("name", name);
        value.addProperty("slug", slug(name));
        value.addProperty("type", type);
        value.addProperty("value", searched);
        return value;
    }

    // ---- helpers ----

    /** The search data of a store, or null when the server holds no such store. */
    private static JsonObject data(StoreServer server, String storeKey) {
        JsonObject store = server.store(storeKey);
        return store == null ? null : store.getAsJsonObject("search");
    }

    /** Every product the store's data holds, the search data's first, each productId once. */
    static List<JsonObject> catalogue(StoreServer server, String storeKey) {
        JsonObject store = server.store(storeKey);
        List<JsonObject> products = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        List<JsonArray> lists = new ArrayList<>();
        JsonObject search = store.getAsJsonObject("search");
        if (search != null && search.has("products")) {
            lists.add(search.getAsJsonArray("products"));
        }
        for (Map.Entry<String, JsonElement> area : store.entrySet()) {
            if (!area.getKey().equals("search") && area.getValue().isJsonObject()
                    && area.getValue().getAsJsonObject().has("products") && area.getValue().getAsJsonObject().get("products").isJsonArray()) {
                lists.add(area.getValue().getAsJsonObject().getAsJsonArray("products"));
            }
        }
        for (JsonArray list : lists) {
            for (JsonElement each : list) {
                if (each.isJsonObject() && each.getAsJsonObject().has("productId")
                        && seen.add(each.getAsJsonObject().get("productId").getAsString())) {
                    products.add(each.getAsJsonObject());
                }
            }
        }
        return products;
    }

    private static List<JsonObject> items(JsonObject product) {
        List<JsonObject> items = new ArrayList<>();
        JsonArray array = product.getAsJsonArray("items");
        if (array != null) {
            for (JsonElement each : array) {
                items.add(each.getAsJsonObject());
            }
        }
        return items;
    }

    private static List<String> strings(JsonArray array) {
        List<String> out = new ArrayList<>();
        if (array != null) {
            for (JsonElement each : array) {
                if (!each.isJsonNull()) {
                    out.add(each.getAsString());
                }
            }
        }
        return out;
    }

    /** Lower case, no accents, blanks as "-": "Niño" and "nino" are both "nino". */
    static String slug(String text) {
        String plain = Normalizer.normalize(text == null ? "" : text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return plain.toLowerCase(Locale.ROOT).trim().replaceAll("\\s+", "-");
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text.replace("+", "%2B"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static JsonObject parse(String body) {
        try {
            JsonElement parsed = body == null ? null : JsonParser.parseString(body);
            return parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
