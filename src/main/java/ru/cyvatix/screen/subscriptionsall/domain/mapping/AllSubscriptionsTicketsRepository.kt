/*
 * Turns a stored ticket subscription into the list item for the all-subscriptions screen.
 * toListItem takes segments, route, flight dates and actuality from the common repository. It
 * builds one view state per proposal segment after filling that segment's layovers, and asks
 * getTicketSubscriptionStatus for the status. The status checks run in a fixed order: pending
 * removal task, running update search, disappearance from results, date actuality, then price, so
 * an earlier match wins. getSubscriptionDate supplies the date for both the actuality flag and the
 * status.
 */
package ru.cyvatix.screen.subscriptionsall.domain.mapping

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import ru.cyvatix.core.search.LayoverComposer
import ru.cyvatix.db.objects.subscriptions.TicketSubscriptionDBData
import ru.cyvatix.repositories.subscriptions.SubscriptionTasksRepository
import ru.cyvatix.repositories.subscriptions.SubscriptionsUpdateRepository
import ru.cyvatix.repositories.subscriptions.TicketSubscriptionsRepository
import ru.cyvatix.screen.results.viewmodel.providers.SegmentViewStateProvider
import ru.cyvatix.screen.subscriptionsall.model.FlightDates
import ru.cyvatix.screen.subscriptionsall.model.SubscriptionSegment
import ru.cyvatix.screen.subscriptionsall.model.SubscriptionStatus
import ru.cyvatix.screen.subscriptionsall.model.TripRoute
import ru.cyvatix.screen.subscriptionsall.model.items.SubscriptionsTicket

class AllSubscriptionsTicketsRepository(
    val commonRepository: AllSubscriptionsCommonRepository,
    val segmentViewStateProvider: SegmentViewStateProvider,
    val subscriptionTasksRepository: SubscriptionTasksRepository,
    val subscriptionsUpdateRepository: SubscriptionsUpdateRepository,
    val ticketSubscriptionsRepository: TicketSubscriptionsRepository
) {

    /**
     * One composer is created per repository instance and shared by every toListItem call.
     */
    val layoverComposer = LayoverComposer()

    /**
     * Only the first search segment's date counts. The text must be exactly yyyy-MM-dd, for
     * example 2020-03-05, or parsing throws. An empty segment list fails on the index.
     */
    fun getSubscriptionDate(data: TicketSubscriptionDBData): LocalDate {
        return LocalDate.parse(
            data.searchParams.segments[0].date,
            DateTimeFormatter.ofPattern("yyyy-MM-dd")
        )
    }

    fun getTicketSubscriptionStatus(ticket: TicketSubscriptionDBData): SubscriptionStatus = when {
        // action type 2 is the ticket removal task
        subscriptionTasksRepository.hasSubscriptionTask(ticket.ticketId, 2) -> {
            SubscriptionStatus.Removing
        }
        // This matches only while an update search is running and its parameters equal this
        // ticket's parameters by equals.
        subscriptionsUpdateRepository.searching &&
            ticket.searchParams == subscriptionsUpdateRepository.updatingSearchParams -> {
            SubscriptionStatus.Updating
        }
        ticket.isDisappearedFromResults -> {
            SubscriptionStatus.DisappearedFromResult
        }
        !commonRepository.isActual(getSubscriptionDate(ticket)) -> {
            SubscriptionStatus.Outdated
        }
        commonRepository.isPriceUnknown(ticket.price) -> {
            SubscriptionStatus.UnknownPrice
        }
        else -> {
            // createdAt must be ISO date-time text such as 2020-03-05T10:15:30. The creation time
            // is reported as the last check time.
            val lastCheckAt = LocalDateTime.parse(ticket.createdAt, DateTimeFormatter.ISO_DATE_TIME)
            SubscriptionStatus.Updated(lastCheckAt)
        }
    }

    fun toListItem(ticketDb: TicketSubscriptionDBData): SubscriptionsTicket = with(ticketDb) {
        val segments: List<SubscriptionSegment> = commonRepository.getSubscriptionSegments(searchParams.segments)
        val tripRoute: TripRoute = commonRepository.getTripRoute(segments)
        val isActual: Boolean = commonRepository.isActual(getSubscriptionDate(ticketDb))

        val lastCheckAt: LocalDateTime = LocalDateTime.parse(createdAt, DateTimeFormatter.ISO_DATE_TIME)
        val flightDates: FlightDates = commonRepository.getFlightDates(searchParams.segments)
        // Each proposal segment is changed in place: its layovers are overwritten, built with an
        // empty map, before its view model is made.
        val segmentsViewStates = proposal.segments.map {
            it.layovers = layoverComposer.buildLayoversForSegment(it, emptyMap())
            segmentViewStateProvider.getViewModel(it)
        }

        SubscriptionsTicket(
            segments = segments,
            tripRoute = tripRoute,
            isActual = isActual,
            createdDate = lastCheckAt,
            flightDates = flightDates,
            ticketDbModel = ticketDb,
            segmentViewModels = segmentsViewStates,
            status = getTicketSubscriptionStatus(ticketDb)
        )
    }
}
