package unnamed;

public final class ResumableContinuation extends SuspendFrame {
    public final SuspendHandler owner;
    public int stateBits;
    public Object result;

    public ResumableContinuation(SuspendHandler owner, SuspendFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        // Sets the sign bit of stateBits, then re-enters the handler with this frame as the
        // continuation.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.handle(null, null, this);
    }
}
