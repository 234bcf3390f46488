/*
 * Routes of the favourites and profile tabs (stubs/, part of the store server's stand-in): a
 * customer's saved addresses, the promotions and their coupons, the buyer's checkout profile
 * (payment methods), the style quiz and its answers, the help and legal pages, the change of
 * password with an e-mailed code, deleting the account and the request token (the wishlist
 * update is the product routes'). Data: data/perfil.json ("promotions", "buyerProfiles" by e-mail, "styleQuizzes",
 * "styleAnswers", "helpPages" by page name); the accounts, codes, addresses and wishlists are the
 * ones the account, core and main routes keep (data/account.json, core.json, main.json).
 */
package stubs.store;

import static stubs.store.StoreServer.text;
import static stubs.store.StoreServer.error;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.regex.Matcher;

final class PerfilRoutes {

    /** {version}/{storeKey}/{supplier}/ */
    private static final String BASE = "/([^/]+)/([^/]+)/([^/]+)/";

    private static final SecureRandom RANDOM = new SecureRandom();

    private PerfilRoutes() {
    }

    static void register(StoreServer server) {
        server.route("POST", BASE + "address/security/get", (path, body) -> addresses(server, path, body));
        server.route("GET", BASE + "promotions/all", (path, body) -> promotions(server, path));
        server.route("GET", BASE + "checkout/profiles", (path, body) -> buyerProfile(server, path));
        server.route("GET", BASE + "quiz/getstyle/([^/]+)", (path, body) -> styleQuizzes(server, path));
        server.route("POST", BASE + "quiz/savestyle", (path, body) -> saveStyle(server, path, body));
        server.route("GET", BASE + "help/([^/]+)", (path, body) -> helpPage(server, path.group(2), path.group(4)));
        server.route("GET", BASE + "Legal/Responsabilidadsocial", (path, body) -> helpPage(server, path.group(2), "responsabilidadsocial"));
        server.route("POST", BASE + "authentication/resetpassword/withpassword", (path, body) -> resetPassword(server, path, body));
        server.route("POST", "/v1/([^/]+)/([^/]+)/authentication/cancelarusuario/?", (path, body) -> cancelUser(server, path.group(1), body));
        server.route("POST", "/token", (path, body) -> token());
    }

