package unnamed;

/**
 * The host of a product list, told the index of the item the user selected.
 */
public interface ItemSelectionListener {
    void onItemSelected(Integer index);
}
