/*
 * Builds the hotel screen's app bar state from two sources: the hotel's favorite flag and the
 * hotel data from the offers repository. The result is published through a relay that the view
 * side can observe. The subscription starts in the constructor and lives until the component is
 * destroyed.
 */
package com.calbelor.ui.screen.hotel.main.segment.appbar

import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.utils.CompositeDisposableComponent
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import timber.log.Timber

class HotelAppBarInteractor(
    val initialData: HotelScreenInitialData,
    val favoritesRepository: FavoritesRepository,
    val hotelOffersRepository: HotelOffersRepository,
    val rxSchedulers: RxSchedulers
) : CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    /**
     * A behavior relay replays the latest model to each new subscriber, so a late observer still
     * gets either Empty or the current content.
     */
    val hotelAppBarModel = BehaviorRelay.create<HotelAppBarModel>()

    init {
        // combineLatest emits only after both sources have emitted once, then again whenever
        // either source changes.
        val disposable = Observable.combineLatest(
            favoritesRepository.observeIsFavorite(hotelId = initialData.hotelId),
            hotelOffersRepository.hotelDataWithAllOffers,
            BiFunction { isFavorite, hotelData ->
                val model: HotelAppBarModel = HotelAppBarModel.Content(
                    hotelName = hotelData.hotel.name,
                    hotelStars = hotelData.hotel.stars,
                    propertyType = hotelData.hotel.extendedPropertyType,
                    isFavorite = isFavorite
                )
                model
            }
        )
            .subscribeOn(rxSchedulers.computation())
            .startWith(HotelAppBarModel.Empty)
            .onErrorReturn {
                // An error from either source ends the stream with Empty, so the bar hides its
                // title instead of keeping stale content.
                HotelAppBarModel.Empty
            }
            .subscribe(
                { model ->
                    hotelAppBarModel.accept(model)
                },
                { error ->
                    Timber.w(error)
                }
            )
        disposable.keepUntilDestroy()
    }
}
