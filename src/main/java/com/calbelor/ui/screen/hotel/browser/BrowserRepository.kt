/*
 * Resolves the link the hotel browser screen should show and publishes it through linkRelay.
 * Construction alone starts the work: the init block either passes a review link straight to the
 * relay or asks the API for a deeplink for an offer or room. Request subscriptions are kept in
 * disposable, so disposing it cancels them.
 */
package com.calbelor.ui.screen.hotel.browser

import com.calbelor.api.CalbelorApi
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class BrowserRepository(
    val calbelorApi: CalbelorApi,
    initialData: HotelScreenInitialData,
    browserData: BrowserData,
    searchRepository: SearchRepository
) {
    /**
     * BehaviorRelay keeps the latest link, so a late subscriber still gets it; it stays empty if
     * the request fails or no search id exists.
     */
    val linkRelay = BehaviorRelay.create<String>()
    val disposable = CompositeDisposable()

    init {
        // For Offer and RoomSelect, the search stream's current value must be Search.Results; a
        // null searchInfo or searchId means no request is made.
        when (browserData) {
            is BrowserData.Offer -> {
                (searchRepository.searchStream.value as Search.Results).searchInfo?.searchId?.let { searchId ->
                    handleCalbelorDeepLink(searchId, initialData.hotelId, browserData.gateId, browserData.roomId)
                }
            }
            is BrowserData.RoomSelect -> {
                (searchRepository.searchStream.value as Search.Results).searchInfo?.searchId?.let { searchId ->
                    handleCalbelorDeepLink(searchId, initialData.hotelId, browserData.gateId, browserData.roomId)
                }
            }
            is BrowserData.Review -> linkRelay.accept(browserData.link)
        }
    }

    fun handleCalbelorDeepLink(searchId: String, hotelId: Int, gateId: Int, roomId: Int) {
        // The API takes roomId before gateId, the reverse of this method's parameter order.
        calbelorApi.service
            .searchClick(
                searchId,
                hotelId,
                roomId,
                gateId,
                "deeplink,price,gate_name,official_website,webviewjs"
            )
            .map { it.deeplinkInfo }
            .flatMap { deeplinkInfo ->
                if (deeplinkInfo.deeplink.isBlank()) {
                    // A blank deeplink becomes an error so it shares the retry and logging path of
                    // a network failure, giving up to three calls in total.
                    Single.error(InvalidDeeplinkException())
                } else {
                    Single.just(deeplinkInfo)
                }
            }
            // Retries up to two times on any error
            .retry(2)
            .map { it.deeplink }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    Timber.w(it)
                },
                onSuccess = {
                    linkRelay.accept(it)
                }
            )
            .addTo(disposable)
    }

    class InvalidDeeplinkException : Exception()
}
