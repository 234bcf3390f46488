package unnamed;

/**
 * The frame of DataStoreFlowCollector.emit of kind 1 (it hands on the name read from the preferences) while it is suspended:
 * label is where it resumes, with its top bit set by a resume in progress, and result what it was
 * resumed with.
 */
public final class MapContinuation implements Resumable {

    public final Object owner;
    public final Resumable completion;
    public int label;
    public Object result;

    public MapContinuation(Object owner, Resumable completion) {
        this.owner = owner;
        this.completion = completion;
    }
}
