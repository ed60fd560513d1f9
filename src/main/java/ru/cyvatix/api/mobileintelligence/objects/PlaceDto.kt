package ru.cyvatix.api.mobileintelligence.objects

import com.google.gson.annotations.SerializedName

/**
 * A place of a route: its type ("city" or "airport") and IATA code.
 */
data class PlaceDto(
    @SerializedName("type") val type: String?,
    @SerializedName("code") val code: String?
)
