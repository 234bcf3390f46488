package unnamed;

import java.util.Set;

/**
 * A Play services API client that works for a signed-in account: attachAccount gives it the
 * account accessor and the scopes granted.
 */
public interface AccountClient {

    void attachAccount(AccountAccessor accessor, Set scopes);
}
