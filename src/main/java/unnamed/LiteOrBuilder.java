package unnamed;

/**
 * Member-less supertype of MessageLite (its message-or-builder side), as the protocol buffers'
 * runtime gives every message and its builder the interface of its fields.
 */
public interface LiteOrBuilder {
}
