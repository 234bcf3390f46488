package unnamed;

/**
 * Reply of the sign-in and sign-up calls. On success data carries the account, which the callers
 * save as the session user; otherwise message holds the reason, either a code such as
 * "WrongCredentials" or "BlockedUser" or a text to show.
 */
public class AuthResult {
    boolean success;
    String message;
    AuthResult.Data data;

    public final boolean isSuccess() {
        return this.success;
    }

    public final String getMessage() {
        return this.message;
    }

    public final AuthResult.Data getData() {
        return this.data;
    }

    /**
     * user is null when the account's data is incomplete on the server.
     */
    public static class Data {
        UserSession user;

        public final UserSession getUser() {
            return this.user;
        }
    }
}
