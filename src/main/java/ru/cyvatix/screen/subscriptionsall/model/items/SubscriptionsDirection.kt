/*
 * Represents a direction subscription row carrying segments, route, dates, status, options status
 * and the backing database record. A row keeps its identity while other fields change, because
 * rows match only by the record's directionId. Data-class equality over all fields, optionsStatus
 * included, decides whether the content changed.
 */
package ru.cyvatix.screen.subscriptionsall.model.items

import org.threeten.bp.LocalDateTime
import ru.cyvatix.db.objects.subscriptions.DirectionSubscriptionDBModel
import ru.cyvatix.screen.subscriptionsall.model.FlightDates
import ru.cyvatix.screen.subscriptionsall.model.SubscriptionOptionsStatus
import ru.cyvatix.screen.subscriptionsall.model.SubscriptionSegment
import ru.cyvatix.screen.subscriptionsall.model.SubscriptionStatus
import ru.cyvatix.screen.subscriptionsall.model.TripRoute

data class SubscriptionsDirection(
    @JvmField
    val segments: List<SubscriptionSegment>,
    override val tripRoute: TripRoute,
    override val isActual: Boolean,
    override val createdDate: LocalDateTime,
    override val flightDates: FlightDates,
    @JvmField
    val directionDbModel: DirectionSubscriptionDBModel,
    override val status: SubscriptionStatus,
    @JvmField
    val optionsStatus: SubscriptionOptionsStatus,
) : SubscriptionListItem {
    override fun isSameContent(item: AllSubscriptionsListItem): Boolean = this == item

    override fun isSameItem(item: AllSubscriptionsListItem): Boolean {
        // Both the type check and the directionId must pass, so a ticket or flexible row with a
        // matching id is still treated as a different row.
        return item is SubscriptionsDirection && directionDbModel.directionId == item.directionDbModel.directionId
    }

    /**
     * Hands the other item back as the payload.
     */
    override fun getPayload(item: AllSubscriptionsListItem): Any = item
}