    /** The saved addresses of the customer whose userId is sent; none gives []. */
    private static StoreServer.Reply addresses(StoreServer server, Matcher path, String body) {
        JsonObject store = server.store(path.group(2));
        if (store == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        String userId = text(parse(body), "userId");
        if (userId.isEmpty()) {
            return error(400, "The request needs a userId");
        }
        JsonArray found = new JsonArray();
        JsonArray saved = store.getAsJsonArray("addresses");
        if (saved != null) {
            for (JsonElement element : saved) {
                if (userId.equals(text(element.getAsJsonObject(), "userId"))) {
                    found.add(element);
                }
            }
        }
        return new StoreServer.Reply(200, found);
    }

    /** The store's promotion collections with their coupons, as they are kept. */
    private static StoreServer.Reply promotions(StoreServer server, Matcher path) {
        JsonObject store = server.store(path.group(2));
        if (store == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonObject reply = new JsonObject();
        reply.add("collections", store.has("promotions") ? store.getAsJsonArray("promotions") : new JsonArray());
        return new StoreServer.Reply(200, reply);
    }

    /**
     * The checkout profile of the buyer with the e-mail of the query: the saved payment methods
     * and the account's saved addresses. A buyer the store has no profile for gets 404.
     */
    private static StoreServer.Reply buyerProfile(StoreServer server, Matcher path) {
        JsonObject store = server.store(path.group(2));
        if (store == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        String email = server.query("email");
        if (email == null || email.isEmpty()) {
            return error(400, "The request needs an email");
        }
        JsonObject profiles = store.getAsJsonObject("buyerProfiles");
        JsonObject profile = null;
        if (profiles != null) {
            for (String key : profiles.keySet()) {
                if (key.equalsIgnoreCase(email)) {
                    profile = profiles.getAsJsonObject(key);
                }
            }
        }
        if (profile == null) {
            return StoreServer.notFound("No checkout profile for " + email);
        }
        JsonObject reply = new JsonObject();
        reply.add("paymentMethods", profile.has("paymentMethods") ? profile.get("paymentMethods") : new JsonArray());
        JsonArray addresses = new JsonArray();
        JsonObject account = account(store, "email", email);
        JsonArray saved = store.getAsJsonArray("addresses");
        if (account != null && saved != null) {
            String userId = text(account.getAsJsonObject("user"), "userId");
            for (JsonElement element : saved) {
                if (userId.equals(text(element.getAsJsonObject(), "userId"))) {
                    addresses.add(element);
                }
            }
        }
        reply.add("addresses", addresses);
        return new StoreServer.Reply(200, reply);
    }

    /** The style quizzes the user (path's last value, the account id) has not answered yet. */
    private static StoreServer.Reply styleQuizzes(StoreServer server, Matcher path) {
        JsonObject store = server.store(path.group(2));
        if (store == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        String userId = path.group(4);
        JsonArray quizzes = new JsonArray();
        JsonArray all = store.getAsJsonArray("styleQuizzes");
        if (all != null) {
            for (JsonElement element : all) {
                if (answer(store, text(element.getAsJsonObject(), "id"), userId) == null) {
                    quizzes.add(element);
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("quizzes", quizzes);
        return new StoreServer.Reply(200, reply);
    }

    /**
     * Keeps a user's answers to a quiz (each piece with its isLike), replacing earlier ones. An
     * unknown quiz, or answers without a user, are refused.
     */
    private static StoreServer.Reply saveStyle(StoreServer server, Matcher path, String body) {
        JsonObject store = server.store(path.group(2));
        if (store == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonObject sent = parse(body);
        String quizId = text(sent, "quizId");
        String userId = text(sent, "userId");
        if (userId.isEmpty()) {
            return result(400, false, "Las respuestas necesitan un usuario");
        }
        boolean known = false;
        JsonArray all = store.getAsJsonArray("styleQuizzes");
        if (all != null) {
            for (JsonElement element : all) {
                known |= quizId.equals(text(element.getAsJsonObject(), "id"));
            }
        }
        if (!known) {
            return result(404, false, "No existe el cuestionario " + quizId);
        }
        if (!store.has("styleAnswers")) {
            store.add("styleAnswers", new JsonArray());
        }
        JsonArray answers = store.getAsJsonArray("styleAnswers");
        JsonObject earlier = answer(store, quizId, userId);
        if (earlier != null) {
            answers.remove(earlier);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("quizId", quizId);
        answer.addProperty("userId", userId);
        JsonArray likes = new JsonArray();
        JsonArray pieces = sent.has("pieces") && sent.get("pieces").isJsonArray() ? sent.getAsJsonArray("pieces") : new JsonArray();
        for (JsonElement piece : pieces) {
            JsonObject kept = new JsonObject();
            kept.addProperty("productId", text(piece.getAsJsonObject(), "productId"));
            JsonElement like = piece.getAsJsonObject().get("isLike");
            kept.addProperty("isLike", like != null && !like.isJsonNull() && like.getAsBoolean());
            likes.add(kept);
        }
        answer.add("pieces", likes);
        answers.add(answer);
        return result(200, true, "Respuestas guardadas");
    }

    /** A help or legal page by name, as {"data": {"html": ...}}; an unknown page gets 404. */
    private static StoreServer.Reply helpPage(StoreServer server, String storeKey, String page) {
        JsonObject store = server.store(storeKey);
        if (store == null) {
            return StoreServer.notFound("Unknown store " + storeKey);
        }
        JsonObject pages = store.getAsJsonObject("helpPages");
        if (pages == null || !pages.has(page)) {
            return StoreServer.notFound("No page " + page);
        }
        JsonObject data = new JsonObject();
        data.addProperty("html", pages.get(page).getAsString());
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return new StoreServer.Reply(200, reply);
    }

    /**
     * The second step of a password change: the code e-mailed to the account (the account routes'
     * "accessKeys") must be the one sent, and the new password must have 8 characters or more.
     * Replies like the recovery's reset: status "true" or "false" and a message.
     */
    private static StoreServer.Reply resetPassword(StoreServer server, Matcher path, String body) {
        JsonObject store = server.store(path.group(2));
        if (store == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonObject sent = parse(body);
        String email = text(sent, "email");
        JsonObject account = account(store, "email", email);
        // UpdatePasswordStepTwo shows an error body as it comes: plain text.
        if (account == null || bool(account, "deleted")) {
            return StoreServer.plain(404, "No hay una cuenta con el correo " + email);
        }
        JsonObject keys = store.getAsJsonObject("accessKeys");
        JsonObject key = null;
        if (keys != null) {
            for (String each : keys.keySet()) {
                if (each.equalsIgnoreCase(email)) {
                    key = keys.getAsJsonObject(each);
                }
            }
        }
        String code = text(sent, "accessKey");
        if (key == null || code.isEmpty() || !code.equalsIgnoreCase(text(key, "code"))) {
            return StoreServer.plain(400, "El código no es válido");
        }
        String password = text(sent, "newPassword");
        if (password.length() < 8) {
            return StoreServer.plain(400, "La contraseña debe tener al menos 8 caracteres");
        }
        account.addProperty("password", password);
        account.addProperty("failedAttempts", 0);
        account.addProperty("blocked", false);
        keys.remove(email);
        return status(200, true, "Tu contraseña se actualizó correctamente");
    }

    /** Deletes (marks deleted) the account whose user has the userId sent; it can't sign in again. */
    private static StoreServer.Reply cancelUser(StoreServer server, String storeKey, String body) {
        JsonObject store = server.store(storeKey);
        if (store == null) {
            return StoreServer.notFound("Unknown store " + storeKey);
        }
        String userId = text(parse(body), "userId");
        JsonObject account = account(store, "userId", userId);
        if (account == null || bool(account, "deleted")) {
            return result(404, false, "No existe el usuario " + userId);
        }
        account.addProperty("deleted", true);
        return result(200, true, "Tu cuenta fue eliminada");
    }

    /** A bearer token for the session's next requests (the stand-in does not check it later). */
    private static StoreServer.Reply token() {
        JsonObject reply = new JsonObject();
        reply.addProperty("access_token", Long.toHexString(RANDOM.nextLong()));
        reply.addProperty("token_type", "bearer");
        reply.addProperty("expires_in", 3600);
        return new StoreServer.Reply(200, reply);
    }


    private static JsonObject answer(JsonObject store, String quizId, String userId) {
        JsonArray answers = store.getAsJsonArray("styleAnswers");
        if (answers != null) {
            for (JsonElement element : answers) {
                JsonObject answer = element.getAsJsonObject();
                if (quizId.equals(text(answer, "quizId")) && userId.equals(text(answer, "userId"))) {
                    return answer;
                }
            }
        }
        return null;
    }

    /** The account whose user has the value under key ("email", "userId", ...), case ignored. */
    private static JsonObject account(JsonObject store, String key, String value) {
        JsonArray accounts = store.getAsJsonArray("accounts");
        if (accounts == null || value == null || value.isEmpty()) {
            return null;
        }
        for (JsonElement element : accounts) {
            JsonObject account = element.getAsJsonObject();
            JsonObject user = account.getAsJsonObject("user");
            if (value.equalsIgnoreCase(text(account, key)) || (user != null && value.equalsIgnoreCase(text(user, key)))) {
                return account;
            }
        }
        return null;
    }

    private static StoreServer.Reply result(int code, boolean success, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", success);
        reply.addProperty("message", message);
        return new StoreServer.Reply(code, reply);
    }

    private static StoreServer.Reply status(int code, boolean done, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", String.valueOf(done));
        reply.addProperty("message", message);
        return new StoreServer.Reply(code, reply);
    }

    private static JsonObject parse(String body) {
        if (body == null || body.isEmpty()) {
            return new JsonObject();
        }
        JsonElement element = JsonParser.parseString(body);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static boolean bool(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() && object.get(key).getAsBoolean();
    }
}
