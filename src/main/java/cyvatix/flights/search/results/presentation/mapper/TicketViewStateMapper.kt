package cyvatix.flights.search.results.presentation.mapper

import cyvatix.common.preferences.AppPreferences
import cyvatix.common.ui.widget.multicarrierlogo.CarrierLogoMeta
import cyvatix.flights.search.common.ui.getCarrierPlaceholderRes
import cyvatix.flights.search.engine.SearchStatus
import cyvatix.flights.search.engine.model.Badge
import cyvatix.flights.search.engine.model.Flight
import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.engine.model.TicketSegment
import cyvatix.flights.search.engine.model.Transfer
import cyvatix.flights.search.engine.model.VehicleType
import cyvatix.flights.search.engine.model.tags.TransferTag
import cyvatix.flights.search.results.ticket.model.SegmentViewState
import cyvatix.flights.search.results.ticket.model.SegmentViewState.LayoverViewItem.WarningState
import cyvatix.flights.search.results.ticket.model.TicketViewState
import cyvatix.flights.search.shared.searchparams.SearchParams
import org.threeten.bp.ZonedDateTime
import kotlin.math.roundToLong

/**
 * Uses the shared badge and price mappers plus app preferences.
 */
class TicketViewStateMapper(
    private val badgeViewStateMapper: BadgeViewStateMapper,
    private val appPreferences: AppPreferences,
    private val displayPriceViewStateMapper: DisplayPriceViewStateMapper,
) {

    /**
     * One result card. While the search still runs (not finished, cancelled or failed) badges may
     * move to other tickets, so the badge is shown as settling.
     */
    fun map(ticket: Ticket, searchParams: SearchParams, searchStatus: SearchStatus): TicketViewState {
        val isSettling = searchStatus !is SearchStatus.Finished &&
            searchStatus !is SearchStatus.Cancelled &&
            searchStatus !is SearchStatus.Error
        val clientBadges = ticket.allBadges.filterIsInstance<Badge.Client>()
        // Only the first badge that has a text is shown.
        val badgeViewState = clientBadges.asSequence()
            .mapNotNull { badge -> badgeViewStateMapper.map(badge, isSettling) }
            .firstOrNull()
        val isAdvert = clientBadges.contains(Badge.Client.Advert)
        val passengersCount = searchParams.passengers.all
        val mainProposal = ticket.proposals.main
        return TicketViewState(
            sign = ticket.signature,
            badgeModel = badgeViewState,
            segments = ticket.segments.map(::mapSegment),
            // An advert ticket never shows the favourite state.
            isAddedToFavourites = !isAdvert && clientBadges.contains(Badge.Client.Favorite),
            displayPrice = displayPriceViewStateMapper.map(
                mainProposal.unifiedPrice.value.roundToLong(),
                passengersCount
            ),
            passengersCount = passengersCount,
            carrierLogoMeta = mapCarrierLogos(ticket.allFlights),
            availableSeatsCount = mainProposal.availableSeatsCount,
            isAdvert = isAdvert,
            isPricePerPassengerVisible = passengersCount > 1 && appPreferences.totalPricePerPassenger.get()
        )
    }

    /**
     * A segment runs from the first flight's departure to the last flight's arrival. Times are the
     * local wall-clock times of the airports, written as epoch milliseconds in GMT, which is how
     * the segment view formats them.
     */
    private fun mapSegment(segment: TicketSegment): SegmentViewState {
        val firstFlight = segment.flights.first()
        val lastFlight = segment.flights.last()
        return SegmentViewState(
            departureIata = firstFlight.origin.code,
            arrivalIata = lastFlight.destination.code,
            departureTime = firstFlight.departureDateTime.toLocalMillis(),
            arrivalTime = lastFlight.arrivalDateTime.toLocalMillis(),
            durationInMin = segment.duration.toMinutes().toInt(),
            layovers = segment.transfers.map(::mapLayover)
        )
    }

    private fun mapLayover(transfer: Transfer): SegmentViewState.LayoverViewItem {
        val isAirportChanged = TransferTag.AIRPORT_CHANGE in transfer.tags
        return SegmentViewState.LayoverViewItem(
            // On an airport change the city is shown, since two airports are involved.
            iata = if (isAirportChanged) transfer.destination.city.code.code else transfer.destination.code.code,
            durationInMin = transfer.duration.toMinutes().toInt(),
            iataWarningState = if (isAirportChanged) WarningState.HIGH_IMPORTANCE else WarningState.NONE,
            durationWarningState = when {
                TransferTag.OVERNIGHT in transfer.tags || TransferTag.SHORT in transfer.tags -> WarningState.HIGH_IMPORTANCE
                TransferTag.LONG in transfer.tags -> WarningState.LOW_IMPORTANCE
                else -> WarningState.NONE
            }
        )
    }

    /**
     * One logo per carrier, in flight order; a carrier without a code is left out.
     */
    private fun mapCarrierLogos(flights: List<Flight>): List<CarrierLogoMeta> =
        flights
            .mapNotNull { flight ->
                val carrierIata = flight.carrier.code?.code ?: return@mapNotNull null
                CarrierLogoMeta(carrierIata, (flight.vehicle.type ?: VehicleType.PLANE).getCarrierPlaceholderRes())
            }
            .distinctBy(CarrierLogoMeta::carrierIata)

    private fun ZonedDateTime.toLocalMillis(): Long =
        toLocalDateTime().atZone(org.threeten.bp.ZoneOffset.UTC).toInstant().toEpochMilli()
}
