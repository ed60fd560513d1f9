/*
 * Sends the removal of outdated subscriptions to the server and reports its progress through a
 * relay. On subscribe a start consumer emits RemovingStart. When the Single finishes, a result
 * consumer deletes the returned ids locally and emits success or error. Listeners observe the
 * read-only observable.
 */
package ru.cyvatix.screen.subscriptionsall.domain

import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.Single
import ru.cyvatix.api.subscriptions.objects.response.SubscriptionsRemovedResponse
import ru.cyvatix.api.subscriptions.SubscriptionsService
import ru.cyvatix.repositories.subscriptions.SubscriptionsOutdatedRemovingEvent
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.subscriptions.FlexibleSubscriptionsDao
import ru.cyvatix.subscriptions.SubscriptionsDBHandler

class OutdatedSubscriptionsRepository(
    val subscriptionsDBHandler: SubscriptionsDBHandler,
    val subscriptionsService: SubscriptionsService,
    val deviceDataProvider: DeviceDataProvider,
    val flexibleSubscriptionsDao: FlexibleSubscriptionsDao,
    val rxSchedulers: RxSchedulers
) {

    /**
     * The two consumers push events into this relay. As a PublishRelay it keeps no history, so a
     * listener that subscribes after an event never sees that event.
     */
    val outdatedRemovingRelay: PublishRelay<SubscriptionsOutdatedRemovingEvent> = PublishRelay.create()
    /**
     * hide() exposes only the observable side, so outside code can listen but cannot emit.
     */
    val outdatedRemovingObservable: Observable<SubscriptionsOutdatedRemovingEvent> = outdatedRemovingRelay.hide()

    /**
     * Asks the server to drop every outdated subscription; RemovingStart goes out on subscribe and
     * the result (with the local cleanup) when it comes.
     */
    fun removeOutdated(): Single<SubscriptionsRemovedResponse> =
        subscriptionsService.removeOutdatedSubscriptions(deviceDataProvider.token)
            .subscribeOn(rxSchedulers.io())
            .doOnSubscribe(RemoveOutdatedStartConsumer(this))
            .doOnEvent(RemoveOutdatedResultConsumer(this))
}
