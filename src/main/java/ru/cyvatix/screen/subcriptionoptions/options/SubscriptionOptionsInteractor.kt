/*
 * Holds the direction subscriptions repository, which the presenter calls directly.
 */
package ru.cyvatix.screen.subcriptionoptions.options

import ru.cyvatix.repositories.subscriptions.DirectionSubscriptionsRepository

class SubscriptionOptionsInteractor(val directionSubscriptionsRepository: DirectionSubscriptionsRepository) {
}
