package ru.cyvatix.screen.subcriptionoptions.confirmation

import cyvatix.common.places.service.repository.PlacesRepository
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.rxkotlin.subscribeBy
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.repositories.subscriptions.DirectionSubscriptionsRepository

/**
 * Groups the repositories and schedulers the confirmation screen reads.
 */
class SubscriptionConfirmationInteractor(
    val searchParamsRepository: SearchParamsRepository,
    val placesRepository: PlacesRepository,
    val directionSubscriptionsRepository: DirectionSubscriptionsRepository,
    val rxSchedulers: RxSchedulers
) {

    /**
     * Stores the flexibility for the subscription of the current search; failures are only logged.
     */
    fun changeSubscriptionFlexibility(flexibility: Boolean, source: String, referringScreen: String) {
        directionSubscriptionsRepository.loadDirectionBySearchParams(searchParamsRepository.get())
            .subscribeOn(rxSchedulers.io())
            .subscribeBy(
                onSuccess = SubscriptionFlexibilityChanger(this, flexibility, source, referringScreen),
                onError = FlexibilityChangeErrorLogger
            )
    }
}
