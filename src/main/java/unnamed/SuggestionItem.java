package unnamed;

/**
 * One search-term suggestion of the autocomplete reply. Null or empty terms are skipped by the
 * search screens.
 */
public class SuggestionItem {
    String term;

    public final String getTerm() {
        return this.term;
    }
}
