/*
 * Maps one proposal segment into its display state: endpoints and times from the first and last
 * flights, total travel time, and one item per layover with warning levels. Three checkers judge
 * each layover for an airport change, an overnight stay and a short connection. When the airport
 * changes, the layover label uses the city code looked up synchronously in the places repository
 * and falls back to the arrival code.
 */
package ru.cyvatix.screen.results.viewmodel.providers

import cyvatix.flights.search.layovers.checkers.AirportChangeLayoverChecker
import cyvatix.flights.search.layovers.checkers.OvernightLayoverChecker
import cyvatix.flights.search.layovers.checkers.ShortLayoverChecker
import cyvatix.flights.search.results.ticket.model.SegmentViewState
import cyvatix.flights.search.results.ticket.model.SegmentViewState.LayoverViewItem.WarningState
import ru.cyvatix.core.search.`object`.Flight
import ru.cyvatix.core.search.`object`.ProposalSegment
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository

class SegmentViewStateProvider(
    val airportChangeLayoverChecker: AirportChangeLayoverChecker,
    val overnightLayoverChecker: OvernightLayoverChecker,
    val shortLayoverChecker: ShortLayoverChecker,
    val blockinPlacesRepository: BlockingPlacesRepository
) {
    fun getViewModel(segment: ProposalSegment): SegmentViewState {
        val flights = segment.flights
        val layovers = segment.layovers
        // first() and last() throw on a segment without flights, so every segment passed in needs
        // at least one flight; with a single flight both refer to the same one.
        val firstFlight = flights.first()
        val lastFlight = flights.last()
        // Adds every flight duration to every layover's whole minutes: flights of 90 and 120 with
        // a 45-minute layover give 255.
        val tripDurationInMinutes = flights.sumBy(Flight::duration) + layovers.sumBy { it.duration.toMinutes().toInt() }

        return SegmentViewState(
            departureIata = firstFlight.departure,
            arrivalIata = lastFlight.arrival,
            departureTime = firstFlight.localDepartureTimestamp * 1000,
            arrivalTime = lastFlight.localArrivalTimestamp * 1000,
            durationInMin = tripDurationInMinutes,
            layovers = layovers.map { layover ->
                val airportChanged = airportChangeLayoverChecker.isAirportChanged(layover)
                val overnight = overnightLayoverChecker.isOvernight(layover)
                val short = shortLayoverChecker.isShort(layover)
                SegmentViewState.LayoverViewItem(
                    iata = if (airportChanged) {
                        // Runs a synchronous repository lookup for each layover with an airport
                        // change; a null city code falls back to the arrival code.
                        blockinPlacesRepository.getAirportOrStationForIataSync(layover.arrivalIata).cityCode ?: layover.arrivalIata
                    } else {
                        layover.arrivalIata
                    },
                    durationInMin = layover.duration.toMinutes().toInt(),
                    iataWarningState = if (airportChanged) {
                        WarningState.HIGH_IMPORTANCE
                    } else {
                        WarningState.NONE
                    },
                    durationWarningState = if (overnight || short) {
                        WarningState.HIGH_IMPORTANCE
                    } else {
                        WarningState.NONE
                    }
                )
            }
        )
    }
}
