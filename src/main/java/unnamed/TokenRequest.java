package unnamed;

/**
 * Body of requestToken. No caller in the source builds one yet, so it has no fields.
 */
public class TokenRequest {
}
