package unnamed;

/**
 * The host of the shop tab's category cards (ComprarFragment, OptionArray kind 0): a card asks it
 * to open the search results of a category. The first value goes to "category_text", the second
 * (the category's search query) to "other_text", the third to "path_title".
 */
public interface OptionClickListener {
    void openSearchResults(String productText, String categoryText, String pathText);
}
