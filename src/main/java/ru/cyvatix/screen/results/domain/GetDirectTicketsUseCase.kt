/*
 * Builds the direct tickets block for a search: schedules, one per validating carrier, of the
 * direct tickets held in the schedule interactor's repository, plus an optional exception item for
 * a cheapest ticket that is not among them. The schedule state is checked first: DISABLED yields
 * null, and only DIRECTS_WITH_CHEAPEST looks for a cheapest ticket in the filtered search results.
 * The exception item is either a layover item or a different-carriers item, chosen by whether that
 * ticket has any layovers.
 */
package ru.cyvatix.screen.results.domain

import cyvatix.flights.search.directtickets.domain.interactor.DirectTicketsScheduleInteractor
import cyvatix.flights.search.directtickets.domain.interactor.DirectTicketsScheduleMinPriceComparator
import cyvatix.flights.search.directtickets.domain.model.DirectTickets
import cyvatix.flights.search.directtickets.domain.model.DirectTicketsSchedule
import cyvatix.flights.search.directtickets.domain.usecase.FilterExceptionItemFlightsUseCase
import cyvatix.flights.search.directtickets.domain.usecase.GetMaxSegmentLayoversCountUseCase
import cyvatix.flights.search.engine.model.Badge
import cyvatix.flights.search.shared.searchparams.SearchParams
import com.google.android.gms.internal.ads.SearchUtils
import com.google.android.gms.internal.ads.GetCheapestTicketUseCase
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import ru.cyvatix.core.search.`object`.Flight
import ru.cyvatix.core.utils.firstFlight
import ru.cyvatix.core.utils.toFlightMeta
import ru.cyvatix.repositories.results.SearchResultsRepository
import ru.cyvatix.repositories.results.directtickets.GetDirectTicketsScheduleStateUseCase
import ru.cyvatix.search.badges.BadgesInteractor

