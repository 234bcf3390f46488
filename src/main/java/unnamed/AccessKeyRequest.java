package unnamed;

/**
 * Body of authenticateWithAccessKey. Nothing in the app builds one yet, so it has no fields;
 * add the ones the first caller sets.
 */
public class AccessKeyRequest {
}
