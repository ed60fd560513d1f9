/*
 * Success callback that SubscriptionConfirmationInteractor passes to subscribeBy. Once the
 * direction subscription for the current search loads, it forwards the directionId, the flag, the
 * source and the referring screen to the repository.
 */
package ru.cyvatix.screen.subcriptionoptions.confirmation

import ru.cyvatix.db.objects.subscriptions.DirectionSubscriptionDBModel

// Stores the chosen flexibility (1 or 0) for the given direction subscription.
class SubscriptionFlexibilityChanger(
    private val interactor: SubscriptionConfirmationInteractor,
    private val subscriptionFlexibility: Boolean,
    private val source: String,
    private val referringScreen: String
) : (DirectionSubscriptionDBModel) -> Unit {

    override fun invoke(subscription: DirectionSubscriptionDBModel) {
        // The mapper reads any stored value above zero back as flexible.
        interactor.directionSubscriptionsRepository.changeFlexibilty(
                subscription.directionId,
                if (subscriptionFlexibility) 1 else 0,
                source,
                referringScreen
        )
    }
}
