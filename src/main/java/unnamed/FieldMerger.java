package unnamed;

/**
 * How the protocol buffers' lite runtime freezes and merges one kind of field of a message, the
 * field found at its offset in the message object (ListFieldMerger: the list fields).
 */
public abstract class FieldMerger {

    /** Freezes the field at offset of message, so it can no longer change. */
    public abstract void makeImmutableAt(long offset, Object message);

    /** Merges the field at offset of other into the same field of message. */
    public abstract void mergeAt(Object message, long offset, Object other);
}
