/*
 * Drives the subscription confirmation screen from attachView. When there is no connection, it
 * shows a toast and sends a NoConnection statistics event and loads nothing. Otherwise it loads
 * the origin and destination cities and the direction subscription for the current search.
 * SubscriptionConfirmationZipper merges them and SubscriptionConfirmationMapper maps them, and the
 * result is bound to the view. The load is added to the base presenter's disposables.
 */
package ru.cyvatix.screen.subcriptionoptions.confirmation

import cyvatix.common.navigation.AppRouter
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import ru.cyvatix.core.utils.getDestinationIata
import ru.cyvatix.mvp.util.BasePresenter
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.statistics.AsAppStatistics
import ru.cyvatix.statistics.event.AsStatisticsEvent
import timber.log.Timber

class SubscriptionConfirmationPresenter(
         val interactor: SubscriptionConfirmationInteractor,
        private val rxSchedulers: RxSchedulers,
         val deviceDataProvider: DeviceDataProvider,
         val appStatistics: AsAppStatistics,
         val appRouter: AppRouter
) : BasePresenter<SubscriptionConfirmationMvpView>() {


     /**
      * Starts false and is set from the loaded view model on success.
      */
     var initialFlexibility = false
     /**
      * Copies the value initialFlexibility has at construction, which is false, and does not
      * follow later changes to it.
      */
     var currentFlexibility = initialFlexibility
    var shouldChangeSubscriptionOptions = true

    override fun attachView(view: SubscriptionConfirmationMvpView) {
        super.attachView(view)

        if (!deviceDataProvider.isInternetAvailable()) {
            view.showToastNoInternetAvailable()
            appStatistics.sendEvent(AsStatisticsEvent.NoConnection)
        } else {
            // Each source reads the search params again, and each lookup needs the first segment
            // to exist.
            val originPlaceObservable = interactor
                    .placesRepository
                    .getCityForIata(interactor.searchParamsRepository.get().segments.first().origin ?: "")

            val destinationPlaceObservable = interactor
                    .placesRepository
                    .getCityForIata(interactor.searchParamsRepository.get().getDestinationIata())

            // The direction subscription is found from the same search params as the two city
            // lookups.
            val subscription = interactor.directionSubscriptionsRepository

            val directionSubscriptionSingle = subscription.loadDirectionBySearchParams(interactor.searchParamsRepository.get())

            // zip emits only after all three sources succeed, and any single failure goes to
            // onError, which logs it and shows it on the view. subscribeOn runs the loading on io,
            // and observeOn moves both callbacks to the UI scheduler before they touch the view.
            Single
                    .zip(originPlaceObservable, destinationPlaceObservable, directionSubscriptionSingle,
                            SubscriptionConfirmationZipper)
                    .map(SubscriptionConfirmationMapper(interactor))
                    .subscribeOn(rxSchedulers.io())
                    .observeOn(rxSchedulers.ui())
                    .subscribeBy(
                            onSuccess = {
                                initialFlexibility = it.isFlexibleSubscription
                                view.bindView(it)
                            },
                            onError = {
                                Timber.e(it)
                                view.displayError(it)
                            })
                    .addTo(disposables)
        }
    }

}
