/*
 * Drives the booking confirmation screen: on attach it streams view models from the interactor
 * onto the view and handles each action the view emits. Confirming stops if the current search
 * results mark the offer outdated or the device is offline. Otherwise it pairs the latest search
 * results with the hotel data, builds a BrowserData.Offer, records analytics and opens the booking
 * browser through the router. Map, photo, currency and retry actions forward to the router or the
 * view.
 */
package com.calbelor.ui.screen.hotel.confirmation

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import cyvatix.common.mvp.presenter.BasePresenter
import cyvatix.flights.search.informer.isOutdated
import com.calbelor.core.search.priceformatter.PriceFormatter
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.calbelor.ui.screen.hotel.HotelScreenRouter
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsEvent
import com.calbelor.ui.screen.hotel.browser.BrowserData
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.rxkotlin.Observables
import timber.log.Timber

class BookingConfirmPresenter(
    private val initialData: BookingConfirmInitialData,
    private val application: Application,
    private val hotelOffersRepository: HotelOffersRepository,
    private val interactor: BookingConfirmInteractor,
    private val priceFormatter: PriceFormatter,
    private val router: HotelScreenRouter,
    private val rxSchedulers: RxSchedulers,
    private val searchRepository: SearchRepository
) : BasePresenter<BookingConfirmView>() {

    override fun attachView(view: BookingConfirmView) {
        super.attachView(view)

        // View models are loaded on the io scheduler and bound on the ui scheduler; an error is
        // only logged, and nothing more is bound after it.
        interactor
            .viewModel()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(
                onNext = view::bindTo,
                onError = Timber::w
            )

        view.viewActions.subscribeUntilDetach { action: BookingConfirmView.Action ->
            when (action) {
                is BookingConfirmView.Action.OnConfirm -> {
                    val confirmedOffer = initialData.offer

                    // When the current search state is not Search.Results, including null, the
                    // outdated check is skipped.
                    val currentSearchResults = searchRepository.searchStream.value as? Search.Results

                    // The outdated check runs only when both the Results state and its searchInfo
                    // exist. On a match, the alert's action leaves the hotel screen and returns to
                    // the search form, and confirmation stops here.
                    if (currentSearchResults?.searchInfo?.let { confirmedOffer.isOutdated(it) } == true) {
                        router.showOfferOutdatedAlert({
                            router.externalRouter.handleHotelBackPressed()
                            router.returnToSearchForm()
                        })
                        return@subscribeUntilDetach
                    }

                    val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    // A missing ConnectivityManager or no active network both count as offline.
                    // this.view is the presenter's nullable view, not the attachView parameter, so
                    // nothing is shown when it is null.
                    val isConnected = connectivityManager?.activeNetworkInfo?.isConnected == true
                    if (!isConnected) {
                        this.view?.showNetworkError()
                        return@subscribeUntilDetach
                    }

                    val searchResult = searchRepository
                        .searchStream
                        .ofType(Search.Results::class.java)

                    val hotelData = hotelOffersRepository.hotelDataWithFilteredOffers

                    // ofType drops non-Results search states, so combineLatest emits only after
                    // both streams have a value. firstOrError takes that first pair, and if a
                    // stream ends before then, the error is only logged.
                    Observables
                        .combineLatest(searchResult, hotelData)
                        .firstOrError()
                        .subscribeUntilDetach(
                            { (results: Search.Results, hotelData) ->
                                // Without the search info there is no timestamp or TTL to open
                                // the offer with.
                                val searchInfo = results.searchInfo ?: return@subscribeUntilDetach
                                // The expiry uses the gate's own TTL when resultsTtlByGate has an
                                // entry for the gate id, else the shared resultsTtl. For example,
                                // with {7: 900}, gate 7 gets 900 and gate 3 gets resultsTtl.
                                val browserOffer = BrowserData.Offer(
                                    confirmedOffer.gate.id,
                                    gateName = when {
                                        // Offers sold through the hotel's own website are labelled
                                        // with the hotel name instead of the gate name.
                                        confirmedOffer.options.hotelWebsite -> hotelData.hotel.name
                                        else -> confirmedOffer.gate.name
                                    },
                                    roomId = confirmedOffer.roomId,
                                    offerPrice = priceFormatter.format(
                                        price = initialData.offer.price,
                                        currencyCode = results.initialData
                                            .searchParams.additionalData.currency,
                                        noBreakSpace = true
                                    ),
                                    nights = results
                                        .initialData.searchParams.calendarData.nightsCount,
                                    searchTimestamp = searchInfo.searchTimestamp,
                                    expirationTimeOut = searchInfo.resultsTtlByGate?.get(confirmedOffer.gate.id)
                                        ?: searchInfo.resultsTtl,
                                    source = initialData.source
                                )
                                val referrer = initialData.referrer
                                // Record browser analytics before opening the booking page
                                router.analyticsData.browserViewed.set(true)
                                router.analytics.sendEvent(HotelAnalyticsEvent.OnFrameOpened)
                                val roomSelectReferrer = router.analyticsData.roomSelectReferrer
                                // The referrer from initialData is serialized by the same holder
                                // that stores it, and it is written before the room-select event
                                // is sent.
                                roomSelectReferrer.set(roomSelectReferrer.serialize(referrer))
                                router.analytics.sendEvent(HotelAnalyticsEvent.OnHotelBookingRoomSelect)
                                router.openBrowser(browserOffer)
                            },
                            Timber::w
                        )
                }
                is BookingConfirmView.Action.OnMapClick -> {
                    // Only the first hotel data emission is used, and openMap runs on the ui
                    // scheduler. If the stream ends empty, the error is logged and no map opens.
                    hotelOffersRepository
                        .hotelDataWithFilteredOffers
                        .firstOrError()
                        .subscribeOn(rxSchedulers.io())
                        .observeOn(rxSchedulers.ui())
                        .subscribeUntilDetach(
                            { hotel -> router.openMap(hotel) },
                            Timber::w
                        )
                }
                is BookingConfirmView.Action.OnShowPhotos -> {
                    // With no room photos, the hotel-wide gallery opens; otherwise the room
                    // gallery gets the possibly null room type and the photo list.
                    if (action.roomPhotos.isEmpty()) {
                        router.openHotelPhotoGallery()
                    } else {
                        router.openRoomPhotoGallery(
                            action.roomType,
                            action.roomPhotos
                        )
                    }
                }
                is BookingConfirmView.Action.OnCurrencyChangeClick -> {
                    this.view?.showChangeCurrencyDialog()
                }

                is BookingConfirmView.Action.OnRetrySearchClick -> {
                    // Makes the same two router calls, in the same order, as the outdated-offer
                    // alert's action.
                    router.externalRouter.handleHotelBackPressed()
                    router.returnToSearchForm()
                }
            }
        }
    }
}
