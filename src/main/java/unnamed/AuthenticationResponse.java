package unnamed;

/**
 * Reply of startAuthentication. UpdatePasswordStepOne also reads its sign-in reply as this type:
 * whether it succeeded, the server's message when it did not, and the signed-in user. The whole
 * object is saved in the session.
 */
public class AuthenticationResponse {
    boolean success;
    String message;
    AuthenticationResponse.AuthData data;

    public final boolean isSuccess() {
        return this.success;
    }

    /**
     * For example "WrongCredentials" when the password does not match.
     */
    public final String getMessage() {
        return this.message;
    }

    public final AuthenticationResponse.AuthData getData() {
        return this.data;
    }

    public static class AuthData {
        UserSession user;

        /**
         * Null when the server signed in without returning a user.
         */
        public final UserSession getUser() {
            return this.user;
        }
    }
}
