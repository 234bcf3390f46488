/*
 * A Binder base that also serves as its own IInterface, with TRANSACTION_NONE set to 0.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class ServiceBinder extends Binder implements IInterface {
    public static final int TRANSACTION_NONE;

    static {
        TRANSACTION_NONE = 0;
    }
}
