package com.google.android.gms.ads.internal.util

import ru.cyvatix.core.search.`object`.Flight
import ru.cyvatix.screen.flightinfo.domain.FlightInfoModel
import ru.cyvatix.screen.flightinfo.view.FlightInfoViewItem

/**
 * Maps a flight to the aircraft block of the flight info screen; zza tells which of the class's
 * variants was asked for.
 */
class zzax(@JvmField val zza: Int) {

    fun map(flight: Flight, aircraftWidthType: FlightInfoModel.AircraftWidthType?): FlightInfoViewItem.FlightAircraftDetails =
        FlightInfoViewItem.FlightAircraftDetails(
            flightNumber = flight.number,
            flightDuration = flight.duration,
            planeName = flight.equipment.orEmpty(),
            aircraftWidthType = aircraftWidthType,
            marketingCarrier = flight.marketingCarrier
        )
}
