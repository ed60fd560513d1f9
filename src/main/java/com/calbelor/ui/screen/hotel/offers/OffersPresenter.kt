/*
 * Connects the rooms list view to OffersInteractor. It streams room view models into the view and
 * answers the view's actions and filter clicks by routing or by changing state. Offer lookup and
 * photo loading run on the io scheduler because the interactor blocks there, and their results
 * return on the ui scheduler. The expanded room ids are the only state it keeps, and it feeds them
 * into the view model stream.
 */
package com.calbelor.ui.screen.hotel.offers

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.ui.screen.hotel.HotelScreenRouter
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsEvent
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsInteractor
import com.calbelor.ui.screen.hotel.browser.BrowserSource
import com.calbelor.ui.screen.hotel.offers.filters.OffersFilterFragment
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single
import ru.cyvatix.core.R
import timber.log.Timber

/**
 * Presenter of the rooms list: binds the rooms built from the filtered offers, books an offer in
 * the browser, shows room photos, expands a room to all its offers, resets and opens the offer
 * filters. Lives in the offers component, so expanded rooms survive view recreation.
 */
class OffersPresenter(
    private val component: OffersComponent,
    private val initialData: OffersConfirmInitialData,
    private val router: HotelScreenRouter,
    private val analytics: HotelAnalytics,
    private val analyticsInteractor: HotelAnalyticsInteractor,
    private val interactor: OffersInteractor,
    private val strings: StringProvider,
    private val rxSchedulers: RxSchedulers,
) : BasePresenter<OffersView>() {

    /**
     * Starts as an empty set so the view model's combineLatest can emit before any room is
     * expanded.
     */
    private val expandedRoomIds = BehaviorRelay.createDefault<Set<Int>>(emptySet())

    override fun attachView(view: OffersView) {
        super.attachView(view)

        // Built again on every attach; the model is computed on the computation scheduler and
        // bound on the ui scheduler.
        subscribeUntilDetach(
            source = interactor.viewModel(expandedRoomIds)
                .subscribeOn(rxSchedulers.computation())
                .observeOn(rxSchedulers.ui()),
            onNext = view::bindTo,
            onError = Timber::e,
        )

        subscribeUntilDetach(
            source = view.viewActions(),
            onNext = ::handleAction,
            onError = Timber::e,
        )

        // Each click builds a new filter sheet from the offers component's filter subcomponent and
        // opens it as a modal bottom sheet.
        subscribeUntilDetach(
            source = view.filtersClicks(),
            onNext = {
                val fragment = OffersFilterFragment().apply { initialComponent = component.offersFiltersComponent() }
                router.appRouter.openModalBottomSheet(fragment, title = strings.getString(R.string.hl_filters))
            },
            onError = Timber::e,
        )
    }

    private fun handleAction(action: OffersUiAction) {
        // Showing all offers adds the room id to the set. An id already present leaves the set
        // equal, and every accepted set re-runs the view model.
        when (action) {
            is OffersUiAction.OnBook -> book(action.offerId)
            is OffersUiAction.OnOutdatedOfferClicked -> router.showOfferOutdatedAlert()
            is OffersUiAction.OnShowRoomPhotos -> {
                // roomPhotos blocks on the repository, so it runs on the io scheduler.
                subscribeUntilDetach(
                    source = Single.fromCallable { interactor.roomPhotos(action.roomId) }
                        .subscribeOn(rxSchedulers.io())
                        .observeOn(rxSchedulers.ui()),
                    onSuccess = { (roomType, photos) ->
                        if (photos.isNotEmpty()) {
                            router.openRoomPhotoGallery(roomType, photos)
                        } else {
                            // With no room photos, which includes an unknown room id, the hotel
                            // gallery opens instead.
                            router.openHotelPhotoGallery()
                        }
                    },
                    onError = Timber::w,
                )
            }
            is OffersUiAction.OnShowAllRoomOffers ->
                expandedRoomIds.accept(expandedRoomIds.value.orEmpty() + action.roomId)
            is OffersUiAction.ResetFilterAction -> interactor.resetFilters()
        }
    }

    private fun book(offerId: Int) {
        // A missing offer makes checkNotNull throw, and that error is only logged. The gate id is
        // carried alongside the browser data so the booking event can name it, and the event is
        // sent before the browser opens.
        subscribeUntilDetach(
            source = Single.fromCallable { checkNotNull(interactor.findOffer(offerId)) { "No offer $offerId" } }
                .flatMap { offer ->
                    analyticsInteractor.fillBrowserData(source = BrowserSource.RATES, browserHash = offerId)
                        .map { browserData -> offer.gate.id to browserData }
                }
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.ui()),
            onSuccess = { (gateId, browserData) ->
                analytics.sendEvent(HotelAnalyticsEvent.OnHotelBookingOpened(gateId, initialData.referrer))
                router.openBrowser(browserData)
            },
            onError = Timber::w,
        )
    }
}
