package unnamed;

/**
 * Body of VtexStoreService.resetPasswordWithAccessKey and resetPasswordWithPassword. No code calls
 * those methods yet, so nothing sets any member of it.
 */
public class ResetPasswordRequest {
}
