package unnamed;

/**
 * Member-less supertype of an ItemListMessage's builder (MessageBuilder2), as the protocol
 * buffers' runtime gives every builder the interface of its message's fields.
 */
public interface ItemListOrBuilder {
}
