package com.calbelor.ui.screen.hotel.sharing

import com.calbelor.app.di.ApplicationComponent
import com.calbelor.sdk.model.SearchParams
import com.ixdelia.core.shortener.UrlShortener
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Single
import ru.cyvatix.core.R
import java.util.concurrent.TimeUnit

class SharingRepository(
    private val token: String,
    private val buildInfo: BuildInfo,
    private val urlShortener: UrlShortener,
    private val rxSchedulers: RxSchedulers,
) {

    /**
     * The web page of the hotel for the given search, shortened when the shortener answers within
     * two seconds; otherwise the full link (the Single never fails because of the shortener).
     * The host is the app's string resource hl_hotel_sharing_host.
     */
    fun hotelLink(hotelId: Int, searchParams: SearchParams): Single<HotelLink> {
        val host = ApplicationComponent.instance.resources().getString(R.string.hl_hotel_sharing_host)
        val calendar = searchParams.calendarData
        val guests = searchParams.guestsData
        val url = host.trimEnd('/') + "/hotels/$hotelId" +
            "?checkIn=${calendar.checkIn}&checkOut=${calendar.checkOut}" +
            "&adults=${guests.adults}" +
            (if (guests.kids.isEmpty()) "" else "&children=${guests.kids.joinToString(",")}") +
            "&currency=${searchParams.additionalData.currency}" +
            "&marker=${buildInfo.marker.orEmpty()}&mobileToken=$token" +
            "&utm_campaign=mobilesharing&utm_medium=android&utm_source=mobileapp"
        return urlShortener.shorten(url)
            .subscribeOn(rxSchedulers.io())
            .timeout(2L, TimeUnit.SECONDS)
            .map(ShortHotelLinkMapper)
            .onErrorReturn(FallbackHotelLinkMapper(url))
    }

    /**
     * isShort separates a shortened URL from the full-link fallback.
     */
    data class HotelLink(
        val link: String,
        val isShort: Boolean,
    )
}
