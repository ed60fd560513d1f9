/*
 * Builds the hotel card model for the hotel screen and publishes each new result to
 * hotelCardModel. The init block subscribes once to a combination of hotel info, badges, the unit
 * system and the discount percentage. The subscription lasts until destroy through the delegated
 * disposable component. Each emission yields a Content with a full badge model and a base badge
 * model; the base model is emptied for some sources. An error at any point is turned into a single
 * Empty.
 */
package com.calbelor.ui.screen.hotel.main.segment.hotelcard

import android.graphics.Color
import com.calbelor.api.model.Badge
import com.calbelor.api.model.Hotel
import com.calbelor.common.search.getActiveSortOrFilterDistanceTarget
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.core.hotel.HotelSource
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.kotlin.hasValidDiscount
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.ui.view.badge.BadgeLayoutViewModel
import com.calbelor.utils.CompositeDisposableComponent
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.distance.UnitSystem
import io.reactivex.rxkotlin.Observables
import timber.log.Timber

class HotelCardInteractor(
    private val initialData: HotelScreenInitialData,
    private val deviceInfo: DeviceInfo,
    private val filtersRepository: FiltersRepository,
    private val hotelOffersRepository: HotelOffersRepository,
    private val profilePreferences: ProfilePreferences,
    private val infoRepository: HotelInfoRepository
) : CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    companion object {

        /**
         * Sources in this set get a base badge model with no badges, no discount and no distance.
         */
        @Deprecated("")
        val EMPTY_BADGE_SOURCES: Set<HotelSource> = setOf(HotelSource.Results.List, HotelSource.Favorites)
    }

    /**
     * It replays the latest model to new subscribers and never carries an error, because errors
     * are mapped to Empty upstream.
     */
    val hotelCardModel: BehaviorRelay<HotelCardModel> = BehaviorRelay.create()

    init {
        // The distance target is kept only for Results sources; anywhere else it is null, so no
        // distance badge is built.
        val distanceTarget = filtersRepository.getActiveSortOrFilterDistanceTarget()
            ?.takeIf { initialData.source is HotelSource.Results }

        // combineLatest emits only after all four streams have a value, and then again on every
        // change. startWith(0) gives the discount stream an immediate value, so a card can first
        // be built with 0 and rebuilt when the real percentage arrives. The discount is the change
        // percentage of the minimum-price offer when hasValidDiscount holds, and 0 otherwise.
        Observables.combineLatest<Hotel, List<Badge>, UnitSystem, Int, HotelCardModel>(
            hotelOffersRepository.hotelDataWithFilteredOffers.switchMap { infoRepository.observeHotel() },
            hotelOffersRepository.hotelDataWithFilteredOffers.map { hotelData -> hotelData.badges },
            profilePreferences.unitSystem.asObservable(),
            hotelOffersRepository.hotelDataWithFilteredOffers
                .map { hotelData -> hotelData.minPriceOffer?.takeIf { it.hasValidDiscount() }?.discount?.changePercentage ?: 0 }
                .startWith(0)
        ) { hotel, badges, unitSystem, discount ->
            val fullModel = fullBadgesModel(hotel, unitSystem, badges, discount, distanceTarget)
            // Cards opened from these sources show no badges on top
            val baseModel = if (initialData.source in EMPTY_BADGE_SOURCES) {
                // The rating is kept even in this reduced model.
                fullBadgesModel(hotel, unitSystem, emptyList(), 0, null)
            } else {
                fullModel
            }
            // The initial photo index is always 0 here.
            HotelCardModel.Content(
                hotel.photoIds,
                0,
                hotel.name,
                hotel.stars,
                hotel.extendedPropertyType,
                baseModel,
                fullModel
            )
        }.onErrorReturn { HotelCardModel.Empty }
            .subscribe({ hotelCardModel.accept(it) }, { Timber.w(it) })
            .keepUntilDestroy()
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a malformed color string. Inside the
     * combiner, that exception becomes the error that onErrorReturn maps to Empty.
     */
    private fun fullBadgesModel(
        hotel: Hotel,
        unitSystem: UnitSystem,
        badges: List<Badge>,
        discount: Int,
        distanceTarget: DistanceTarget?
    ) = BadgeLayoutViewModel(
        badges = badges.map { BadgeLayoutViewModel.HotelBadge(it.label, Color.parseColor(it.color)) },
        rating = hotel.rating,
        discount = discount,
        distanceBadge = distanceTarget?.let {
            // A null distance becomes 0, and toInt truncates, so 1234.7 becomes 1234.
            BadgeLayoutViewModel.DistanceBadge(
                it,
                unitSystem,
                it.distanceTo(hotel)?.toInt() ?: 0,
                hotel.city.id
            )
        }
    )


}
