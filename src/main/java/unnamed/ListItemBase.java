package unnamed;

/**
 * Member-less base of the item/message contracts (ItemViewContract, TypedMessage).
 */
public interface ListItemBase {
}
