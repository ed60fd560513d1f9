/*
 * Declares access to favorite hotels. Callers can toggle a hotel, read state synchronously, or
 * subscribe to Rx streams of one item, the whole list, one city's list or the count. isFavorite
 * and size answer at once, while the observe methods emit over time.
 */
package com.calbelor.core.favorites.repo

import com.calbelor.core.favorites.repo.data.FavoriteDataItem
import com.calbelor.sdk.model.GodHotel
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The user's favorite hotels, kept on the device.
 */
interface FavoritesRepository {
    /**
     * The result arrives asynchronously as a Single, unlike the plain isFavorite check.
     */
    fun switchFavoriteState(hotelData: GodHotel): Single<Boolean>

    fun isFavorite(hotelId: Int): Boolean

    fun observeIsFavorite(hotelId: Int): Observable<Boolean>

    fun observeFavoriteItem(hotelId: Int): Observable<FavoriteDataItem>

    fun observe(): Observable<List<FavoriteDataItem>>

    fun observeCity(cityId: Int): Observable<List<FavoriteDataItem>>

    fun observeSizeChanges(): Observable<Int>

    fun size(): Int

}
