/*
 * Loads, removes and updates the flexibility of one direction subscription through the
 * interactor's repository, and reports back to the view. onLoadSubscriptionOptions records the
 * loaded flexibility as the starting value, and the view's switch updates currentFlexibility.
 * onClose saves the value only when it differs from the start and onUnsubscribeClick has not
 * removed the subscription. Repository work runs on the io scheduler, results arrive on the ui
 * scheduler, and each subscription is added to disposables.
 */
package ru.cyvatix.screen.subcriptionoptions.options

import cyvatix.common.navigation.AppRouter

import com.ixdelia.utils.rx.RxSchedulers

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import ru.cyvatix.mvp.util.BasePresenter
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.statistics.AsAppStatistics
import ru.cyvatix.statistics.event.AsStatisticsEvent

import timber.log.Timber

class SubscriptionOptionsPresenter(
    private val interactor: SubscriptionOptionsInteractor,
    private val rxSchedulers: RxSchedulers,
    private val deviceDataProvider: DeviceDataProvider,
    private val appStatistics: AsAppStatistics,
    private val appRouter: AppRouter
) : BasePresenter<SubscriptionOptionsMvpView>() {

    /**
     * Stays false until a load succeeds. onClose compares it with currentFlexibility to detect a
     * change.
     */
    var initialFlexibility = false
    var currentFlexibility = initialFlexibility
    /**
     * Cleared after a successful unsubscribe, so onClose no longer saves flexibility for a removed
     * subscription.
     */
    var shouldChangeSubscriptionOptions = true

    fun onUnsubscribeClick(directionId: String) {
        // When offline, shows a toast, records a NoConnection event and makes no request.
        if (!deviceDataProvider.isInternetAvailable()) {
            view.showToastNoInternetAvailable()
            appStatistics.sendEvent(AsStatisticsEvent.NoConnection)
            return
        }

        // Loads the direction and removes it as a side effect. The loaded value is then dropped,
        // so only completion or an error reaches the subscriber. Completion closes the bottom
        // sheet.
        interactor.directionSubscriptionsRepository
            .loadDirection(directionId)
            .doOnSuccess {
                // Both the source and the referring screen are the favourites screen
                interactor.directionSubscriptionsRepository.removeDirection(it, "favourites", "favourites")
            }
            .ignoreElement()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeBy(
                onError = {
                    Timber.e(it)

                    view.displayError(it)
                },
                onComplete = {
                    shouldChangeSubscriptionOptions = false

                    appRouter.closeModalBottomSheet()
                }
            )
            .addTo(disposables)
    }

    fun onClose(directionId: String, flexible: Boolean) {
        // Same offline handling as onUnsubscribeClick, so closing while offline saves nothing.
        if (!deviceDataProvider.isInternetAvailable()) {
            view.showToastNoInternetAvailable()
            appStatistics.sendEvent(AsStatisticsEvent.NoConnection)
            return
        }

        // Saves the flexibility only if it was changed and the subscription was not removed
        if (shouldChangeSubscriptionOptions && initialFlexibility != currentFlexibility) {
            // Example: the loaded value is false and the switch is turned on, so
            // currentFlexibility and flexible are both true, and 1 is sent.
            interactor.directionSubscriptionsRepository.changeFlexibilty(
                directionId,
                if (flexible) 1 else 0,
                "favourites",
                "favourites"
            )
        }
    }

    /**
     * Errors are only logged. The switch keeps its state and initialFlexibility stays unchanged.
     */
    fun onLoadSubscriptionOptions(directionId: String) {
        interactor.directionSubscriptionsRepository
            .loadDirection(directionId)
            .map { SubscriptionOptionsViewModel(it.hasFlexibility()) }
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = {
                    initialFlexibility = it.isFlexibleSubscription
                    view.bindView(it)
                }
            )
            .addTo(disposables)
    }

}
