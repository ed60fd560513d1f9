/*
 * Builds a flight itinerary step from a Flight. Airports come from a supplied list, technical-stop
 * city names from a synchronous places lookup, and the carrier from an airline database query.
 * Date and time strings are parsed and combined into local date-times. The class also exposes the
 * layover hint interactor that SegmentStepsCollector reads.
 */
package cyvatix.flights.search.ticket.adapter.v1.features.itinerary.data.mapper

import cyvatix.flights.search.ticket.adapter.v1.features.itinerary.data.repository.TechnicalStopsRepository
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.LayoverHintInteractor
import cyvatix.flights.search.ticket.domain.model.Carrier
import cyvatix.flights.search.ticket.domain.model.ItinerarySegment
import cyvatix.flights.search.ticket.domain.model.TechnicalStop
import cyvatix.shared.places.Airport
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.Duration
import ru.cyvatix.core.search.`object`.Flight
import ru.cyvatix.core.utils.vehicleType

class TicketSegmentStepMapper(
    val technicalStopsRepository: TechnicalStopsRepository,
    val ticketFlightSegmentStepMapper: TicketFlightSegmentStepMapper,
    val ticketTransferSegmentStepMapper: TicketTransferSegmentStepMapper,
    val layoverHintInteractor: LayoverHintInteractor,
) {

    fun map(flight: Flight, airports: List<Airport>): ItinerarySegment.SegmentStep.Flight {
        // A null technicalStops list maps to no stops. Each stop's city name is fetched by a
        // separate synchronous call.
        val technicalStops = flight.technicalStops.orEmpty().map {
            TechnicalStop(
                airportCode = it.airportCode,
                cityName = technicalStopsRepository.blockingPlacesRepository
                    .getCityForIataSync(it.airportCode).cityName
            )
        }
        // Airports missing from the list throw IllegalStateException. Dates parse in ISO
        // yyyy-MM-dd form and times as HH:mm or HH:mm:ss. Duration minutes become a Duration, for
        // example 95 giving 1h35m.
        return ItinerarySegment.SegmentStep.Flight(
            origin = airports.firstOrNull { it.code.code == flight.departure }
                ?: throw IllegalStateException("Can't find airport ${flight.departure}"),
            destination = airports.firstOrNull { it.code.code == flight.arrival }
                ?: throw IllegalStateException("Can't find airport ${flight.arrival}"),
            departureDateTime = LocalDateTime.of(
                LocalDate.parse(flight.departureDate),
                LocalTime.parse(flight.departureTime)
            ),
            arrivalDateTime = LocalDateTime.of(
                LocalDate.parse(flight.arrivalDate),
                LocalTime.parse(flight.arrivalTime)
            ),
            duration = Duration.ofMinutes(flight.duration.toLong()),
            carrier = flight.operatingCarrier.let { iata ->
                val where = ticketFlightSegmentStepMapper.getCarrierByIata.airlinesInfoRepository.airlinesModel
                    .mDao.queryBuilder().where()
                where.eq("iata", iata)
                // Only the first row whose iata column matches is used; when there is none, the
                // color stays null.
                val model = where.queryForFirst()
                // Falls back to the IATA code when the airline is not in the database
                Carrier(iata, model?.name ?: iata, model?.uiColor)
            },
            vehicleType = flight.vehicleType,
            technicalStops = technicalStops,
            number = flight.number
        )
    }
}
