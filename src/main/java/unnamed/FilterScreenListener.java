package unnamed;

/**
 * The filter screen (SearchFilterActivity) as its filter panel sees it: after a change to the
 * session's selectedFilters the panel has it redraw the chips and ask the store for the facets
 * again.
 */
public interface FilterScreenListener {
    /** Redraws the chips from the selected filters. */
    void refreshFilters();

    /** Asks the store for the facets of the current search and selected filters. */
    void loadFilters();

    /** Both, after the selected filters were cleared. */
    void refreshResults();
}
