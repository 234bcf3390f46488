package unnamed;

import android.content.ServiceConnection;

/**
 * A service connection that is bound and unbound directly, without being recorded by the
 * connection tracker (MultiPurposeHolder's binding role).
 */
public interface UntrackedConnection extends ServiceConnection {
}
