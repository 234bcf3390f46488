package unnamed;

/**
 * The host of the header grid of categories (ComprarHeaderFragment, OptionArray kind 1): told
 * which category was tapped.
 */
public interface HeaderListener {
    void onListItemClick(Category category);
}
