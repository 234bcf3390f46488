package unnamed;

/**
 * The host of a list of categories (SubcategoryComprarFragment's sub-categories): told which
 * category was tapped.
 */
public interface CategoryListener {
    void onListItemClick(Category category);
}
