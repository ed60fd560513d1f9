/*
 * Supplies the booking confirmation screen with its model: viewModel() joins four repository
 * streams through ViewModelCombiner, which reads the injected dependencies and initialData back
 * off this interactor. The offer shown comes from initialData, while the hotel, location, search
 * params and offer list are combined again on each change.
 */
package com.calbelor.ui.screen.hotel.confirmation

import com.calbelor.api.model.Hotel
import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.search.priceformatter.PriceFormatter
import com.calbelor.ui.screen.hotel.main.segment.location.HotelLocationInteractor
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.StringProvider
import io.reactivex.Observable

class BookingConfirmInteractor(
    val initialData: BookingConfirmInitialData,
    val buildInfo: BuildInfo,
    val developerPreferences: DeveloperPreferences,
    val deviceInfo: DeviceInfo,
    val hotelInfoRepository: HotelInfoRepository,
    val hotelLocationInteractor: HotelLocationInteractor,
    val hotelOffersRepository: HotelOffersRepository,
    val priceFormatter: PriceFormatter,
    val profilePreferences: ProfilePreferences,
    val stringProvider: StringProvider,
) {

    /**
     * The screen's model, rebuilt from the latest hotel info, location block, search params and
     * the hotel's offers (all of them, as the combiner compares this offer with the others).
     */
    fun viewModel(): Observable<BookingConfirmViewModel> = Observable.combineLatest(
        hotelInfoRepository.hotelInfo.map { it.hotel },
        hotelLocationInteractor.hotelLocationModel,
        hotelOffersRepository.searchParams.toObservable(),
        hotelOffersRepository.hotelDataWithAllOffers.map { it.offers },
        ViewModelCombiner(this)
    )

    /**
     * Looks up the TrustYou sentiment entry with this category id and returns false when the hotel
     * has no TrustYou data, no score list or no matching entry. For example, score 85 with 40
     * reviews gives false, because both thresholds must hold.
     */
    fun isRatingHigh(hotel: Hotel, reviewId: String): Boolean {
        val score = hotel.trustYou?.sentimentScoreList
            ?.firstOrNull { it.categoryId == reviewId } ?: return false
        return score.score >= 80 && score.reviewCount >= 50
    }

    companion object {
        /**
         * Badge codes that select the vibe hint in ViewModelCombiner, checked right after the
         * "top" badge.
         */
        val VIBE_BADGES = arrayOf(
            "stylish",
            "modern",
            "designer",
            "boutique",
            "luxury"
        )
    }
}
