package unnamed;

/**
 * What the sign-in service answers (ActionRunnable kind 9): the outcome of the sign-in itself and,
 * when that succeeded, the account result.
 */
public final class SignInResponse {

    public final ConnectionStatus connectionResult;
    public final AccountResult accountResult;

    public SignInResponse(ConnectionStatus connectionResult, AccountResult accountResult) {
        this.connectionResult = connectionResult;
        this.accountResult = accountResult;
    }
}
