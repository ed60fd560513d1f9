package com.calbelor.ui.screen.hotel.main.sharing

import com.calbelor.core.search.priceformatter.PriceFormatter
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.ui.screen.hotel.sharing.SharingRepository
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

/**
 * Builds the plain-text share of the hotel on screen: its name as the title, and a text of the
 * name, the cheapest offer's price (when there are offers) and the link to the hotel's page.
 * Fails when the screen has no hotel or search params yet.
 */
class SharingInteractor(
    private val analyticsData: HotelAnalyticsData,
    private val hotelOffersRepository: HotelOffersRepository,
    private val hotelInfoRepository: HotelInfoRepository,
    private val priceFormatter: PriceFormatter,
    private val sharingRepository: SharingRepository,
) {

    fun share(): Single<SharingParams> =
        Singles.zip(
            hotelOffersRepository.hotelDataWithAllOffers.firstOrError(),
            hotelOffersRepository.searchParams.toSingle(),
            hotelInfoRepository.hotelInfo.firstOrError(),
        ).flatMap { (godHotel, searchParams, hotelInfo) ->
            sharingRepository.hotelLink(godHotel.hotel.id, searchParams).map { hotelLink ->
                // This share goes through the system chooser, not the custom sharing menu.
                analyticsData.shareCustomMenuValue.set(false)
                val name = hotelInfo.hotel.name
                val price = godHotel.minPriceOffer?.let {
                    priceFormatter.format(it.price, searchParams.additionalData.currency)
                }
                SharingParams(
                    title = name,
                    text = listOfNotNull(name, price, hotelLink.link).joinToString("\n"),
                )
            }
        }

    data class SharingParams(
        val title: String,
        val text: String,
    )
}
