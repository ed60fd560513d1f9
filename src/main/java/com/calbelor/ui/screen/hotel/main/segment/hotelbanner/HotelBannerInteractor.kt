/*
 * Turns each hotel info emission into a banner model and keeps the latest one in a relay. The
 * subscription starts at construction and lasts until the component is destroyed. For each
 * emission, the HOTEL_BANNER remote value and attachment are read afresh and checked against the
 * hotel's city.
 */
package com.calbelor.ui.screen.hotel.main.segment.hotelbanner

import com.calbelor.core.remoteconfig.HlRemoteConfigParam
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.calbelor.utils.CompositeDisposableComponent
import com.jakewharton.rxrelay2.BehaviorRelay
import timber.log.Timber

/**
 * The banner segment, kept in hotelBannerModel. The remote value HOTEL_BANNER is the link; its
 * attachment may carry "title", "image" and "city_ids" (comma separated; the banner shows only
 * for hotels in those cities when given).
 */
class HotelBannerInteractor(
    private val hotelInfoRepository: HotelInfoRepository,
    private val remoteConfigRepository: HlRemoteConfigRepository,
) : CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    /**
     * BehaviorRelay replays the latest model to new subscribers; it holds nothing until the first
     * hotel info has been mapped.
     */
    val hotelBannerModel = BehaviorRelay.create<HotelBannerModel>()

    init {
        observeHotelBanner()
    }

    fun observeHotelBanner() {
        // onErrorReturnItem turns any error, from the repository or the mapping, into one Empty
        // and then completes, so later hotel info no longer updates the banner.
        hotelInfoRepository.hotelInfo
            .map { hotelInfo ->
                val remoteConfig = remoteConfigRepository.remoteConfig
                // Read inside map, so each new hotel info uses the config as it is at that moment.
                val url = remoteConfig.getString(HlRemoteConfigParam.HOTEL_BANNER)
                val attachment = remoteConfig.getAttachment(HlRemoteConfigParam.HOTEL_BANNER)
                // Parts that are not integers are dropped, so " 12, x,7" gives [12, 7]. A missing
                // key, or only bad parts, gives an empty list, which lets the banner show in any
                // city.
                val cityIds = attachment["city_ids"]
                    ?.split(',')
                    ?.mapNotNull { it.trim().toIntOrNull() }
                    .orEmpty()
                val title = attachment["title"].orEmpty()
                // The banner is Empty when the link or title is blank, or when a city list exists
                // and lacks this hotel's city.
                if (url.isBlank() || title.isBlank() ||
                    (cityIds.isNotEmpty() && hotelInfo.hotel.city.id !in cityIds)
                ) {
                    HotelBannerModel.Empty
                } else {
                    // A missing or blank image becomes null, so the banner is built without an
                    // image.
                    HotelBannerModel.Banner(title, attachment["image"]?.takeIf { it.isNotBlank() }, url)
                }
            }
            .onErrorReturnItem(HotelBannerModel.Empty)
            .subscribe(hotelBannerModel::accept, Timber::w)
            .keepUntilDestroy()
    }
}
