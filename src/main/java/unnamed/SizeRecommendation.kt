package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A size the size service recommends for one product: the size in the product's size system, whether
 * it is the user's exact size, and the texts shown with it. match is "MATCH" when the product has a
 * size for the user (anything else, such as "NO_MATCH", means it has none and size is empty). The
 * recommend reply is this object as it is; the display reply carries the same fields.
 */
data class SizeRecommendation(
    @field:SerializedName("label") val label: String,
    @field:SerializedName("exact") val exact: Boolean,
    @field:SerializedName("size_system") val sizeSystem: String,
    @field:SerializedName("size") val size: String,
    @field:SerializedName("message") val message: String,
    @field:SerializedName("detail") val detail: String,
    @field:SerializedName("match") val match: String
)
