package unnamed;

/**
 * Reply of cancelUser. The cancel-account flow reacts only to the call's outcome and reads no
 * field of the body, so none are mapped.
 */
public class DeleteUserResponse {
}
