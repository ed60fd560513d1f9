package ru.cyvatix.screen.subscriptionsall.model.items

import org.threeten.bp.LocalDateTime
import ru.cyvatix.screen.subscriptionsall.model.FlightDates

/**
 * A subscription row (ticket, direction or flexible dates): grouped by route and flight dates,
 * newest first.
 */
interface SubscriptionListItem : HasTripRoute, HasActualityListItem, HasStatus {
    val createdDate: LocalDateTime
    val flightDates: FlightDates
}
