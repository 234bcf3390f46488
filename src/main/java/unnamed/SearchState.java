package unnamed;

/**
 * Whether a search is under way for the results screen. The shop tab clears it when it builds its
 * view; nothing in the source reads it back.
 */
public final class SearchState {

    public static boolean isSearchForResults;

    private SearchState() {
    }
}
