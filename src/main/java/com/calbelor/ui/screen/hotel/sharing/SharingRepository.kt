package com.calbelor.ui.screen.hotel.sharing

import com.ixdelia.core.shortener.UrlShortener
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers

class SharingRepository(
    private val token: String,
    private val buildInfo: BuildInfo,
    private val urlShortener: UrlShortener,
    private val rxSchedulers: RxSchedulers,
) {

    /**
     * isShort separates a shortened URL from the full-link fallback.
     */
    data class HotelLink(
        val link: String,
        val isShort: Boolean,
    )
}
