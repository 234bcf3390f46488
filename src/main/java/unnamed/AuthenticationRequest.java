package unnamed;

/**
 * Body of startAuthentication: the e-mail a sign-in or a password recovery starts for
 * (LoginClickListener, RecoverPasswordClickListener).
 */
public class AuthenticationRequest {
    String email;

    public AuthenticationRequest(String email) {
        this.email = email;
    }
}
