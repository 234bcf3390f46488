package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of getStates: the Mexican states offered in the address, profile, store-finder and
 * fiscal-data forms. The forms show each state's name and send its id.
 */
public class CatalogoEstadosResponse {
    @SerializedName(value = "states", alternate = {"estados"})
    List<CatalogoEstadosResponse.ViewState> states;

    /**
     * May be null when the key is absent. The stored list is returned, not a copy.
     */
    public final List<CatalogoEstadosResponse.ViewState> getStates() {
        return this.states;
    }


    public static class ViewState {
        String id;
        String name;

        /**
         * The state code sent in requests and compared with saved addresses and profiles.
         */
        public final String getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

    }
}
