package unnamed;

/**
 * The base of a suspending lambda as the Kotlin compiler builds it (ListCollectCoroutine,
 * ItemCoroutine): its arity and completion, create to make a fresh instance bound to a completion,
 * and invokeSuspend, the state machine of its body. Kotlin's own base is internal to its runtime,
 * so the compiled lambdas need this form of it. A lambda that takes no value, or one, overrides
 * the create of its kind; the other fails.
 */
public abstract class CoroutineLambda implements Resumable {

    public final int arity;
    public final Resumable completion;

    public CoroutineLambda(int arity, Resumable completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public Resumable create(Resumable completion) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    public Resumable create(Object value, Resumable completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public abstract Object invokeSuspend(Object result);
}
