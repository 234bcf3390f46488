package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Each field's key string goes through SerializedName; sizes accepts any type.
 */
data class ShoeFavs(
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("text") val text: String,
    @field:SerializedName("thumb") val thumb: String,
    @field:SerializedName("sizes") val sizes: Any
)
