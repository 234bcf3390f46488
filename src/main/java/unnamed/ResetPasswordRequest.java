package unnamed;

/**
 * Body of VtexStoreService.resetPasswordWithAccessKey (StepThreeClickListener): the e-mail, the
 * access code sent to it and the new password. resetPasswordWithPassword takes the same type.
 */
public class ResetPasswordRequest {
    String email;
    String accessKey;
    String newPassword;

    public ResetPasswordRequest(String email, String accessKey, String newPassword) {
        this.email = email;
        this.accessKey = accessKey;
        this.newPassword = newPassword;
    }
}
