package unnamed;

/**
 * The host of the search tab's header carousel (CategoryHeaderAdapter): told the position of the
 * tapped header.
 */
public interface CategoryHeaderListener {
    void onCategorySelected(Integer index);
}
