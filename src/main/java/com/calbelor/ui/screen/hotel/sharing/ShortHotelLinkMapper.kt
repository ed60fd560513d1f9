/*
 * Marks a successful shortener result as a short HotelLink. SharingRepository applies it through
 * map.
 */
package com.calbelor.ui.screen.hotel.sharing

import io.reactivex.functions.Function

internal object ShortHotelLinkMapper : Function<String, SharingRepository.HotelLink> {

    override fun apply(url: String) =
        SharingRepository.HotelLink(
            link = url,
            isShort = true,
        )
}
