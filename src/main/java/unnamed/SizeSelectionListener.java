package unnamed;

/**
 * Told when a size chip of a SizeAdapter is tapped: the size as shown, and whether it is in stock.
 */
public interface SizeSelectionListener {
    void onSizeSelected(Boolean available, String size);
}