class GetDirectTicketsUseCase(
    private val scheduleInteractor: DirectTicketsScheduleInteractor,
    private val getCheapestTicket: GetCheapestTicketUseCase,
    private val getDirectTicketsScheduleState: GetDirectTicketsScheduleStateUseCase,
    private val getMaxSegmentLayoversCount: GetMaxSegmentLayoversCountUseCase,
    private val filterExceptionItemFlights: FilterExceptionItemFlightsUseCase,
) {
    /**
     * Returns null for a DISABLED state or too few direct tickets; otherwise it returns
     * DirectTickets, whose exceptionItem may still be null.
     */
    operator fun invoke(searchParams: SearchParams): DirectTickets? {
        val scheduleState = getDirectTicketsScheduleState()

        if (scheduleState == GetDirectTicketsScheduleStateUseCase.DirectTicketsScheduleState.DISABLED) {
            return null
        }

        // The threshold is strict: 4 stored direct tickets give null, while 5 go on to build
        // schedules.
        val hasNotEnoughTickets = scheduleInteractor.directTicketsRepository.directTickets.size < 5
        if (hasNotEnoughTickets) return null

        // One schedule per validating carrier
        val schedules =
            scheduleInteractor.directTicketsRepository.directTickets
                .groupBy { it.validatingCarrier }
                .map { (carrier, tickets) -> scheduleInteractor.createSchedule(carrier, tickets, searchParams) }
                .sortedWith(DirectTicketsScheduleMinPriceComparator<DirectTicketsSchedule>())
                .toList()

        // Signs of every scheduled ticket, used below so the cheapest ticket is not shown a second
        // time.
        val allDirectTickets = schedules.map { it.tickets }.flatten()
        val directTicketsSigns = allDirectTickets.map { it.ticketSign }

        // Stays null unless a cheapest ticket qualifies below, in which case DirectTickets carries
        // no exception item.
        var cheapestTicketException: DirectTickets.ExceptionItem? = null

        // First filtered result marked as cheapest, unless it is already among the direct tickets
        val cheapestTicket = if (scheduleState == GetDirectTicketsScheduleStateUseCase.DirectTicketsScheduleState.DIRECTS_WITH_CHEAPEST) {
            // zza must be a SearchResultsRepository and zzb a BadgesInteractor, or these casts
            // throw. Having no filter result or an empty list leaves
            // cheapestTicket null.
            val filteredItems = (getCheapestTicket.zza as SearchResultsRepository).searchDataRepository.filtersResult?.items
            // Only the first filtered item is checked: if it lacks the Cheapest client badge or
            // its sign is already a direct ticket sign, no later item is tried and the result is
            // null.
            filteredItems?.firstOrNull()
                ?.takeIf { (getCheapestTicket.zzb as BadgesInteractor).allBadgesOf(it).contains(Badge.Client.Cheapest) }
                ?.takeIf { it.sign !in directTicketsSigns }
        } else {
            // Any other state that is not DISABLED shows the schedules only.
            null
        }

        if (cheapestTicket != null) {
            // A ticket with any layover becomes a layover item; a ticket with none becomes a
            // different-carriers item.
            if (cheapestTicket.allLayovers.isNotEmpty()) {
                val layoverOnceTicketFlights = cheapestTicket.allFlights
                // Carrier codes and flight metas come only from the flights this use case keeps,
                // not from every flight of the ticket.
                val significantCarriersExceptions = filterExceptionItemFlights(layoverOnceTicketFlights)
                // Largest layover count over all segments, e.g. segments with 1 and 2 layovers
                // give 2; the 0 fallback applies only when there are no segments.
                val exceptionItemLayoversCount = cheapestTicket.segments.map { it.layovers.size }.maxOrNull() ?: 0

                // Price comes from unifiedPriceModel with the ticket and the paid passengers
                // count, the same as in the other branch.
                cheapestTicketException = DirectTickets.ExceptionItem.LayoverExceptionItem(
                    ticketSign = cheapestTicket.sign,
                    carrierIatas = significantCarriersExceptions.map(Flight::operatingCarrier),
                    flights = significantCarriersExceptions.map(Flight::toFlightMeta),
                    price = SearchUtils.unifiedPriceModel(cheapestTicket, searchParams.passengers.paid),
                    layoversCount = exceptionItemLayoversCount
                )
            } else {
                val layoverDiffCarriersTicketFlights = cheapestTicket.allFlights
                val significantCarriersExceptions = filterExceptionItemFlights(layoverDiffCarriersTicketFlights)
                val firstFlight = cheapestTicket.firstFlight
                // The return time is taken from the first flight of the last segment; with a
                // single segment this is the first flight of that segment.
                val backFlight = cheapestTicket.segments.last().flights.first()

                // LocalDate.parse and LocalTime.parse accept ISO forms such as yyyy-MM-dd and
                // HH:mm and throw DateTimeParseException on any other text.
                cheapestTicketException = DirectTickets.ExceptionItem.DifferentCarriersExceptionItem(
                    ticketSign = cheapestTicket.sign,
                    carrierIatas = significantCarriersExceptions.map(Flight::operatingCarrier),
                    flights = significantCarriersExceptions.map(Flight::toFlightMeta),
                    price = SearchUtils.unifiedPriceModel(cheapestTicket, searchParams.passengers.paid),
                    departureDateTime = LocalDateTime.of(
                        LocalDate.parse(firstFlight.departureDate),
                        LocalTime.parse(firstFlight.departureTime)
                    ),
                    returnDateTime = LocalDateTime.of(
                        LocalDate.parse(backFlight.departureDate),
                        LocalTime.parse(backFlight.departureTime)
                    )
                )
            }
        }

        // scheduleItems keeps the ascending minimum-price order set by the comparator.
        val directTickets = DirectTickets(
            scheduleItems = schedules,
            exceptionItem = cheapestTicketException
        )

        return directTickets
    }
}
