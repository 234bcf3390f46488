package unnamed;

/**
 * Reply of VtexStoreService.resetPasswordWithAccessKey and resetPasswordWithPassword. Callers treat
 * a status that contains "true" as success and show the message.
 */
public class ResetPasswordResponse {

    String status;
    String message;

    public final String getStatus() {
        return status;
    }

    public final String getMessage() {
        return message;
    }
}
