package ru.cyvatix.api.planes.model

import com.google.gson.annotations.SerializedName

/**
 * An aircraft type: its IATA code ("320") and model name ("Airbus A320").
 */
data class Aircraft(
    @SerializedName("iata") val iata: String?,
    @SerializedName("model") val model: String?
)
