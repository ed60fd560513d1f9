package cyvatix.shared.profile.data.datasource.dto

import com.google.gson.annotations.SerializedName

/**
 * Replaces all passengers of the profile with [passengers].
 */
data class PassengersRequestBody(
    @SerializedName("passengers") val passengers: List<PassengerApiModel>
)
