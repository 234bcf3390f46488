package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The size form's answers: the favourite shoe (a ShoeFavs id), the size the user wears in it (in the
 * shoe system of the form) and the width of the foot ("narrow", "regular" or "wide"). The form sends
 * them to get a recommendation, and the size service hands back the last ones sent (PopupData.data)
 * so the form starts from them; each is null while unanswered.
 */
data class FormAnswers(
    @field:SerializedName("shoe_id") var shoeId: Int? = null,
    @field:SerializedName("shoe_size") var shoeSize: String? = null,
    @field:SerializedName("width") var width: String? = null
)
