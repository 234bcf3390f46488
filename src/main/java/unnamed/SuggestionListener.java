package unnamed;

/**
 * Told when the "complete your look" list (SuggestionsAdapter) gets its products or loses them.
 */
public interface SuggestionListener {
    void onSuggestionsLoaded();

    void onSuggestionsCleared();
}
