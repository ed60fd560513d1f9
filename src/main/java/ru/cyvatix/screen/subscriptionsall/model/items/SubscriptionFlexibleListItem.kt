/*
 * Holds one flexible subscription as a list row, with its route, dates, status, segments and
 * backing database model. Rows keep their identity across list updates by the model's id. Content
 * comparison uses data-class equality over every field, so a change in any field marks the row as
 * changed.
 */
package ru.cyvatix.screen.subscriptionsall.model.items

import org.threeten.bp.LocalDateTime
import ru.cyvatix.screen.subscriptionsall.model.FlightDates
import ru.cyvatix.screen.subscriptionsall.model.SubscriptionSegment
import ru.cyvatix.screen.subscriptionsall.model.SubscriptionStatus
import ru.cyvatix.screen.subscriptionsall.model.TripRoute
import ru.cyvatix.subscriptions.model.FlexibleSubscriptionDatabaseModel

data class SubscriptionFlexibleListItem(
    override val isActual: Boolean,
    @JvmField
    val segments: List<SubscriptionSegment>,
    override val tripRoute: TripRoute,
    override val createdDate: LocalDateTime,
    override val flightDates: FlightDates,
    @JvmField
    val flexibleDbModel: FlexibleSubscriptionDatabaseModel,
    override val status: SubscriptionStatus,
) : SubscriptionListItem {
    override fun isSameContent(item: AllSubscriptionsListItem): Boolean = this == item

    override fun isSameItem(item: AllSubscriptionsListItem): Boolean {
        // An item of any other type never matches, even if it has an equal id.
        return item is SubscriptionFlexibleListItem && flexibleDbModel.id == item.flexibleDbModel.id
    }

    /**
     * The payload is the other item itself, passed back unchanged.
     */
    override fun getPayload(item: AllSubscriptionsListItem): Any = item
}
