package cyvatix.shared.profile.data.datasource.dto

import com.google.gson.annotations.SerializedName

/**
 * The user's settings kept on the server. A null field is one not sent or not known.
 * [flightsPricesMode] is "per_one_passenger" or "per_all_passengers".
 */
data class UserSettings(
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("language") val language: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone_number") val phoneNumber: String? = null,
    @SerializedName("flights_prices_mode") val flightsPricesMode: String? = null,
    @SerializedName("region") val region: String? = null,
    @SerializedName("citizenship") val citizenship: String? = null
)
