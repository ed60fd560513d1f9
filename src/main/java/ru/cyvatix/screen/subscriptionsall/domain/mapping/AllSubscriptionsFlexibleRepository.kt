/*
 * Maps flexible subscriptions from the database into list items for the all-subscriptions screen
 * and decides their display status. Removal and update progress are read from id sets held by
 * flexibleSubscriptionsRepository. Date actuality, price checks, point names and routes come from
 * the common repository. toListItem builds a single-segment route and delegates status to
 * getFlexibleSubscriptionStatus.
 */
package ru.cyvatix.screen.subscriptionsall.domain.mapping

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import ru.cyvatix.screen.subscriptions.repository.FlexibleSubscriptionsRepository
import ru.cyvatix.screen.subscriptionsall.model.FlightDates
import ru.cyvatix.screen.subscriptionsall.model.SubscriptionSegment
import ru.cyvatix.screen.subscriptionsall.model.SubscriptionStatus
import ru.cyvatix.screen.subscriptionsall.model.items.SubscriptionFlexibleListItem
import ru.cyvatix.subscriptions.model.FlexibleSubscriptionDatabaseModel

class AllSubscriptionsFlexibleRepository(
    private val commonRepository: AllSubscriptionsCommonRepository,
     val flexibleSubscriptionsRepository: FlexibleSubscriptionsRepository,
    private val allSubscriptionsCommonRepository: AllSubscriptionsCommonRepository
) {

    /**
     * Priority order: removing, then updating, then outdated, then unknown price, otherwise
     * Updated.
     */
    fun getFlexibleSubscriptionStatus(flexibleSubscription: FlexibleSubscriptionDatabaseModel): SubscriptionStatus {

        if (flexibleSubscriptionsRepository.removingSubscriptionsIds.contains(flexibleSubscription.id)) {
            return SubscriptionStatus.Removing
        }

        if (flexibleSubscriptionsRepository.updatingSubscriptionsIds.contains(flexibleSubscription.id)) {
            return SubscriptionStatus.Updating
        }

        // actualUntil is a full timestamp with an offset. LocalDate.parse keeps only its date
        // part, so the time and zone do not affect the check, and a value without an offset fails
        // to parse.
        val isOutdated = !allSubscriptionsCommonRepository.isActual(
            LocalDate.parse(flexibleSubscription.actualUntil, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ"))
        )

        if (isOutdated) {
            return SubscriptionStatus.Outdated
        }
        val isPriceUnknown = allSubscriptionsCommonRepository.isPriceUnknown(flexibleSubscription.price)
        if (isPriceUnknown) {
            return SubscriptionStatus.UnknownPrice
        }
        // No stored update time is used: the timestamp is the moment of mapping, so it changes on
        // every call.
        return SubscriptionStatus.Updated(LocalDateTime.now())
    }

    /**
     * Builds exactly one origin-to-destination segment. Type strings are compared case-sensitively
     * to "city", so any other spelling takes the non-city lookup.
     */
    fun toListItem(subscriptionDb: FlexibleSubscriptionDatabaseModel): SubscriptionFlexibleListItem {
        // Point type: 1 for a city, 2 otherwise
        val segments = listOf(
            SubscriptionSegment(
                subscriptionDb.origin,
                subscriptionDb.originType,
                commonRepository.getSegmentPointName(
                    subscriptionDb.origin,
                    if (subscriptionDb.originType == "city") 1 else 2
                ),
                subscriptionDb.destination,
                subscriptionDb.destinationType,
                commonRepository.getSegmentPointName(
                    subscriptionDb.destination,
                    if (subscriptionDb.destinationType == "city") 1 else 2
                )
            )
        )
        // Computed separately from the status check, so actualUntil is parsed a second time with
        // the same pattern.
        val isActual = commonRepository.isActual(
            LocalDate.parse(subscriptionDb.actualUntil, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ"))
        )
        val tripRoute = commonRepository.getTripRoute(segments)
        // createdAt must be an ISO date-time or this parse throws.
        val createdAt = LocalDateTime.parse(subscriptionDb.createdAt, DateTimeFormatter.ISO_DATE_TIME)
        // Flexible subscriptions carry no fixed flight dates here, so both ends stay null.
        val flightDates = FlightDates(null, null)

        val status = getFlexibleSubscriptionStatus(subscriptionDb)
        return SubscriptionFlexibleListItem(
            isActual,
            segments,
            tripRoute,
            createdAt,
            flightDates,
            subscriptionDb,
            status
        )
    }
}
