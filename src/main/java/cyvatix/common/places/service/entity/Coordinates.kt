package cyvatix.common.places.service.entity

import com.google.gson.annotations.SerializedName

/**
 * Where a place lies, in degrees.
 */
data class Coordinates(
    @SerializedName("lat") val latitude: Double,
    @SerializedName("lon") val longitude: Double
)
