/*
 * Stores the resumed value, sets the top bit of stateBits to mark a resumption, and re-enters
 * owner.handle with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl {
    public final SuspendHandler owner;
    public int stateBits;
    public Object result;

    public ResumableContinuation(SuspendHandler owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.handle(null, null, this);
    }
}
