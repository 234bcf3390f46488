package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of VtexStoreService.getShowPopupBanner: whether the home popup banner should be shown.
 */
public class PopupResponse {

    /**
     * Null when the reply has no data key.
     */
    PopupResponse.PopupFlag data;

    public final PopupResponse.PopupFlag getData() {
        return data;
    }

    public static class PopupFlag {

        /**
         * Read from "showPopup", or from "show" when that key is used instead.
         */
        @SerializedName(
                alternate = {"show"},
                value = "showPopup"
        )
        Boolean showPopup;

        /**
         * A missing flag counts as false.
         */
        public final boolean shouldShow() {
            return Boolean.TRUE.equals(showPopup);
        }
    }
}
