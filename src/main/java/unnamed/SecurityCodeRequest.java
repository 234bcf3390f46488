package unnamed;

/**
 * Body of sendAccessKey: the email address the one-time access code is sent to.
 */
public class SecurityCodeRequest {
    String email;

    public SecurityCodeRequest(String email) {
        this.email = email;
    }
}
