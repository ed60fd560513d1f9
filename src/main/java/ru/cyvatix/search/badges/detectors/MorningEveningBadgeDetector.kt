/*
 * Collects during detect and chooses only in candidate(). detect tracks the cheapest direct ticket
 * and stores every ticket that fits both windows. candidate() applies the direct-price limit,
 * since the cheapest direct ticket is known only after every ticket has been seen. The windows are
 * built once in init, and a missing or unparseable date leaves them null, so nothing is collected.
 */
package ru.cyvatix.search.badges.detectors

import cyvatix.flights.search.engine.model.Badge
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeParseException
import ru.cyvatix.core.search.`object`.Flight
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.core.utils.cheaperThan
import ru.cyvatix.search.badges.BadgeDetector

/**
 * Badges the cheapest round-trip ticket that leaves 07:00–11:00 on the first segment's date, lands
 * between 21:00 that last-segment date and 01:00 next day, has no flight over 4 hours, and costs
 * at most twice the cheapest direct ticket (any price when there is none).
 */
internal class MorningEveningBadgeDetector(searchParams: SearchParams) : BadgeDetector {

    /**
     * Only simple searches with exactly two segments count. For anything else detect returns at
     * once and candidate() finds nothing.
     */
    private val isRoundTrip =
        searchParams.type == SearchParams.TYPE_SIMPLE && searchParams.segments.size == 2

    private val departureInterval: ClosedRange<LocalDateTime>?
    private val arrivalInterval: ClosedRange<LocalDateTime>?

    private var cheapestDirect: Proposal? = null
    private val suitable = mutableListOf<Proposal>()

    init {
        val firstDate = searchParams.segments.firstOrNull()?.date?.let(::parseDate)
        val lastDate = searchParams.segments.lastOrNull()?.date?.let(::parseDate)
        departureInterval = firstDate?.let {
            LocalDateTime.of(it, LocalTime.of(7, 0))..LocalDateTime.of(it, LocalTime.of(11, 0))
        }
        // The arrival window crosses midnight: a return on the 10th covers 21:00 on the 10th to
        // 01:00 on the 11th.
        arrivalInterval = lastDate?.let {
            LocalDateTime.of(it, LocalTime.of(21, 0))..LocalDateTime.of(it.plusDays(1), LocalTime.of(1, 0))
        }
    }

    override fun detect(ticket: Proposal) {
        if (!isRoundTrip) return
        // Direct tickets are tracked before the window checks, so a direct ticket outside the
        // windows still sets the price limit.
        if (ticket.isDirect && ticket cheaperThan cheapestDirect) {
            cheapestDirect = ticket
        }
        val departures = departureInterval ?: return
        val arrivals = arrivalInterval ?: return
        val flights = ticket.allFlights
        // A ticket without flights is skipped. Only the first flight's departure and the last
        // flight's arrival are checked against the windows.
        val first = flights.firstOrNull() ?: return
        val last = flights.last()
        // Example: leaving 10:30 and landing 00:40 the next day passes; a single 245-minute flight
        // fails, while exactly 240 minutes passes.
        if (flights.none { it.duration > MAX_FLIGHT_DURATION_MINUTES } &&
            departureOf(first)?.let { it in departures } == true &&
            arrivalOf(last)?.let { it in arrivals } == true
        ) {
            suitable += ticket
        }
    }

    override fun candidate(): BadgeDetector.BadgeCandidate? {
        // Example: a cheapest direct ticket of 12000 sets the limit to 24000, so of suitable
        // tickets at 25000 and 23000 the one at 23000 wins.
        val priceLimit = cheapestDirect?.price?.times(2) ?: Long.MAX_VALUE
        val ticket = suitable.filter { it.price <= priceLimit }.minByOrNull { it.price } ?: return null
        return BadgeDetector.BadgeCandidate(
            badge = Badge.Client.MorningEveningWay,
            ticket = ticket,
            offer = ticket.mainOffer
        )
    }

    private fun departureOf(flight: Flight): LocalDateTime? = dateTime(flight.departureDate, flight.departureTime)

    private fun arrivalOf(flight: Flight): LocalDateTime? = dateTime(flight.arrivalDate, flight.arrivalTime)

    private fun dateTime(date: String, time: String): LocalDateTime? =
        try {
            // A malformed date or time gives null, which fails the window check instead of
            // throwing.
            LocalDateTime.of(LocalDate.parse(date), LocalTime.parse(time))
        } catch (e: DateTimeParseException) {
            null
        }

    private fun parseDate(date: String): LocalDate? =
        try {
            LocalDate.parse(date)
        } catch (e: DateTimeParseException) {
            null
        }

    private companion object {
        const val MAX_FLIGHT_DURATION_MINUTES = 4 * 60
    }
}
