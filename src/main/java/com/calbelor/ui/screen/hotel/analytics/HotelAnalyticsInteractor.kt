/*
 * Fills HotelAnalyticsData for the hotel screen and publishes HotelAnalyticsEvent values through
 * analyticsEvents. On construction it writes the hotel and search ids. It then waits for the first
 * pairing of hotel info with all-offers data to compute the per-night price, favourite state and
 * search state, and emits OnOpenHotelScreen. fillOutdateOfferData and fillBrowserData record the
 * tapped offer so that later browser events can report it. Subscriptions last until the
 * CompositeDisposableComponent is destroyed.
 */
package com.calbelor.ui.screen.hotel.analytics

import com.calbelor.analytics.search.SearchAnalyticsData
import com.calbelor.sdk.model.Search
import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository
import com.calbelor.core.search.di.CoreSearchComponent
import com.calbelor.sdk.SearchRepository
import com.calbelor.ui.screen.hotel.browser.BrowserData
import com.calbelor.ui.screen.hotel.browser.BrowserSource
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.utils.CompositeDisposableComponent
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

/**
 * Keeps the analytics data of the hotel screen up to date and tells when the screen's data is
 * complete (OnOpenHotelScreen, once per observeAnalyticsEvents call).
 */
class HotelAnalyticsInteractor(
    val initialData: HotelScreenInitialData,
    val analyticsData: HotelAnalyticsData,
    val favoritesRepository: FavoritesRepository,
    private val filtersRepository: FiltersRepository,
    private val hotelInfoRepository: HotelInfoRepository,
    private val hotelOffersRepository: HotelOffersRepository,
    private val remoteConfigRepository: HlRemoteConfigRepository,
    private val rxSchedulers: RxSchedulers,
    private val searchAnalyticsData: SearchAnalyticsData,
    private val searchRepository: SearchRepository,
) : CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    /**
     * A PublishRelay replays nothing, so a subscriber that attaches after OnOpenHotelScreen has
     * been emitted misses it.
     */
    private val analyticsEventsRelay = PublishRelay.create<HotelAnalyticsEvent>()

    /**
     * Typed as a plain Observable, so callers see a read-only stream.
     */
    val analyticsEvents: Observable<HotelAnalyticsEvent> = analyticsEventsRelay

    init {
        // Runs in the constructor, which is why the relay is declared above. Kotlin initialises
        // properties and init blocks in declaration order.
        observeAnalyticsEvents()
    }

    /**
     * Fills the hotel data once the hotel info and its offers have loaded, then sends
     * OnOpenHotelScreen.
     */
    fun observeAnalyticsEvents() {
        // The ids are written synchronously, before the asynchronous wait, so events sent in the
        // meantime already carry them.
        analyticsData.hotelId.set(initialData.hotelId.toString())
        analyticsData.searchId.set(searchAnalyticsData.searchId.get())
        // combineLatest waits until both streams have emitted once. firstElement then takes that
        // single pair and disposes, so later hotel or offer updates don't refill the data. Nights
        // come from the current search results and fall back to 1 when absent or not positive. For
        // example, a minimum price of 310 over 3 nights stores 103. Errors are only logged, which
        // leaves dataLoaded unset and OnOpenHotelScreen unsent.
        Observable.combineLatest(
            hotelInfoRepository.hotelInfo,
            hotelOffersRepository.hotelDataWithAllOffers,
        ) { _, hotelData -> hotelData }
            .firstElement()
            .subscribeOn(rxSchedulers.computation())
            .subscribeBy(
                onError = Timber::w,
                onSuccess = { hotelData ->
                    val nights = (searchRepository.searchStream.value as? Search.Results)
                        ?.initialData?.searchParams?.calendarData?.nightsCount
                        ?.takeIf { it > 0 } ?: 1
                    hotelData.minPriceOffer?.let { analyticsData.minOfferPricePerDay.set((it.price / nights).toInt()) }
                    analyticsData.actualInFavorites.set(favoritesRepository.isFavorite(initialData.hotelId))
                    analyticsData.searchFinished.set(searchRepository.searchStream.value is Search.Results)
                    analyticsData.dataLoaded.set(true)
                    analyticsEventsRelay.accept(HotelAnalyticsEvent.OnOpenHotelScreen)
                }
            )
            .keepUntilDestroy()
    }

    /** Records the outdated offer the user tapped. */
    fun fillOutdateOfferData(roomId: Int, gateId: Int, searchTimestamp: Long, expirationTimeout: Int, isOutdated: Boolean) {
        analyticsData.clickRoomId.set(roomId)
        analyticsData.clickGateId.set(gateId)
        // clickLoaded is the inverse of isOutdated, so an outdated tap reports Click Loaded as
        // false. The gate name is left as it was.
        analyticsData.clickLoaded.set(!isOutdated)
        // The timestamp and ttl are only logged, not stored in the analytics data.
        Timber.d("Outdated offer %d/%d of search %d (ttl %d)", gateId, roomId, searchTimestamp, expirationTimeout)
    }

    /**
     * Finds the offer whose hash (gate id * 37 + room id) is browserHash among the hotel's offers,
     * records it as the clicked one and gives the data the booking page is opened with. Fails with
     * NoSuchElementException when no offer has that hash.
     */
    fun fillBrowserData(source: BrowserSource, browserHash: Int): Single<BrowserData> =
        hotelOffersRepository.hotelDataWithAllOffers
            .firstOrError()
            .map { hotelData ->
                val offer = hotelData.offers.first { it.gate.id * 37 + it.roomId == browserHash }
                // Search results are read as a snapshot of searchStream's current value. While the
                // search is not in the Results state, price, nights, timestamp and ttl fall back
                // to defaults.
                val results = searchRepository.searchStream.value as? Search.Results
                val searchInfo = results?.searchInfo
                // This click data is what putClickData later reports with the browser open and
                // close events.
                analyticsData.clickRoomId.set(offer.roomId)
                analyticsData.clickGateId.set(offer.gate.id)
                analyticsData.clickGateName.set(offer.gate.name)
                analyticsData.clickReferrer.setData(source)
                // When results exist, the price is formatted in the search's currency; otherwise
                // it is the raw price's toString. Nights default to 1, and a zero count is passed
                // through unchanged. Timestamp and ttl default to 0, and the ttl prefers the
                // per-gate entry in resultsTtlByGate over resultsTtl.
                BrowserData.Offer(
                    gateId = offer.gate.id,
                    gateName = offer.gate.name,
                    roomId = offer.roomId,
                    offerPrice = results?.let {
                        CoreSearchComponent.instance.priceFormatter()
                            .format(offer.price, it.initialData.searchParams.additionalData.currency, noBreakSpace = true)
                    } ?: offer.price.toString(),
                    nights = results?.initialData?.searchParams?.calendarData?.nightsCount ?: 1,
                    searchTimestamp = searchInfo?.searchTimestamp ?: 0L,
                    expirationTimeOut = searchInfo?.let { it.resultsTtlByGate?.get(offer.gate.id) ?: it.resultsTtl } ?: 0,
                    source = source,
                )
            }
}
