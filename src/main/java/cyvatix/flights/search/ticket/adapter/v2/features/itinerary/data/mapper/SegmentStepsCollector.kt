/*
 * Turns adjacent flights into itinerary steps. It appends the first flight and then the transfer
 * that follows it to a list shared with the caller. The transfer carries hints detected between
 * that flight and the next one.
 */
package cyvatix.flights.search.ticket.adapter.v2.features.itinerary.data.mapper

import cyvatix.flights.search.engine.model.Flight
import cyvatix.flights.search.engine.model.Transfer
import cyvatix.flights.search.engine.model.VehicleType
import cyvatix.flights.search.ticket.domain.model.ItinerarySegment
import cyvatix.flights.search.transferhints.model.TransferHint
import cyvatix.shared.places.Airport
import cyvatix.shared.places.LocationIata

/**
 * segmentSteps is mutated in place; calling this once per pair, in order, keeps flight and
 * transfer steps alternating.
 */
class SegmentStepsCollector(
  private val mapper: SegmentStepMapper,
  private val segmentSteps: MutableList<ItinerarySegment.SegmentStep>,
  private val airports: Map<LocationIata, Airport>
) : (List<Pair<Flight, Transfer>>) -> Unit {
  override fun invoke(flights: List<Pair<Flight, Transfer>>) {
    // Throws NoSuchElementException on an empty list; only the first pair's flight and transfer
    // are appended.
    val firstFlightInfo = flights.first()
    val firstFlight = firstFlightInfo.first
    val transfer = firstFlightInfo.second
    // The next flight is the last pair's flight. For [(A, t1), (B, t2)] this appends Flight(A) and
    // Transfer(t1), with hints judged from A to B, and B itself is not appended here. With a
    // single-element list, the first flight is also its own next flight.
    val nextFlight = flights.last().first

    segmentSteps += mapper.map(firstFlight, airports)

    // Dangerous hints take priority; the other detectors run only when none were found
    val detectedHints = with(mapper.getTransferHints) {
      dangerousTransferHintDetectors
        .mapNotNull { it.detect(firstFlight, transfer, nextFlight) }
        .ifEmpty {
          otherTransferHintDetectors.mapNotNull { it.detect(firstFlight, transfer, nextFlight) }
        }
    }
      // Engine hint types map one-to-one onto domain hints, and the when is exhaustive. An
      // airport-change hint whose next vehicle has no type targets PLANE.
      segmentSteps += ItinerarySegment.SegmentStep.Transfer(
      duration = transfer.duration,
      arrival = transfer.origin,
      departure = transfer.destination,
      hints = detectedHints.map { hint ->
        when (hint) {
          is TransferHint.AirportChangingTransferHint -> ItinerarySegment.SegmentStep.Transfer.Hint.AirportChangingTransferHint(
            targetVehicleType = hint.nextVehicle.type ?: VehicleType.PLANE
          )
          is TransferHint.LongTransferHint -> ItinerarySegment.SegmentStep.Transfer.Hint.LongTransferHint
          is TransferHint.OvernightTransferHint -> ItinerarySegment.SegmentStep.Transfer.Hint.OvernightTransferHint
          is TransferHint.RecheckBaggageTransferHint -> ItinerarySegment.SegmentStep.Transfer.Hint.RecheckBaggageTransferHint
          is TransferHint.ShortTransferHint -> ItinerarySegment.SegmentStep.Transfer.Hint.ShortTransferHint
          is TransferHint.SightseeingTransferHint -> ItinerarySegment.SegmentStep.Transfer.Hint.SightseeingTransferHint
          is TransferHint.TravelRestrictionsTransferHint -> ItinerarySegment.SegmentStep.Transfer.Hint.TravelRestrictionsTransferHint(
            transferCity = hint.transferCity.code
          )
          is TransferHint.VisaRequiredTransferHint -> ItinerarySegment.SegmentStep.Transfer.Hint.VisaRequiredTransferHint(countryCode = hint.country.code.code)
        }
      }
    )
  }
}
