package cyvatix.shared.profile.data.datasource.dto

import com.google.gson.annotations.SerializedName

/**
 * A passenger saved in the user's profile. [birthDate] is "yyyy-MM-dd"; [citizenship] is a country
 * code.
 */
data class PassengerApiModel(
    @SerializedName("gender") val gender: Gender,
    @SerializedName("birth_date") val birthDate: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("citizenship") val citizenship: String,
    @SerializedName("document") val document: DocumentApiModel
) {
    enum class Gender {
        @SerializedName("male") MALE,
        @SerializedName("female") FEMALE
    }
}
