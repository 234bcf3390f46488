package unnamed;

/**
 * Login body: the user's email and password, sent with VtexStoreService.signIn and startLogin.
 */
public class LoginRequest {
    String email;
    String password;

    public LoginRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
