package unnamed;

/**
 * Member-less supertype of a DeclarationMessage's builder (MessageBuilder), as the protocol
 * buffers' runtime gives every builder the interface of its message's fields.
 */
public interface DeclarationMessageOrBuilder {
}
