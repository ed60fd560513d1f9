/*
 * Loads detailed info for the first hotel the offers repository emits and shares it as a cached
 * stream. That hotel is emitted at once as Initial. It is then followed by Full, built from the
 * API response, or by Error if the API call fails.
 */
package com.calbelor.ui.screen.hotel.repo

import com.calbelor.api.CalbelorApi
import com.calbelor.api.model.Hotel
import com.calbelor.common.search.searchInfo
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository
import com.calbelor.sdk.SearchRepository
import com.calbelor.ui.screen.hotel.repo.entity.HotelInfo
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Observable

class HotelInfoRepository(
    private val hotelOffersRepository: HotelOffersRepository,
    private val searchRepository: SearchRepository,
    private val api: CalbelorApi,
    private val rxSchedulers: RxSchedulers,
    private val remoteConfigRepository: HlRemoteConfigRepository,
) {
    /**
     * Because of cache, all subscribers share one API call; observeHotel reads whichever stream is
     * assigned when it is called.
     */
    var hotelInfo: Observable<HotelInfo> = initHotelInfoObservable()

    /**
     * The hotel of the current info stream, in each of its states.
     */
    fun observeHotel(): Observable<Hotel> = hotelInfo.map { it.hotel }

    /**
     * Only errors from the API call become Error. An offers stream that completes empty makes
     * firstOrError fail, and that error reaches subscribers.
     */
    fun initHotelInfoObservable(): Observable<HotelInfo> = hotelOffersRepository.hotelDataWithAllOffers
        .map { it.hotel }
        .firstOrError()
        .flatMapObservable { initialHotel ->
            api.hotelInfo(initialHotel.id, searchRepository.searchInfo()?.searchMode?.engine)
                .map { response -> response.toHotel(initialHotel, remoteConfigRepository) }
                .map<HotelInfo> { HotelInfo.Full(it) }
                .toObservable()
                .startWith(HotelInfo.Initial(initialHotel))
                .onErrorReturnItem(HotelInfo.Error(initialHotel))
        }
        .subscribeOn(rxSchedulers.io())
        .cache()
}
