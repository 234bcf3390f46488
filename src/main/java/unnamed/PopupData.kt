package unnamed

import com.google.gson.annotations.SerializedName

/**
 * All sixteen properties are non-nullable. Key strings passed to SerializedName use snake case, e.g.
 * shoe_favs maps to shoeFavs.
 */
data class PopupData(
    @field:SerializedName("branding") val branding: String,
    @field:SerializedName("ck") val ck: String,
    @field:SerializedName("data") val data: FormAnswers,
    @field:SerializedName("mass_system") val massSystem: String,
    @field:SerializedName("measurements") val measurements: List<String>,
    @field:SerializedName("metric_system") val metricSystem: String,
    @field:SerializedName("only_height") val onlyHeight: Boolean,
    @field:SerializedName("sex") val sex: String,
    @field:SerializedName("sex_limits") val sexLimits: SexLimits,
    @field:SerializedName("uid") val uid: String,
    @field:SerializedName("zone") val zone: String,
    @field:SerializedName("sk") val sk: String,
    @field:SerializedName("image") val image: String,
    @field:SerializedName("logo") val logo: String,
    @field:SerializedName("shoe_system") val shoeSystem: String,
    @field:SerializedName("shoe_favs") val shoeFavs: List<ShoeFavs>
)
