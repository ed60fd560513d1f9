package com.calbelor.ui.screen.hotel.main.segment.hotelbanner

import com.calbelor.ui.screen.hotel.Model

/**
 * The promotional banner of the hotel screen, configured remotely: a title, an optional image and
 * the link it opens. Empty when none is configured.
 */
sealed class HotelBannerModel : Model() {
    object Empty : HotelBannerModel()
    data class Banner(
        val title: String,
        val imageUrl: String?,
        val bannerUrl: String,
    ) : HotelBannerModel()
}
