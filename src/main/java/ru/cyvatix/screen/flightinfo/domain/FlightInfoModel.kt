/*
 * Combined details for one flight; every field except the flight number may be null when its
 * response failed or lacked data.
 */
package ru.cyvatix.screen.flightinfo.domain

import ru.cyvatix.api.planes.model.FlightInfo
import ru.cyvatix.api.planes.model.FlightRating

data class FlightInfoModel(
    val flightNumber: String,
    val flightAircraft: String?,
    val flightRating: FlightRating?,
    val aircraftWidthType: AircraftWidthType?,
    val aircraftsInfo: List<AircraftInfo>?,
    val flightInfo: FlightInfo?
) {

    class AircraftInfo(val aircraft: String, val frequency: Float, ageSummary: Int?)

    enum class AircraftWidthType { WIDE, NARROW, UNKNOWN }
}
