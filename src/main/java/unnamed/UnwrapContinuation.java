package unnamed;

/**
 * The frame of DataStoreFlowCollector.emit of kind 0 (it hands on the value of each success) while it is suspended:
 * label is where it resumes, with its top bit set by a resume in progress, and result what it was
 * resumed with.
 */
public final class UnwrapContinuation implements Resumable {

    public final Object owner;
    public final Resumable completion;
    public int label;
    public Object result;

    public UnwrapContinuation(Object owner, Resumable completion) {
        this.owner = owner;
        this.completion = completion;
    }
}
