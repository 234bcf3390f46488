package unnamed;

/**
 * The actions of a product card in the "complete your look" list (SuggestionsAdapter): the card is
 * picked, its favourite heart is toggled, or it is taken off the list.
 */
public interface OptionListener {
    void onOptionSelected(ProductModel product);

    void onOptionToggled(ProductModel product);

    void onOptionRemoved(ProductModel product);
}
