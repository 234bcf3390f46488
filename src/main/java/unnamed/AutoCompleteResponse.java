package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of autocompleteProductSearch: the suggested search terms for the typed text.
 */
public class AutoCompleteResponse {
    @SerializedName(value = "searches", alternate = {"suggestions"})
    List<SuggestionItem> suggestions;

    /**
     * Raw list of SuggestionItem; callers cast it. May be null.
     */
    public final List getSuggestions() {
        return this.suggestions;
    }

}
