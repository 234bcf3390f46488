package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The size service's answer to whether the size button shows for a product and a user. display is
 * "show_product_app" (show "recommend me"), "show_auto_app" (the user's answers already give a size:
 * the recommendation fields are filled) or any other status, which hides the button. sk is the
 * user's session key at the service, sent back with later requests.
 */
data class DisplayButtonResponse(
    @field:SerializedName("display") val display: String?,
    @field:SerializedName("sk") val sk: String?,
    @field:SerializedName("label") val label: String?,
    @field:SerializedName("exact") val exact: Boolean?,
    @field:SerializedName("size_system") val sizeSystem: String?,
    @field:SerializedName("size") val size: String?,
    @field:SerializedName("message") val message: String?,
    @field:SerializedName("detail") val detail: String?,
    @field:SerializedName("match") val match: String?
)
