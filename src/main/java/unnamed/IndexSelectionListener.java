package unnamed;

/**
 * Told which entry of a list the user picked, by its index (the bag gets the SKU index of a
 * suggested product this way; it keeps the first SKU and ignores the call).
 */
public interface IndexSelectionListener {

    void onIndexSelected(Integer index);
}
