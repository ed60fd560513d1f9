package ru.cyvatix.screen.subcriptionoptions.confirmation

import cyvatix.common.places.service.repository.PlacesRepository
import com.ixdelia.utils.rx.RxSchedulers
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.repositories.subscriptions.DirectionSubscriptionsRepository

/**
 * Groups the repositories and schedulers the confirmation screen reads; it holds no logic of its
 * own.
 */
class SubscriptionConfirmationInteractor(
    val searchParamsRepository: SearchParamsRepository,
    val placesRepository: PlacesRepository,
    val directionSubscriptionsRepository: DirectionSubscriptionsRepository,
    val rxSchedulers: RxSchedulers
)
