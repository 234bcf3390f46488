package unnamed;

/**
 * A value with a tag that says what it is for (14: the future a task completes; 15's context for
 * a new loader registry).
 */
public final class TaggedValue {

    public final int tag;
    public final Object value;

    public TaggedValue(int tag, Object value) {
        this.tag = tag;
        this.value = value;
    }
}
