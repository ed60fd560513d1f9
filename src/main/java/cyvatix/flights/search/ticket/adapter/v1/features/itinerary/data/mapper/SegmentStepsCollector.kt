/*
 * Turns one layover, given as a list of flight and layover pairs, into itinerary steps appended to
 * a caller-owned mutable list: a flight step for the earlier flight, then a transfer step carrying
 * hints. Repeated invocations on the same list accumulate steps in call order. Hints come from the
 * mapper's layover hint interactor. Dangerous detectors run first, and the other detectors run
 * only when none of them fire.
 */
package cyvatix.flights.search.ticket.adapter.v1.features.itinerary.data.mapper

import cyvatix.flights.search.layovers.Layover
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.LayoverHint
import cyvatix.flights.search.ticket.domain.model.ItinerarySegment
import cyvatix.shared.places.Airport
import ru.cyvatix.core.search.`object`.Flight

class SegmentStepsCollector(
    private val mapper: TicketSegmentStepMapper,
    private val segmentSteps: MutableList<ItinerarySegment.SegmentStep>,
    private val airports: List<Airport>,
) : (List<Pair<Flight, Layover>>) -> Unit {

    /**
     * The list must be non-empty, or first() throws NoSuchElementException. The layover comes from
     * the first pair and the next flight from the last pair. With a single pair, the previous and
     * next flight are the same object.
     */
    override fun invoke(intermediateStep: List<Pair<Flight, Layover>>) {
        val previousFlight = intermediateStep.first().first
        val nextFlight = intermediateStep.last().first
        val layover = intermediateStep.first().second

        segmentSteps += mapper.map(previousFlight, airports)

        val hints = with(mapper.layoverHintInteractor) {
            // A LinkedHashSet keeps detector order and drops duplicates, so two detectors
            // reporting the same hint yield it once.
            val detectedHints = dangerousLayoverDetectors.mapNotNullTo(LinkedHashSet<LayoverHint>()) {
                it.detect(previousFlight, layover, nextFlight)
            }
            // An airport change already implies the baggage has to be rechecked
            if (detectedHints.any { it is LayoverHint.AirportChangingLayoverHint }) {
                detectedHints.remove(LayoverHint.BaggageRecheckLayoverHint)
            }
            // Other detectors contribute only when no dangerous hint was found; a short-layover
            // hint, for example, appears only if nothing dangerous applies.
            if (detectedHints.isEmpty()) {
                detectedHints += otherLayoverDetectors.mapNotNull { it.detect(previousFlight, layover, nextFlight) }
            }
            detectedHints.toList()
        }

        // Both airports are matched by IATA code. A missing one throws IllegalStateException and
        // aborts the whole mapping.
        segmentSteps += ItinerarySegment.SegmentStep.Transfer(
            duration = layover.duration,
            arrival = airports.firstOrNull { it.code.code == layover.arrivalIata }
                ?: throw IllegalStateException("Can't find airport ${layover.arrivalIata}"),
            departure = airports.firstOrNull { it.code.code == layover.departureIata }
                ?: throw IllegalStateException("Can't find airport ${layover.departureIata}"),
            hints = hints.map { hint ->
                when (hint) {
                    is LayoverHint.AirportChangingLayoverHint ->
                        ItinerarySegment.SegmentStep.Transfer.Hint.AirportChangingTransferHint(hint.targetVehicleType)
                    is LayoverHint.BaggageRecheckLayoverHint ->
                        ItinerarySegment.SegmentStep.Transfer.Hint.RecheckBaggageTransferHint
                    is LayoverHint.TravelRestrictionsLayoverHint ->
                        ItinerarySegment.SegmentStep.Transfer.Hint.TravelRestrictionsTransferHint(hint.transferCity)
                    is LayoverHint.NightLayoverHint ->
                        ItinerarySegment.SegmentStep.Transfer.Hint.OvernightTransferHint
                    is LayoverHint.ShortLayoverHint ->
                        ItinerarySegment.SegmentStep.Transfer.Hint.ShortTransferHint
                    is LayoverHint.SightseeingLayoverHint ->
                        ItinerarySegment.SegmentStep.Transfer.Hint.SightseeingTransferHint
                    is LayoverHint.VisaRequiredLayoverHint ->
                        ItinerarySegment.SegmentStep.Transfer.Hint.VisaRequiredTransferHint(hint.countryCode)
                }
            }
        )
    }
}
