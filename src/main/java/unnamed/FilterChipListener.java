package unnamed;

/**
 * Told when a chip of a FilterChipAdapter is tapped: kind 0 a size chip, kind 1 a store row.
 */
public interface FilterChipListener {
    void onChipSelected(int kind, Object item);
}
