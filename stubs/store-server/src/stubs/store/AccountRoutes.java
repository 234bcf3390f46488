/*
 * Routes of the account screens (stubs/, part of the store server's stand-in): signing in with an
 * e-mail and password or with Google or Facebook, the access codes sent by e-mail (sign-up and
 * password recovery), signing up, resetting a password, and reading and updating the account's
 * profile. Data: data/account.json. Each store holds its accounts (the credentials, the failed
 * sign-ins and the profile the app keeps as its user), the access codes sent and not yet used, and
 * how many wrong passwords block an account. Codes are made here at random; a test reads them from
 * the store's "accessKeys", as a person would read the e-mail.
 */
package stubs.store;

import static stubs.store.StoreServer.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonArray;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;

final class AccountRoutes {

    /** {version}/{storeKey}/{supplier}/ */
    private static final String BASE = "/([^/]+)/([^/]+)/([^/]+)/";

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountRoutes() {
    }

    static void register(StoreServer server) {
        server.route("POST", BASE + "authorization/startauthentication", (path, body) -> startAuthentication(server, path, body));
        server.route("POST", BASE + "authentication/signin", (path, body) -> signIn(server, path, body));
        server.route("POST", BASE + "authorization/userexists", (path, body) -> userExists(server, path, body));
        server.route("POST", BASE + "authentication/sendaccesskey", (path, body) -> sendAccessKey(server, path, body));
        server.route("POST", BASE + "Authorization/AuthenticateWithAccessKey", (path, body) -> checkAccessKey(server, path, body));
        server.route("POST", BASE + "authentication/signup", (path, body) -> signUp(server, path, body));
        server.route("POST", BASE + "authentication/resetpassword/withaccesskey", (path, body) -> resetPassword(server, path, body));
        server.route("PUT", BASE + "user/security/update", (path, body) -> updateUser(server, path, body));
        server.route("POST", BASE + "user/security/get/account", (path, body) -> accountsByEmail(server, path, body));
    }

