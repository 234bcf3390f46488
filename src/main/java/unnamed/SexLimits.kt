package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The range of shoe sizes (in the form's shoe system) that people of the product's sex wear; the
 * size step of the form offers only the sizes inside it.
 */
data class SexLimits(
    @field:SerializedName("min") val min: Double,
    @field:SerializedName("max") val max: Double
)
