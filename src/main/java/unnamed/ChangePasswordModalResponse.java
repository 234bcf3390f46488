package unnamed;

/**
 * Reply of getChangePasswordModal (content of the change-password modal). No caller reads its
 * body, so no fields are mapped.
 */
public class ChangePasswordModalResponse {
}
