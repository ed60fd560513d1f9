package ru.cyvatix.api.planes.model

import com.google.gson.annotations.SerializedName

/**
 * Comfort of a flight in a trip class: its seats and the services on board.
 */
data class FlightInfo(
    @SerializedName("seat") val seat: Seat?,
    @SerializedName("amenities") val amenities: Amenities?
) {

    /**
     * Seat pitch and width, in [pitchNotation] / [widthNotation] units ("in", "cm"), each with a
     * comparison to other flights: "narrow", "standard" or "wider".
     */
    data class Seat(
        @SerializedName("pitch") val pitch: Double?,
        @SerializedName("pitch_notation") val pitchNotation: String?,
        @SerializedName("pitch_description") val pitchDescription: String?,
        @SerializedName("width") val width: Double?,
        @SerializedName("width_notation") val widthNotation: String?,
        @SerializedName("width_description") val widthDescription: String?
    )
}
