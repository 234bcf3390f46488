package unnamed;

/**
 * Body of signUp (SignUpClickListener): the new account's data as SignUpActivity collects it,
 * the access code that proved the e-mail, and the two consents.
 */
public class SignUpRequest {
    String email;
    String accessKey;
    String firstName;
    String lastName;
    String secondLastName;
    String address;
    String document;
    boolean privacyAccepted;
    boolean termsAccepted;

    public SignUpRequest(String email, String accessKey, String firstName, String lastName, String secondLastName,
            String address, String document, boolean privacyAccepted, boolean termsAccepted) {
        this.email = email;
        this.accessKey = accessKey;
        this.firstName = firstName;
        this.lastName = lastName;
        this.secondLastName = secondLastName;
        this.address = address;
        this.document = document;
        this.privacyAccepted = privacyAccepted;
        this.termsAccepted = termsAccepted;
    }
}
