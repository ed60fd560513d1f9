package com.calbelor.ui.screen.hotel.di.dependencies

import android.net.Uri
import com.calbelor.api.CalbelorApi
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.calbelor.ui.screen.hotel.browser.BrowserData
import io.reactivex.Single

/**
 * Gives the booking site's link of an offer of the current search, for the room-select experiment
 * that opens it outside the app. A review already carries its link.
 */
class OffersConfirmRouter(
    private val calbelorApi: CalbelorApi,
    private val searchRepository: SearchRepository
) {

    fun getUri(browserData: BrowserData): Single<Uri> = when (browserData) {
        is BrowserData.Review -> Single.just(Uri.parse(browserData.link))
        is BrowserData.Offer -> deeplink(browserData.gateId, browserData.roomId)
        is BrowserData.RoomSelect -> deeplink(browserData.gateId, browserData.roomId)
    }

    /** The offer's hotel is the one of the current results holding that gate's room. */
    private fun deeplink(gateId: Int, roomId: Int): Single<Uri> = Single.defer<Uri> {
        val results = searchRepository.searchStream.value as? Search.Results
        val searchId = results?.searchInfo?.searchId
        val hotelId = results?.hotels
            ?.firstOrNull { hotel -> hotel.offers.any { it.gate.id == gateId && it.roomId == roomId } }
            ?.hotel?.id
        if (searchId == null || hotelId == null) {
            Single.error<Uri>(IllegalStateException("No search result holds gate $gateId room $roomId"))
        } else {
            calbelorApi.service
                .searchClick(searchId, hotelId, roomId, gateId, "deeplink,price,gate_name,official_website,webviewjs")
                .flatMap { response ->
                    val link = response.deeplinkInfo.deeplink
                    if (link.isBlank()) Single.error<Uri>(IllegalStateException("Blank deeplink")) else Single.just(Uri.parse(link))
                }
        }
    }
}
