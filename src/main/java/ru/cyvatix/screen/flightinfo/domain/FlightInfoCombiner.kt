/*
 * Merges the three flight info responses into one FlightInfoModel: flight number, aircraft model,
 * route rating, cabin width class and the aircraft flown on this flight ranked by frequency.
 * Single.zip in the interactor calls apply once all three responses, real or fallback, are in, so
 * each field copes with missing data.
 */
package ru.cyvatix.screen.flightinfo.domain

import io.reactivex.functions.Function3

import ru.cyvatix.api.planes.model.response.FlightInfoResponse
import ru.cyvatix.api.planes.model.response.FlightStatsResponse
import ru.cyvatix.api.planes.model.response.PlaneStatsResponse
import ru.cyvatix.core.R
import ru.cyvatix.core.search.`object`.Flight

class FlightInfoCombiner<T1 : Any, T2 : Any, T3 : Any, R : Any>(
    private val interactor: FlightInfoInteractor,
    private val flight: Flight
) : Function3<T1, T2, T3, R> {

    /**
     * Each argument is cast to its concrete response type, so any other type passed in throws
     * ClassCastException.
     */
    override fun apply(flightStatistics: T1, planeStatistics: T2, flightFeatures: T3): R {
        val statistics = flightStatistics as FlightStatsResponse
        val planeStats = planeStatistics as PlaneStatsResponse
        val features = flightFeatures as FlightInfoResponse

        val number = with(interactor) {
            "${flight.operatingCarrier}-${flight.number}"
        }

        // A null equipment code looks up an empty key, and a missing aircraft leaves
        // flightAircraft null.
        val planeInfo = interactor.planesRepository.aircrafts[flight.equipment ?: ""]
        val planeDescription = planeInfo?.model

        // Takes the first rating whose airports match this flight's route, or null when ratings
        // are absent or none match.
        val flightRating = statistics.ratings?.firstOrNull {
            it.departureAirportFsCode == flight.departure && it.arrivalAirportFsCode == flight.arrival
        }

        val aircraftWidthInfo = features.info?.amenities?.layout?.rowColumnsCount()
        // Seats per row summed, e.g. columns 3, 4 and 3 give 10 and WIDE, while 3 and 3 give 6 and
        // NARROW.
        val aircraftWidth = aircraftWidthInfo?.sum()
        // More than six seats across means a wide-body aircraft
        val aircraftWidthType = when {
            aircraftWidth == null -> FlightInfoModel.AircraftWidthType.UNKNOWN
            aircraftWidth > 6 -> FlightInfoModel.AircraftWidthType.WIDE
            else -> FlightInfoModel.AircraftWidthType.NARROW
        }

        // A null frequency map gives an empty list, and ties keep their map order since the sort
        // is stable.
        val aircraftInfo = planeStats.aircraftsFrequencies.orEmpty().map { (aircraft, frequency) ->
            val aircraftAge = planeStats.aircraftsAgeSummaries?.get(aircraft)
            FlightInfoModel.AircraftInfo(aircraft, frequency.toFloat(), aircraftAge)
        }
            .sortedByDescending { it.frequency }
            .let { sorted ->
                // Keep the three most frequent aircraft and merge the rest into a single entry
                if (sorted.size > 4) {
                    // With frequencies 40, 30, 15, 10 and 5 this keeps 40, 30 and 15 and adds an
                    // other entry of 15 with no age; four or fewer entries pass through unchanged.
                    val visible = mutableListOf<FlightInfoModel.AircraftInfo>()
                    var other = 0f
                    sorted.forEachIndexed { i, aircraftInfo ->
                        if (i < 3) {
                            visible += aircraftInfo
                        } else {
                            other += aircraftInfo.frequency
                        }
                    }
                    val otherTitle = interactor.stringProvider.getString(
                        ru.cyvatix.core.R.string.flight_info_aircraft_history_other_title
                    )
                    visible += FlightInfoModel.AircraftInfo(otherTitle, other, null)
                    visible
                } else {
                    sorted
                }
            }

        val result = FlightInfoModel(
            flightNumber = number,
            flightAircraft = planeDescription,
            flightRating = flightRating,
            aircraftWidthType = aircraftWidthType,
            aircraftsInfo = aircraftInfo,
            flightInfo = features.info
        )

        return result as R
    }
}
