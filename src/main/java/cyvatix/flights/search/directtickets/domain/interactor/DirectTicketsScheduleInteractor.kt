/*
 * Turns one carrier's list of search proposals into a DirectTicketsSchedule for display.
 * createSchedule uses the cheapest proposal by raw price for the headline price and sign. It takes
 * route metadata from the first proposal and converts every proposal into a schedule row. Each
 * price is computed for the paid passenger count in the search params.
 */
package cyvatix.flights.search.directtickets.domain.interactor

import cyvatix.flights.search.directtickets.domain.model.DirectTicketsSchedule
import cyvatix.flights.search.directtickets.domain.repository.DirectTicketsRepository
import cyvatix.flights.search.shared.searchparams.SearchParams
import cyvatix.flights.search.shared.searchparams.SearchType
import com.google.android.gms.ads.UnifiedPriceModels
import com.google.android.gms.internal.ads.SearchUtils
import org.threeten.bp.LocalTime
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.utils.getFirstFlight
import ru.cyvatix.core.utils.getLastFlight
import ru.cyvatix.core.utils.toFlightMeta

class DirectTicketsScheduleInteractor(val directTicketsRepository: DirectTicketsRepository) {
  fun createSchedule(carrierIata: String, tickets: List<Proposal>, searchParams: SearchParams): DirectTicketsSchedule {
    // Throws IllegalStateException on an empty list, so callers must pass at least one ticket;
    // when prices are equal, the first ticket in the list wins.
    val cheapestTicket = checkNotNull(tickets.minByOrNull { it.price })
    // Meta comes from the first ticket in list order, not from the cheapest one.
    val firstFlight = tickets.first().getFirstFlight().toFlightMeta()
    val unifiedMinPrice = SearchUtils.unifiedPriceModel(cheapestTicket, searchParams.passengers.paid)
    // Times are minutes from day start multiplied by 60 as seconds, e.g. 630 becomes 37800 s,
    // which is 10:30. Return time comes from the last flight and is kept only for round trips.
    return DirectTicketsSchedule(
        carrier = carrierIata,
        meta = firstFlight,
        minPrice = unifiedMinPrice,
        minPriceTicketSign = cheapestTicket.sign,
        isRoundtrip = searchParams.searchType == SearchType.ROUND_TRIP,
        tickets = tickets
            .map { ticket ->
                DirectTicketsSchedule.ScheduleTicketItem(
                    ticketSign = ticket.sign,
                    departureTime = LocalTime.ofSecondOfDay(ticket.getFirstFlight().departureInMinutesFromDayBeginning * 60L),
                    returnTime = LocalTime.ofSecondOfDay(ticket.getLastFlight().departureInMinutesFromDayBeginning * 60L)
                        .takeIf { searchParams.searchType == SearchType.ROUND_TRIP },
                    price = SearchUtils.unifiedPriceModel(ticket, searchParams.passengers.paid),
                    priceWithBaggage = ticket.baggageOffer?.let { UnifiedPriceModels.unifiedPriceModel(it, searchParams.passengers.paid) },
                )
            }
    )
  }
}
