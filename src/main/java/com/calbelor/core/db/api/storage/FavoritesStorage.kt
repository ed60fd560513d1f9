/*
 * Declares favorite lookups both as one-off reads and as Observables, plus Completable writes. A
 * hotel comes paired with its search params, which may be null.
 */
package com.calbelor.core.db.api.storage

import com.calbelor.core.db.api.storage.data.FavoriteHotelData
import com.calbelor.sdk.model.SearchParams
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Favorite hotels with the search params they were saved under.
 */
interface FavoritesStorage {
    fun isFavorite(hotelId: Int): Boolean

    fun observeIsFavorite(hotelId: Int): Observable<Boolean>

    fun hotelsCount(): Int

    fun observeHotelsCount(): Observable<Int>

    fun observeHotel(hotelId: Int): Observable<Pair<FavoriteHotelData, SearchParams?>>

    fun observeHotels(): Observable<List<Pair<FavoriteHotelData, SearchParams?>>>

    /**
     * Filters by city id rather than hotel id.
     */
    fun observeHotels(cityId: Int): Observable<List<Pair<FavoriteHotelData, SearchParams?>>>

    fun addHotel(item: FavoriteHotelData): Completable

    /**
     * The search params are passed on their own, not tied to a hotel.
     */
    fun addSearchParams(item: SearchParams): Completable

    fun removeHotel(hotelId: Int): Completable

}
