package ru.cyvatix.api.planes.model

import com.google.gson.annotations.SerializedName

/**
 * One service on board: whether the flight has it, whether it costs extra, and its description
 * ("Hot meal"), if the service gives one.
 */
data class Amenity(
    @SerializedName("exists") val exists: Boolean,
    @SerializedName("paid") val paid: Boolean,
    @SerializedName("summary") val description: String?
)
