/*
 * Maps stored direction subscriptions into list items for the all-subscriptions screen and decides
 * each one's display status. It also supplies RxJava predicate and function pairs that turn
 * subscription task events into DirectionEvent removal events. toListItem takes segment, route,
 * date and actuality data from the common repository, then calls getDirectionSubscriptionStatus.
 * That method reads the task, search and update repositories and the search dashboard. Status
 * comes from live state held in those collaborators, so the same database row can map to a
 * different status between calls. Each predicate selects the events that the like-named function
 * then converts.
 */
package ru.cyvatix.screen.subscriptionsall.domain.mapping

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import ru.cyvatix.db.objects.subscriptions.DirectionSubscriptionDBModel
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.repositories.subscriptions.DirectionSubscriptionsRepository
import ru.cyvatix.repositories.subscriptions.SubscriptionTasksRepository
import ru.cyvatix.repositories.subscriptions.SubscriptionsUpdateRepository
import ru.cyvatix.screen.subscriptionsall.model.SubscriptionOptionsStatus
import ru.cyvatix.screen.subscriptionsall.model.SubscriptionStatus
import ru.cyvatix.screen.subscriptionsall.model.items.SubscriptionsDirection
import ru.cyvatix.search.SearchDashboard
import ru.cyvatix.search.SearchStatus
import ru.cyvatix.ottoevents.subscriptions.BaseSubscriptionEvent
import ru.cyvatix.ottoevents.subscriptions.DirectionEvent
import ru.cyvatix.ottoevents.subscriptions.SubscriptionTaskDirectionUnsubscribingStartedEvent
import ru.cyvatix.ottoevents.subscriptions.SubscriptionTaskFailedEvent
import ru.cyvatix.ottoevents.subscriptions.SubscriptionTaskSucceedEvent

/**
 * Holds no state of its own; all six collaborators are supplied at construction.
 */
