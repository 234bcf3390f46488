package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler on a given looper (the ML handler thread's). The kind is the caller's tag and async
 * says whether its messages skip sync barriers.
 */
public final class LooperHandler extends Handler {

    public final int kind;
    public final boolean async;

    public LooperHandler(Looper looper, int kind, boolean async) {
        super(looper);
        this.kind = kind;
        this.async = async;
    }
}
