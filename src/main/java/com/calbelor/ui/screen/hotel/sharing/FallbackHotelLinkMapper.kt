/*
 * Recovers the hotel-link stream from any error, such as the shortener timing out, by logging a
 * warning and returning the full link with isShort false.
 */
package com.calbelor.ui.screen.hotel.sharing

import io.reactivex.functions.Function
import timber.log.Timber

internal class FallbackHotelLinkMapper(
    private val hotelLink: String
) : Function<Throwable, SharingRepository.HotelLink> {

    override fun apply(t: Throwable): SharingRepository.HotelLink {
        Timber.w(t, "Error while generating short url")
        return SharingRepository.HotelLink(
            link = hotelLink,
            isShort = false,
        )
    }
}