class AllSubscriptionsDirectionsRepository(
    private val allSubscriptionsCommonRepository: AllSubscriptionsCommonRepository,
    private val subscriptionsUpdateRepository: SubscriptionsUpdateRepository,
    private val subscriptionTasksRepository: SubscriptionTasksRepository,
     val directionSubscriptionsRepository: DirectionSubscriptionsRepository,
    private val searchDashboard: SearchDashboard,
    private val searchParamsRepository: SearchParamsRepository
) {

    /**
     * Checks run in a fixed priority: a pending removal task beats an ongoing search, which beats
     * an outdated date, which beats an unknown price. Updated is returned only when none of these
     * applies.
     */
    fun getDirectionSubscriptionStatus(
        direction: DirectionSubscriptionDBModel
    ): SubscriptionStatus {

        // 12 is the action type of a subscription removal task
        val hasRemovingTask = subscriptionTasksRepository
            .hasSubscriptionTask(direction.directionId, 12)
        if (hasRemovingTask) {
            return SubscriptionStatus.Removing
        }
        var sameSearchParamsStatus = false
        // A dashboard search counts as this subscription's update only when segments, passengers
        // and trip class all match the current search params; no other field of the params is
        // compared.
        if (searchDashboard.searchStatus is SearchStatus.Searching) {
            val parsedSearchParams = direction.parsedSearchParams
            val currentParams = searchParamsRepository.get()
            sameSearchParamsStatus = parsedSearchParams.segments == currentParams.segments &&
                    parsedSearchParams.passengers == currentParams.passengers &&
                    parsedSearchParams.tripClass == currentParams.tripClass
        }
        // A subscription also counts as updating while the update repository is searching with
        // params equal to its full parsed params.
        sameSearchParamsStatus = sameSearchParamsStatus || (subscriptionsUpdateRepository.searching &&
                direction.parsedSearchParams == subscriptionsUpdateRepository.updatingSearchParams)
        if (sameSearchParamsStatus) {
            return SubscriptionStatus.Updating
        }

        // Actuality is judged by the first segment's date alone.
        val subscriptionDate = getSubscriptionDate(direction)
        val isOutdated = !allSubscriptionsCommonRepository.isActual(subscriptionDate)
        if (isOutdated) {
            return SubscriptionStatus.Outdated
        }
        val isPriceUnknown = allSubscriptionsCommonRepository.isPriceUnknown(direction.minPrice)
        if (isPriceUnknown) {
            return SubscriptionStatus.UnknownPrice
        }
        // The Updated timestamp is createdAt parsed as an ISO date-time; any other form throws
        // here.
        val updatedAt = LocalDateTime.parse(direction.createdAt, DateTimeFormatter.ISO_DATE_TIME)
        return SubscriptionStatus.Updated(updatedAt)
    }

    /**
     * Uses only the first segment's date, which must be in yyyy-MM-dd form. An empty segment list
     * throws an index error, and any other date form throws a parse exception.
     */
    fun getSubscriptionDate(
        direction: DirectionSubscriptionDBModel
    ): LocalDate {
        val origSegment = direction.parsedSearchParams.segments[0]
        return LocalDate.parse(origSegment.date, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    }

    fun toListItem(dbModel: DirectionSubscriptionDBModel): SubscriptionsDirection {
        val segments = allSubscriptionsCommonRepository
                .getSubscriptionSegments(dbModel.parsedSearchParams.segments)
        // Options show as Updating while this direction id is in the repository's set of
        // directions whose options are being changed.
        val optionsStatus = if (directionSubscriptionsRepository.changingOptionsDirectionIds.contains(dbModel.directionId)) {
            SubscriptionOptionsStatus.Updating
        } else {
            SubscriptionOptionsStatus.Updated
        }
        val tripRoute = allSubscriptionsCommonRepository.getTripRoute(segments)
        // getDirectionSubscriptionStatus calls getSubscriptionDate again, so the date is parsed
        // twice per item.
        val isActual = allSubscriptionsCommonRepository
            .isActual(getSubscriptionDate(dbModel))
        val createdAt = LocalDateTime.parse(dbModel.createdAt, DateTimeFormatter.ISO_DATE_TIME)
        val flightDates = allSubscriptionsCommonRepository.getFlightDates(dbModel.parsedSearchParams.segments)
        val status = getDirectionSubscriptionStatus(dbModel)
        return SubscriptionsDirection(
            segments,
            tripRoute,
            isActual,
            createdAt,
            flightDates,
            dbModel,
            status,
            optionsStatus
        )
    }

    /**
     * Accepts every unsubscribing-started event whatever its action type, unlike the success and
     * error predicates below.
     */
    internal object RemovingDirectionsIdsPredicate : Predicate<BaseSubscriptionEvent> {
        override fun test(t: BaseSubscriptionEvent): Boolean {
            return t is SubscriptionTaskDirectionUnsubscribingStartedEvent
        }
    }

    /**
     * subscriptionTask comes from the base event type, so this maps any event it is given;
     * filtering is left to the matching predicate. The task id is passed on as the direction id.
     */
    internal object RemovingDirectionsIdsFunction : Function<BaseSubscriptionEvent, Any> {
        override fun apply(t: BaseSubscriptionEvent): Any {
            val directionId = t.subscriptionTask.id
            return DirectionEvent.RemovingStart(directionId)
        }
    }

    /**
     * Only successful tasks of the removal action type pass; successes of other task types are
     * ignored.
     */
    internal object RemovedDirectionsIdsSuccessPredicate : Predicate<BaseSubscriptionEvent> {
        override fun test(t: BaseSubscriptionEvent): Boolean {
            return t is SubscriptionTaskSucceedEvent &&
                t.subscriptionTask.actionType == 12
        }
    }

    internal object RemovedDirectionsIdsSuccessFunction : Function<BaseSubscriptionEvent, Any> {
        override fun apply(t: BaseSubscriptionEvent): Any {
            val directionId = t.subscriptionTask.id
            return DirectionEvent.RemovingSuccess(directionId)
        }
    }

    /**
     * Only failed tasks of the removal action type pass.
     */
    internal object RemovedDirectionsIdsErrorPredicate : Predicate<BaseSubscriptionEvent> {
        override fun test(t: BaseSubscriptionEvent): Boolean {
            return t is SubscriptionTaskFailedEvent &&
                t.subscriptionTask.actionType == 12
        }
    }

    internal object RemovedDirectionsIdsErrorFunction : Function<BaseSubscriptionEvent, Any> {
        override fun apply(t: BaseSubscriptionEvent): Any {
            val directionId = t.subscriptionTask.id
            return DirectionEvent.RemovingError(directionId)
        }
    }
}
