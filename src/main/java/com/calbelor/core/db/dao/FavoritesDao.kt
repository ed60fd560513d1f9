package com.calbelor.core.db.dao

import com.calbelor.core.db.entity.HotelDataEntity
import com.calbelor.core.db.entity.SearchParamsEntity
import com.calbelor.core.db.entity.combined.HotelDataWithSearchParamsEntity
import io.reactivex.Flowable

/**
 * The favorite hotels and the search kept for each of their cities. The Flowables emit at once and
 * again after every change of their tables.
 */
internal interface FavoritesDao {

    fun hotelsIds(): Flowable<List<Int>>

    fun isFavorite(hotelId: Int): Flowable<Boolean>

    fun hotel(hotelId: Int): Flowable<HotelDataWithSearchParamsEntity>

    fun hotels(): Flowable<List<HotelDataWithSearchParamsEntity>>

    fun hotels(cityId: Int): Flowable<List<HotelDataWithSearchParamsEntity>>

    fun addHotel(hotel: HotelDataEntity)

    fun addSearchParams(searchParams: SearchParamsEntity)

    fun removeHotel(hotelId: Int)
}