    /**
     * The first step of a sign-in or a recovery: a token is noted for the e-mail. The reply says
     * whether an account has the e-mail, without refusing (the next step does).
     */
    private static StoreServer.Reply startAuthentication(StoreServer server, Matcher path, String body) {
        JsonObject store = server.store(path.group(2));
        if (store == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        String email = email(parse(body));
        if (email.isEmpty()) {
            return error(400, "The request needs an email");
        }
        String token = Long.toHexString(RANDOM.nextLong());
        holder(store, "authentications").addProperty(email, token);
        JsonObject reply = new JsonObject();
        boolean known = account(store, email) != null;
        reply.addProperty("success", known);
        reply.addProperty("message", known ? "AuthenticationStarted" : "UserNotFound");
        reply.addProperty("authenticationToken", token);
        return new StoreServer.Reply(200, reply);
    }

    /**
     * Checks the password. A wrong one (or an unknown e-mail) answers "WrongCredentials" and
     * counts against the account; at the store's maxFailedAttempts the account is blocked and
     * answers "BlockedUser" until its password is reset. A right one answers the account's
     * profile as the user (null when the account has no profile yet). A Google or Facebook
     * sign-in (LoginActivity) sends the account's e-mail with an empty password: the provider has
     * told who the person is, so the account signs in as with its password, whatever first step
     * (startauthentication, whose token a sign-in uses up here) a recovery left pending and
     * however old its last sign-in. RefreshSessionActivity sends the very same request (the
     * session's e-mail, the field's text, no first step), but only after the store refused a
     * request of that session (the wish-list lookup's 403, StoreServer.refusedSessions): for an
     * e-mail refused and not signed in since, an empty password is a wrong one, and the session is
     * renewed with the password only. The e-mail sign-in never sends an empty one (its screen
     * asks for it). Either way the sign-in is noted (lastSignInAt), which the wishlist lookup
     * checks against a later change of password.
     */
    private static StoreServer.Reply signIn(StoreServer server, Matcher path, String body) {
        JsonObject store = server.store(path.group(2));
        if (store == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonObject sent = parse(body);
        JsonObject account = account(store, email(sent));
        if (account == null || bool(account, "deleted")) {
            return authResult(false, "WrongCredentials", null);
        }
        if (bool(account, "blocked")) {
            return authResult(false, "BlockedUser", null);
        }
        String password = text(sent, "password");
        holder(store, "authentications").remove(email(sent));
        boolean social = password.isEmpty() && !server.refusedSessions.contains(email(sent));
        if (!social && (!account.has("password") || account.get("password").isJsonNull()
                || !account.get("password").getAsString().equals(password))) {
            int failed = account.has("failedAttempts") ? account.get("failedAttempts").getAsInt() + 1 : 1;
            account.addProperty("failedAttempts", failed);
            int max = store.has("maxFailedAttempts") ? store.get("maxFailedAttempts").getAsInt() : 3;
            if (failed >= max) {
                account.addProperty("blocked", true);
                return authResult(false, "BlockedUser", null);
            }
            return authResult(false, "WrongCredentials", null);
        }
        account.addProperty("failedAttempts", 0);
        account.addProperty("lastSignInAt", System.currentTimeMillis());
        server.refusedSessions.remove(email(sent));
        return authResult(true, "Authenticated", account.getAsJsonObject("user"));
    }

    private static StoreServer.Reply userExists(StoreServer server, Matcher path, String body) {
        JsonObject store = server.store(path.group(2));
        if (store == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonObject account = account(store, email(parse(body)));
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("exists", account != null);
        reply.addProperty("deleted", account != null && bool(account, "deleted"));
        reply.addProperty("message", account != null ? "El usuario existe" : "El usuario no existe");
        return new StoreServer.Reply(200, reply);
    }

    /** Makes a new six-digit code for the e-mail (replacing an earlier one) and "sends" it. */
    private static StoreServer.Reply sendAccessKey(StoreServer server, Matcher path, String body) {
        JsonObject store = server.store(path.group(2));
        if (store == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        String email = email(parse(body));
        if (email.isEmpty()) {
            return error(400, "The request needs an email");
        }
        JsonObject key = new JsonObject();
        key.addProperty("code", String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000)));
        key.addProperty("verified", false);
        holder(store, "accessKeys").add(email, key);
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("message", "Código enviado a " + email);
        return new StoreServer.Reply(200, reply);
    }

    /** The sign-up's code check: the code must be the last one sent to the e-mail. */
    private static StoreServer.Reply checkAccessKey(StoreServer server, Matcher path, String body) {
        JsonObject store = server.store(path.group(2));
        if (store == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonObject sent = parse(body);
        JsonObject key = accessKey(store, email(sent), text(sent, "accessKey"));
        if (key == null) {
            // AccessCodeActivity shows the error body as it comes: plain text.
            return StoreServer.plain(400, "El código no es válido");
        }
        key.addProperty("verified", true);
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("message", "AccessKeyValid");
        return new StoreServer.Reply(200, reply);
    }

    /**
     * Makes the account: the e-mail must have a checked code and no account yet, and both
     * consents must be given. The new profile is the user of the reply, which signs the person in.
     */
    private static StoreServer.Reply signUp(StoreServer server, Matcher path, String body) {
        JsonObject store = server.store(path.group(2));
        if (store == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonObject sent = parse(body);
        String email = email(sent);
        JsonObject key = accessKey(store, email, text(sent, "accessKey"));
        if (key == null || !bool(key, "verified")) {
            return error(400, "El código no es válido");
        }
        JsonObject existing = account(store, email);
        if (existing != null && !bool(existing, "deleted")) {
            return error(409, "El usuario ya existe");
        }
        if (!bool(sent, "privacyAccepted") || !bool(sent, "termsAccepted")) {
            return error(400, "Se deben aceptar el aviso de privacidad y los términos y condiciones");
        }
        long number = next(store, "nextAccountId");
        JsonObject user = new JsonObject();
        user.addProperty("id", "acc-" + number);
        user.addProperty("userId", "usr-" + number);
        user.addProperty("guid", "guid-" + number);
        user.addProperty("email", email);
        user.addProperty("firstName", text(sent, "firstName"));
        user.addProperty("lastName", (text(sent, "lastName") + " " + text(sent, "secondLastName")).trim());
        user.addProperty("documentId", text(sent, "document"));
        JsonObject account = new JsonObject();
        account.addProperty("email", email);
        account.add("password", null);
        account.addProperty("address", text(sent, "address"));
        account.add("user", user);
        if (existing != null) {
            accounts(store).remove(existing);
        }
        accounts(store).add(account);
        holder(store, "accessKeys").remove(email);
        return authResult(true, "UserCreated", user);
    }

    /**
     * Sets the new password when the code is the last one sent; this also unblocks the account.
     * Sessions signed in before the change are no longer accepted (passwordChangedAt).
     */
    private static StoreServer.Reply resetPassword(StoreServer server, Matcher path, String body) {
        JsonObject store = server.store(path.group(2));
        if (store == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonObject sent = parse(body);
        String email = email(sent);
        JsonObject account = account(store, email);
        // RecoverPasswordStepThree shows an error body as it comes: plain text.
        if (account == null || bool(account, "deleted")) {
            return StoreServer.plain(404, "No hay una cuenta con el correo " + email);
        }
        if (accessKey(store, email, text(sent, "accessKey")) == null) {
            return StoreServer.plain(400, "El código no es válido");
        }
        String password = text(sent, "newPassword");
        if (password.length() < 8) {
            return StoreServer.plain(400, "La contraseña debe tener al menos 8 caracteres");
        }
        account.addProperty("password", password);
        account.addProperty("failedAttempts", 0);
        account.addProperty("blocked", false);
        account.addProperty("passwordChangedAt", System.currentTimeMillis());
        holder(store, "accessKeys").remove(email);
        // The recovery's first step (startauthentication) is used up too, as a sign-in uses it.
        holder(store, "authentications").remove(email);
        return status(200, true, "Tu contraseña se actualizó correctamente");
    }

    /**
     * Updates the profile of the account whose user has the id sent (or else the e-mail sent)
     * with the profile keys sent: the profile forms send the state as stateId and the birth date
     * as "yyyy-MM-dd", which the profile keeps as stateCode and "yyyy-MM-dd hh:mm:ss:SSS".
     */
    private static StoreServer.Reply updateUser(StoreServer server, Matcher path, String body) {
        JsonObject store = server.store(path.group(2));
        if (store == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        JsonObject sent = parse(body);
        if (sent == null) {
            return error(400, "The request needs the profile");
        }
        JsonObject account = null;
        for (JsonElement element : accounts(store)) {
            JsonObject user = element.getAsJsonObject().getAsJsonObject("user");
            if (user != null && !text(sent, "id").isEmpty() && text(sent, "id").equals(text(user, "id"))) {
                account = element.getAsJsonObject();
            }
        }
        if (account == null) {
            account = account(store, email(sent));
        }
        if (account == null || account.getAsJsonObject("user") == null) {
            return StoreServer.notFound("No account " + text(sent, "id") + " " + email(sent));
        }
        JsonObject user = account.getAsJsonObject("user");
        for (Map.Entry<String, JsonElement> entry : sent.entrySet()) {
            String key = entry.getKey();
            JsonElement value = entry.getValue();
            if (key.equals("id") || key.equals("userId") || key.equals("email") || value.isJsonNull()) {
                continue;
            }
            if (key.equals("stateId")) {
                user.add("stateCode", value);
            } else if (key.equals("birthDate") && value.getAsString().matches("\\d{4}-\\d{2}-\\d{2}")) {
                user.addProperty("birthDate", value.getAsString() + " 00:00:00:000");
            } else {
                user.add(key, value);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("message", "Usuario actualizado");
        return new StoreServer.Reply(200, reply);
    }

    /**
     * The profiles of the accounts with the e-mail sent (the app sends it as the bare body or as
     * {"email": ...}); an empty list when none has it.
     */
    private static StoreServer.Reply accountsByEmail(StoreServer server, Matcher path, String body) {
        JsonObject store = server.store(path.group(2));
        if (store == null) {
            return StoreServer.notFound("Unknown store " + path.group(2));
        }
        String email = "";
        if (body != null) {
            JsonObject sent = parse(body);
            email = sent != null ? email(sent) : body.trim().replace("\"", "").toLowerCase(Locale.ROOT);
        }
        JsonArray users = new JsonArray();
        JsonObject account = account(store, email);
        if (account != null && !bool(account, "deleted") && account.getAsJsonObject("user") != null) {
            users.add(account.getAsJsonObject("user"));
        }
        return new StoreServer.Reply(200, users);
    }

    private static StoreServer.Reply authResult(boolean success, String message, JsonObject user) {
        JsonObject data = new JsonObject();
        data.add("user", user);
        JsonObject reply = new JsonObject();
        reply.addProperty("success", success);
        reply.addProperty("message", message);
        reply.add("data", data);
        return new StoreServer.Reply(200, reply);
    }

    private static StoreServer.Reply status(int code, boolean done, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", String.valueOf(done));
        reply.addProperty("message", message);
        return new StoreServer.Reply(code, reply);
    }

    private static JsonArray accounts(JsonObject store) {
        if (!store.has("accounts")) {
            store.add("accounts", new JsonArray());
        }
        return store.getAsJsonArray("accounts");
    }

    /** The account with the e-mail (case ignored), or null. */
    private static JsonObject account(JsonObject store, String email) {
        if (email.isEmpty()) {
            return null;
        }
        for (JsonElement element : accounts(store)) {
            if (email.equalsIgnoreCase(text(element.getAsJsonObject(), "email"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The e-mail's pending code when it is the one given, or null. */
    private static JsonObject accessKey(JsonObject store, String email, String code) {
        JsonObject key = holder(store, "accessKeys").getAsJsonObject(email);
        return key != null && !code.isEmpty() && code.equalsIgnoreCase(text(key, "code")) ? key : null;
    }

    private static JsonObject holder(JsonObject store, String name) {
        if (!store.has(name)) {
            store.add(name, new JsonObject());
        }
        return store.getAsJsonObject(name);
    }

    private static long next(JsonObject store, String counter) {
        long value = store.has(counter) ? store.get(counter).getAsLong() : 1;
        store.addProperty(counter, value + 1);
        return value;
    }

    private static JsonObject parse(String body) {
        if (body == null) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(body);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String email(JsonObject object) {
        return text(object, "email").trim().toLowerCase(Locale.ROOT);
    }

    private static boolean bool(JsonObject object, String key) {
        return object != null && object.has(key) && !object.get(key).isJsonNull() && object.get(key).getAsBoolean();
    }

    private static StoreServer.Reply error(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("success", false);
        error.addProperty("message", message);
        return new StoreServer.Reply(status, error);
    }
}
