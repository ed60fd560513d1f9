package com.calbelor.ui.screen.hotel.main.segment.favorite

import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.sdk.model.GodHotel
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsEvent
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.ui.screen.hotel.repo.entity.HotelInfo
import com.calbelor.utils.CompositeDisposableComponent
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Single
import timber.log.Timber

/**
 * The favorite state of the screen's hotel, kept in hotelFavoriteModel while subscribed, and its
 * switching.
 */
class FavoriteInteractor(
    private val initialData: HotelScreenInitialData,
    private val favoritesRepository: FavoritesRepository,
    private val analytics: HotelAnalytics,
    val hotelOffersRepository: HotelOffersRepository,
    val hotelInfoRepository: HotelInfoRepository,
    val rxSchedulers: RxSchedulers,
) : CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    val hotelFavoriteModel = BehaviorRelay.create<FavoriteModel>()

    init {
        observeFavorite()
    }

    fun observeFavorite() {
        favoritesRepository.observeIsFavorite(initialData.hotelId)
            .map(::FavoriteModel)
            .subscribe(hotelFavoriteModel::accept, Timber::w)
            .keepUntilDestroy()
    }

    /**
     * Adds the hotel to the favorites or removes it; gives whether it is a favorite afterwards.
     * The hotel info is loaded by then, so the hotel data saved is the full one.
     */
    fun toggleFavorite(hotelInfo: HotelInfo, hotel: GodHotel): Single<Boolean> =
        favoritesRepository.switchFavoriteState(hotel.copy(hotel = hotelInfo.hotel))

    fun trackFavoriteSwitched(isFavorite: Boolean) {
        analytics.sendEvent(
            if (isFavorite) HotelAnalyticsEvent.OnAddedToFavorite else HotelAnalyticsEvent.OnRemovedFromFavorite
        )
    }
}
