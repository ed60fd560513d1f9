/*
 * Wraps the direction, common and search-parameter repositories for the results screen. It answers
 * whether the current search is subscribed by handing the current search parameters to the
 * direction repository.
 */
package ru.cyvatix.screen.results

import io.reactivex.Single
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.repositories.subscriptions.CommonSubscriptionsRepository
import ru.cyvatix.repositories.subscriptions.DirectionSubscriptionsRepository
import ru.cyvatix.source.DeviceDataProvider

class SubscriptionManageInteractor(
    val commonSubscriptionsRepository: CommonSubscriptionsRepository,
    val directionSubscriptionsRepository: DirectionSubscriptionsRepository,
    val searchParamsRepository: SearchParamsRepository,
    val deviceDataProvider: DeviceDataProvider,
) {
    /**
     * The parameters are read when this method is called, not when the returned Single is
     * subscribed.
     */
    fun isSubscribedToDirection(): Single<Boolean> =
        directionSubscriptionsRepository.hasDirectionSubscription(searchParamsRepository.get())
}
