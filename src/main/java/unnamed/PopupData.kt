package unnamed

/**
 * All sixteen properties are non-nullable. Key strings passed to sn7 use snake case, e.g.
 * shoe_favs maps to shoeFavs.
 */
data class PopupData(
    @field:sn7("branding") val branding: String,
    @field:sn7("ck") val ck: String,
    @field:sn7("data") val data: gn1,
    @field:sn7("mass_system") val massSystem: String,
    @field:sn7("measurements") val measurements: List<String>,
    @field:sn7("metric_system") val metricSystem: String,
    @field:sn7("only_height") val onlyHeight: Boolean,
    @field:sn7("sex") val sex: String,
    @field:sn7("sex_limits") val sexLimits: wq7,
    @field:sn7("uid") val uid: String,
    @field:sn7("zone") val zone: String,
    @field:sn7("sk") val sk: String,
    @field:sn7("image") val image: String,
    @field:sn7("logo") val logo: String,
    @field:sn7("shoe_system") val shoeSystem: String,
    @field:sn7("shoe_favs") val shoeFavs: List<ShoeFavs>
)
