/*
 * Builds sorted lists of alternative outbound and inbound times for one carrier, each priced
 * relative to the chosen ticket. Both lists start from getScheduleByCarrier, which filters the
 * repository's direct tickets by validating carrier and builds a schedule from them. When baggage
 * is requested, it also drops items without a baggage price. Items are then grouped by one leg's
 * time, one item is picked from each group, and each pick is converted by toTicketScheduleItem.
 */
package cyvatix.flights.search.ticket.adapter.v1.features.directsschedule

import cyvatix.flights.search.directtickets.domain.interactor.DirectTicketsScheduleInteractor
import cyvatix.flights.search.directtickets.domain.model.DirectTicketsSchedule.ScheduleTicketItem
import cyvatix.flights.search.shared.searchparams.SearchType
import cyvatix.flights.search.ticket.domain.model.TicketDirectsSchedule.ScheduleItem
import cyvatix.flights.search.ticket.domain.model.TicketDirectsSchedule.ScheduleItem.ScheduleItemType

open class TicketScheduleInteractor(
    val directScheduleInteractor: DirectTicketsScheduleInteractor,
) {
    fun getDirectDepartures(
        params: ScheduleTicketParams,
    ): List<ScheduleItem> {
        // Gives one entry per distinct departure time, preferring the item whose return time
        // equals the chosen one, else the cheapest. For example, two 08:00 items priced 100 and 90
        // with no return match yield the 90 item. Groups from groupBy are never empty, so no pick
        // is null.
        return getScheduleByCarrier(params)
            .groupBy { it.departureTime }
            .values
            .mapNotNull { items ->
                items.findOrMinByPrice { it.returnTime == params.returnTime }
                    ?.let { toTicketScheduleItem(it, ScheduleItemType.OUTBOUND, params) }
            }
            .sortedBy { it.time }
    }

    fun getDirectReturns(
        params: ScheduleTicketParams,
    ): List<ScheduleItem> {
        // Mirrors getDirectDepartures with the legs swapped: it groups by return time and matches
        // on departure time.
        return getScheduleByCarrier(params)
            .groupBy { it.returnTime }
            .values
            .mapNotNull { items ->
                items.findOrMinByPrice { it.departureTime == params.departureTime }
                    ?.let { toTicketScheduleItem(it, ScheduleItemType.INBOUND, params) }
            }
            .sortedBy { it.time }
    }

    fun toTicketScheduleItem(
        scheduleItem: ScheduleTicketItem,
        type: ScheduleItemType,
        params: ScheduleTicketParams,
    ): ScheduleItem {
        // The final flag is true for one-way searches, or when the item shares its departure or
        // return time with the chosen ticket.
        return ScheduleItem(
            scheduleItem.ticketSign,
            type,
            if (type == ScheduleItemType.OUTBOUND) {
                scheduleItem.departureTime
            } else {
                // An inbound item must have a return time, otherwise checkNotNull throws
                // IllegalStateException.
                checkNotNull(scheduleItem.returnTime)
            },
            when (params.withBaggage) {
                // getScheduleByCarrier has already removed items without a baggage price, so this
                // check holds. A baggage price of 120 against a chosen 100 gives 20.
                true -> checkNotNull(scheduleItem.priceWithBaggage) - params.price
                false -> scheduleItem.price - params.price
            },
            (params.searchParams.searchType == SearchType.ONE_WAY ||
                scheduleItem.departureTime == params.departureTime ||
                scheduleItem.returnTime == params.returnTime),
        )
    }

    fun getScheduleByCarrier(
        params: ScheduleTicketParams,
    ): List<ScheduleTicketItem> {
        val carrier = params.carrier

        val tickets = directScheduleInteractor.directTicketsRepository.directTickets
        // If no ticket matches the carrier, createSchedule is not called, the schedule stays null
        // and the result is an empty list.
        val schedule = tickets
            .filter { ticket ->
                ticket.validatingCarrier == carrier
            }
            .takeUnless { filtered ->
                filtered.isEmpty()
            }
            ?.let { filtered ->
                directScheduleInteractor.createSchedule(carrier, filtered, params.searchParams)
            }

        // Without baggage every item is kept. With baggage, only items that have a baggage price
        // are kept.
        return schedule?.tickets.orEmpty().filter { ticket ->
            !params.withBaggage || ticket.priceWithBaggage != null
        }
    }

    // First item matching the predicate, otherwise the cheapest one.
    fun List<ScheduleTicketItem>.findOrMinByPrice(
        predicate: (ScheduleTicketItem) -> Boolean,
    ): ScheduleTicketItem? {
        // This returns null only for an empty list. On a tie in price, minByOrNull keeps the first
        // lowest item.
        return find(predicate) ?: minByOrNull { it.price }
    }
}
