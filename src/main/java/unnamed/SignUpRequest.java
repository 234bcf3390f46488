package unnamed;

/**
 * Body of signUp. The class that sends it (SignUpActivity's click listener) is missing, so no
 * field is known yet.
 */
public class SignUpRequest {
}
