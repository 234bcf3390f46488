package unnamed;

/**
 * Body of authenticateWithAccessKey: the e-mail and the access code sent to it
 * (ActivityClickListener, sign-up's code step).
 */
public class AccessKeyRequest {
    String email;
    String accessKey;

    public AccessKeyRequest(String email, String accessKey) {
        this.email = email;
        this.accessKey = accessKey;
    }
}
