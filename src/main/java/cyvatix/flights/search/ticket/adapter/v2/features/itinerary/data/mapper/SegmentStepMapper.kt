/*
 * Builds the itinerary's flight step from an engine Flight, resolving origin, destination and
 * technical-stop cities through a caller-supplied airport map.
 */
package cyvatix.flights.search.ticket.adapter.v2.features.itinerary.data.mapper

import cyvatix.flights.search.engine.model.Flight
import cyvatix.flights.search.engine.model.VehicleType
import cyvatix.flights.search.ticket.domain.model.Carrier
import cyvatix.flights.search.ticket.domain.model.ItinerarySegment
import cyvatix.flights.search.ticket.domain.model.TechnicalStop
import cyvatix.flights.search.transferhints.usecase.GetTransferHintsUseCase
import cyvatix.shared.places.Airport
import cyvatix.shared.places.LocationIata
import org.threeten.bp.Duration

/**
 * getTransferHints is internal so that SegmentStepsCollector can reach the hint detectors through
 * this mapper.
 */
class SegmentStepMapper(
  private val flightSegmentStepMapper: FlightSegmentStepMapper,
  private val transferSegmentStepMapper: TransferSegmentStepMapper,
  private val technicalStopMapper: TechnicalStopMapper,
  internal val getTransferHints: GetTransferHintsUseCase
) {

  fun map(flight: Flight, airports: Map<LocationIata, Airport>): ItinerarySegment.SegmentStep.Flight {
    // Origin and destination use getValue and throw when missing from the airports map, whereas a
    // technical stop with an unknown airport only gets a null city name. Duration is taken from
    // the original departure and arrival values before they become local times. The carrier name
    // falls back to the IATA code, then to an empty string, and a missing vehicle type becomes
    // PLANE.
    return ItinerarySegment.SegmentStep.Flight(
      origin = airports.getValue(flight.origin),
      destination = airports.getValue(flight.destination),
      departureDateTime = flight.departureDateTime.toLocalDateTime(),
      arrivalDateTime = flight.arrivalDateTime.toLocalDateTime(),
      duration = Duration.between(flight.departureDateTime, flight.arrivalDateTime),
      carrier = Carrier(
        iata = flight.carrier.code?.code.orEmpty(),
        name = flight.carrier.name?.default ?: flight.carrier.code?.code.orEmpty(),
        color = flight.carrier.brandColor?.light
      ),
      vehicleType = flight.vehicle.type ?: VehicleType.PLANE,
      technicalStops = flight.technicalStops.map { flightTechStop ->
        TechnicalStop(
          airportCode = flightTechStop.airport,
          cityName = airports[LocationIata(flightTechStop.airport)]?.city?.name?.default
        )
      },
      number = flight.number
    )
  }
}
