/*
 * Groups six mapper dependencies in one constructor-injected holder. It has no methods of its own,
 * so the order in which the mappers are used is left to whatever reads these properties.
 */
package ru.cyvatix.screen.flightinfo.view.builders

import com.google.android.gms.ads.internal.util.zzax
import com.google.android.gms.ads.internal.util.zzbi

import ru.cyvatix.screen.flightinfo.view.mapper.FlightAircraftHistoryStatsMapper
import ru.cyvatix.screen.flightinfo.view.mapper.FlightAmenitiesDetailsMapper
import ru.cyvatix.screen.flightinfo.view.mapper.FlightPunctualityDetailsMapper
import ru.cyvatix.screen.flightinfo.view.mapper.FlightSeatsDetailsMapper

class FlightInfoViewStateBuilder(
    val flightAircraftDetailsMapper: zzax,
    val flightBaggageDetailsMapper: zzbi,
    val flightSeatsDetailsMapper: FlightSeatsDetailsMapper,
    val flightAmenitiesDetailsMapper: FlightAmenitiesDetailsMapper,
    val flightAircraftHistoryStatsMapper: FlightAircraftHistoryStatsMapper,
    val flightPunctualityDetailsMapper: FlightPunctualityDetailsMapper
)
