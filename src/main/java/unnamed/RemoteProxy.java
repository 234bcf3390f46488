package unnamed;

import android.os.IBinder;

/**
 * A ServiceProxy for a binder of another process; kind tells which interface it stands for (3, the
 * account accessor, in ActionRunnable kind 9).
 */
public final class RemoteProxy extends ServiceProxy implements AccountAccessor {

    public final int kind;

    public RemoteProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor);
        this.kind = kind;
    }
}
