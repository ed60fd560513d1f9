/*
 * Header row keyed only by its trip route.
 */
package ru.cyvatix.screen.subscriptionsall.model.items

import ru.cyvatix.screen.subscriptionsall.model.TripRoute

data class SubscriptionsDirectionHeader(
    override val tripRoute: TripRoute,
) : HasTripRoute {
    override fun isSameItem(item: AllSubscriptionsListItem): Boolean = this == item

    override fun getPayload(item: AllSubscriptionsListItem): Any? = null

    /**
     * Always true: isSameItem already requires full equality, so a matched header never changes.
     */
    override fun isSameContent(item: AllSubscriptionsListItem): Boolean = true
}
