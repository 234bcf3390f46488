package unnamed

/**
 * Each field's key string goes through sn7; sizes accepts any type.
 */
data class ShoeFavs(
    @field:sn7("id") val id: Int,
    @field:sn7("text") val text: String,
    @field:sn7("thumb") val thumb: String,
    @field:sn7("sizes") val sizes: Any
)
