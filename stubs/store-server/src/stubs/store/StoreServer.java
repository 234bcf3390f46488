/*
 * Stand-in for the store's server (stubs/): a small HTTP server that answers the app's requests
 * from the store data it holds (every data/*.json file, merged at start; each area of the app has
 * its own file). Each route reads the path values the app sends (API version, store key,
 * supplier) and answers from that data, which requests may change; a store key the data doesn't
 * hold gets 404, as an unknown store would. The routes of each area are registered by a class
 * beside this one. Run it with `main` from the repository root (port as the first argument, 8089
 * by default, which the app's microservicio_base_url setting points at) or start it from a test.
 */
package stubs.store;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StoreServer {

    /** Answers one route: the path's groups, the request body (null for GET). */
    interface Handler {
        Reply handle(Matcher path, String body);
    }

    /** A status and a JSON body, and any headers to send with them (name to value). */
    static final class Reply {
        final int status;
        final JsonElement body;
        final Map<String, String> headers = new java.util.LinkedHashMap<>();

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.handler = handler;
        }
    }

    final Gson gson = new Gson();
    /** The stores the server holds, by store key. */
    final JsonObject stores;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;
    /**
     * The e-mails whose session the store refused (a 403 to a request that sent the e-mail, as the
     * wish-list lookup answers a session older than the password), until they sign in again:
     * AccountRoutes.signIn tells RefreshSessionActivity's renewal by it.
     */
    final java.util.Set<String> refusedSessions = new java.util.HashSet<>();
    /** The raw query string of the request being answered (null when it has none); see query(name). */
    private String currentQuery;

    public StoreServer(JsonObject data) {
        this.stores = data.getAsJsonObject("stores");
        // {version}/{storeKey}/{supplier}/banner/authenticate: the pre-home banner.
        route("GET", "/([^/]+)/([^/]+)/([^/]+)/banner/authenticate", (path, body) -> banners(path.group(2), "authenticate"));
        ContactOrdersStoresRoutes.register(this);
        SearchRoutes.register(this);
        AccountRoutes.register(this);
        MainRoutes.register(this);
        CoreRoutes.register(this);
        ProductRoutes.register(this);
        PerfilRoutes.register(this);
        HomeRoutes.register(this);
        BagRoutes.register(this);
        SizeButtonRoutes.register(this);
        GraphRoutes.register(this);
        MiscRoutes.register(this);
        EventRoutes.register(this);
    }

    /** Loads and merges every data/*.json file of the stand-in (read from stubs/store-server/data). */
    public static JsonObject defaultData() throws IOException {
        JsonObject data = new JsonObject();
        File[] files = new File("stubs/store-server/data").listFiles((dir, name) -> name.endsWith(".json"));
        Arrays.sort(files);
        for (File file : files) {
            try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                merge(data, new Gson().fromJson(in, JsonObject.class));
            }
        }
        return data;
    }

    /** Adds from's members to into; objects present in both are merged member by member. */
    static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> entry : from.entrySet()) {
            JsonElement mine = into.get(entry.getKey());
            if (mine != null && mine.isJsonObject() && entry.getValue().isJsonObject()) {
                merge(mine.getAsJsonObject(), entry.getValue().getAsJsonObject());
            } else {
                into.add(entry.getKey(), entry.getValue());
            }
        }
    }

    public static StoreServer start(int port) throws IOException {
        StoreServer store = new StoreServer(defaultData());
        store.listen(port);
        return store;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("Store server stand-in on http://localhost:" + port + "/");
    }

    public void listen(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** Registers a route: a method and a path pattern whose groups the handler reads. */
    void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    /** The store of a store key, or null when the server holds no such store. */
    JsonObject store(String storeKey) {
        return stores.getAsJsonObject(storeKey);
    }

    private Reply banners(String storeKey, String placement) {
        JsonObject store = store(storeKey);
        if (store == null) {
            return notFound("Unknown store " + storeKey);
        }
        JsonObject reply = new JsonObject();
        reply.add("banners", store.getAsJsonObject("banners").getAsJsonArray(placement));
        return new Reply(200, reply);
    }

    /**
     * A query parameter of the request being answered, URL-decoded, or null when the request has
     * none of that name. Handlers run one at a time (serve is synchronized), so this is theirs.
     */
    String query(String name) {
        if (currentQuery == null) {
            return null;
        }
        for (String pair : currentQuery.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            if (java.net.URLDecoder.decode(key, StandardCharsets.UTF_8).equals(name)) {
                return equals < 0 ? "" : java.net.URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /** The delivery channels the store offers: home delivery and pickup in a store. */
    static JsonArray deliveryChannels() {
        JsonArray channels = new JsonArray();
        for (String id : new String[]{"delivery", "pickup-in-point"}) {
            JsonObject channel = new JsonObject();
            channel.addProperty("id", id);
            channels.add(channel);
        }
        return channels;
    }

    /** The key's value as text; a missing object, key or null value gives "". */
    static String text(JsonObject object, String key) {
        return object != null && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    /** An error reply with the status and the message the app shows. */
    static Reply error(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        return new Reply(status, error);
    }

    /**
     * An error reply whose body is the message as plain text, for the screens that show the error
     * body as they receive it (AccessCodeActivity, RecoverPasswordStepThree, UpdatePasswordStepTwo).
     */
    static Reply plain(int status, String message) {
        Reply reply = new Reply(status, new com.google.gson.JsonPrimitive(message));
        reply.headers.put("Content-Type", "text/plain; charset=utf-8");
        return reply;
    }

    /** A request's JSON object body; an empty object for no body, another JSON value or one that doesn't parse. */
    static JsonObject parse(String body) {
        if (body == null) {
            return new JsonObject();
        }
        try {
            JsonElement parsed = com.google.gson.JsonParser.parseString(body);
            return parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static Reply notFound(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        return new Reply(404, error);
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        currentQuery = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Reply reply = notFound("No route for " + exchange.getRequestMethod() + " " + path);
        for (Route route : routes) {
            Matcher matcher = route.path.matcher(path);
            if (route.method.equals(exchange.getRequestMethod()) && matcher.matches()) {
                reply = route.handler.handle(matcher, body.isEmpty() ? null : body);
                break;
            }
        }
        if (reply.status == 403) {
            refusedSessions.add(text(parse(body), "email").trim().toLowerCase(java.util.Locale.ROOT));
        }
        boolean plain = reply.headers.getOrDefault("Content-Type", "").startsWith("text/plain");
        byte[] bytes = (plain ? reply.body.getAsString() : gson.toJson(reply.body)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        for (Map.Entry<String, String> header : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
