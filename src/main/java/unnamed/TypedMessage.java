/*
 * Generic marker interface over message and builder types. It adds nothing to ListItemBase.
 */
package unnamed;

public interface TypedMessage<MessageType, BuilderType>
        extends ListItemBase {
}
