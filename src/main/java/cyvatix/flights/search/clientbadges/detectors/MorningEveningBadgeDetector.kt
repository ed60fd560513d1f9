/*
 * Picks the cheapest round-trip ticket that departs in the morning and arrives late in the
 * evening, and offers it as a full-ticket badge. The init block fixes both time windows from the
 * dates of the search's first and last segments. detect then caps prices at twice the cheapest
 * direct fare, filters on segment length, the two windows and price, and keeps the lowest price.
 */
package cyvatix.flights.search.clientbadges.detectors

import cyvatix.flights.search.clientbadges.BadgeCandidate
import cyvatix.flights.search.clientbadges.BadgeDetector
import cyvatix.flights.search.engine.model.Badge
import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.shared.searchparams.SearchParams
import cyvatix.flights.search.shared.searchparams.SearchType
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

internal class MorningEveningBadgeDetector(
    private val searchParams: SearchParams,
) : BadgeDetector {
    private val isRoundTrip = searchParams.searchType == SearchType.ROUND_TRIP

    private val departureInterval: DateTimeRange
    private val arrivalInterval: DateTimeRange

    /**
     * Departure runs 07:00–11:00 on the first segment's date. Arrival runs from 21:00 on the last
     * segment's date to 01:00 the next day, so a landing at 00:30 still counts; both bounds are
     * inclusive.
     */
    init {
        val firstSegment = searchParams.segments.first()
        val from = LocalDateTime.of(firstSegment.date, buildLocalTimeByHour(7))
        val to = LocalDateTime.of(firstSegment.date, buildLocalTimeByHour(11))
        departureInterval = DateTimeRange(from, to)

        val lastSegment = searchParams.segments.last()
        val fromA = LocalDateTime.of(lastSegment.date, buildLocalTimeByHour(21))
        val toA = LocalDateTime.of(lastSegment.date.plusDays(1), buildLocalTimeByHour(1))
        arrivalInterval = DateTimeRange(fromA, toA)
    }

    private fun buildLocalTimeByHour(hour: Int): LocalTime {
        return LocalTime.of(hour, 0)
    }

    /**
     * Searches of any other type yield null. If there is no direct ticket and the list is empty,
     * tickets.first() throws.
     */
    override fun detect(tickets: List<Ticket>): BadgeCandidate? {
        if (!isRoundTrip) return null

        // Upper price limit: twice the cheapest direct ticket, or unlimited if there is no direct one
        val cheapestDirectTicketPrice = tickets
            .filter { it.isDirect }
            .minByOrNull { it.proposals.main.unifiedPrice }
            ?.proposals?.main?.unifiedPrice?.times(2)
            ?: (tickets.first().proposals.main.unifiedPrice.copy(value = Double.MAX_VALUE))

        // Example: a cheapest direct fare of 150 caps candidates at 300. A ticket at 280 that
        // leaves at 08:15, lands at 23:40 and has every segment within four hours qualifies.
        val cheapestTicket = tickets
            .filter {
                it.segments.none { ticketSegment -> ticketSegment.duration > MAX_FLIGHT_DURATION } &&
                        it.segments.first().flights.first().departureDateTime.toLocalDateTime() in departureInterval &&
                        it.segments.last().flights.last().arrivalDateTime.toLocalDateTime() in arrivalInterval &&
                        it.proposals.main.unifiedPrice <= cheapestDirectTicketPrice
            }
            .minByOrNull { ticket -> ticket.proposals.main.unifiedPrice }

        return cheapestTicket?.let {
            BadgeCandidate.FullTicket(
                badge = Badge.Client.MorningEveningWay,
                ticket = cheapestTicket
            )
        }
    }

    companion object {
        /**
         * Each ticket segment's duration is compared with a strict greater-than, so a segment of
         * exactly four hours is still allowed.
         */
        private val MAX_FLIGHT_DURATION = Duration.ofHours(4)
    }

    /**
     * Implementing ClosedRange makes `in` check start <= value <= endInclusive.
     */
    private class DateTimeRange(
        override val start: LocalDateTime,
        override val endInclusive: LocalDateTime
    ) : ClosedRange<LocalDateTime>
}
