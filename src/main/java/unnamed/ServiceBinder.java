package unnamed;

import android.os.Binder;

/**
 * Binder base implementing ServiceInterface; TRANSACTION_NONE is fixed at zero.
 */
public abstract class ServiceBinder extends Binder implements ServiceInterface {
    public static final int TRANSACTION_NONE;

    static {
        TRANSACTION_NONE = 0;
    }
}
