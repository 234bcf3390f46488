package unnamed;

/**
 * The host of a row of chosen-filter chips (FragmentHolder kind 5): told the index of the chip
 * the user removed, in the session's selectedFilters list.
 */
public interface FilterRemovalListener {
    void onFilterRemoved(int index);
}
