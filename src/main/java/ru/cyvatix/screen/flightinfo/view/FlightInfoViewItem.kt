/*
 * A closed set of row models for the flight info list. Three singletons stand for the loading,
 * empty and disclaimer states, and each data class wraps one section's data. The data classes
 * compare by field values, which the adapter's diff uses to detect changed content.
 */
package ru.cyvatix.screen.flightinfo.view

import ru.cyvatix.api.planes.model.Amenities
import ru.cyvatix.api.planes.model.FlightInfo
import ru.cyvatix.api.planes.model.FlightRating
import ru.cyvatix.core.search.`object`.BaggageInfo
import ru.cyvatix.screen.flightinfo.domain.FlightInfoModel

sealed class FlightInfoViewItem {

    object FlightInfoLoading : FlightInfoViewItem()

    object FlightInfoEmpty : FlightInfoViewItem()

    object FlightInfoDisclaimer : FlightInfoViewItem()

    data class FlightAircraftDetails(
        val flightNumber: String?,
        val flightDuration: Int,
        val planeName: String?,
        val aircraftWidthType: FlightInfoModel.AircraftWidthType?,
        val marketingCarrier: String?
    ) : FlightInfoViewItem()

    data class FlightBaggageDetails(val baggageInfo: BaggageInfo?) : FlightInfoViewItem()

    data class FlightSeatsDetails(val flightInfo: FlightInfo) : FlightInfoViewItem()

    data class FlightAmenitiesDetails(val amenities: Amenities) : FlightInfoViewItem()

    /**
     * The list is nullable, so "no data" is a separate case from an empty list.
     */
    data class FlightAircraftHistoryStats(val aircraftsInfo: List<FlightInfoModel.AircraftInfo>?) : FlightInfoViewItem()

    data class FlightPunctualityDetails(val flightRating: FlightRating) : FlightInfoViewItem()
}
