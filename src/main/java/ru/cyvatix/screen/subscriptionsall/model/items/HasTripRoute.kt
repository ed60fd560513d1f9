package ru.cyvatix.screen.subscriptionsall.model.items

import ru.cyvatix.screen.subscriptionsall.model.TripRoute

/**
 * A row of a route: a route header or a subscription of that route.
 */
interface HasTripRoute : AllSubscriptionsListItem {
    val tripRoute: TripRoute
}
