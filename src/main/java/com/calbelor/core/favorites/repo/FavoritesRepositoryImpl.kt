/*
 * Exposes the user's favorite hotels by delegating to favorite storage and converting stored pairs
 * into FavoriteDataItem values. On construction it also subscribes to the search stream and saves
 * the search parameters of each initial search into the same storage on the io scheduler. An error
 * is logged and, as with any Rx stream, ends that subscription, so later searches are no longer
 * saved.
 */
package com.calbelor.core.favorites.repo

import com.calbelor.core.db.api.storage.FavoritesStorage
import com.calbelor.core.db.api.storage.data.FavoriteHotelData
import com.calbelor.core.favorites.repo.data.FavoriteDataItem
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.Search
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class FavoritesRepositoryImpl(
    private val favoritesStorage: FavoritesStorage,
    private val rxSchedulers: RxSchedulers,
    private val searchRepository: SearchRepository
) : FavoritesRepository {

    init {
        searchRepository.getSearchStream()
            .ofType<Search.Initial>()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.io())
            .flatMapCompletable { favoritesStorage.addSearchParams(it.initialData.searchParams) }
            .subscribeBy(onError = Timber::e)
    }

    /**
     * The current state is read when this method is called, not when the Single is subscribed. It
     * emits false after removal completes and true after addition completes.
     */
    override fun switchFavoriteState(hotelData: GodHotel): Single<Boolean> {
        val flow = if (favoritesStorage.isFavorite(hotelData.hotel.id)) {
            favoritesStorage.removeHotel(hotelData.hotel.id).toSingle { false }
        } else {
            // New favorites are stored with null as the second FavoriteHotelData argument.
            favoritesStorage.addHotel(FavoriteHotelData(hotelData, null)).toSingle { true }
        }

        return flow
    }

    override fun isFavorite(hotelId: Int): Boolean {
        return favoritesStorage.isFavorite(hotelId)
    }

    override fun observeIsFavorite(hotelId: Int): Observable<Boolean> {
        return favoritesStorage.observeIsFavorite(hotelId)
    }

    override fun observeFavoriteItem(hotelId: Int): Observable<FavoriteDataItem> {
        // Each stored pair supplies the hotel data and server id from its first element and passes
        // its second element through directly. observe and observeCity apply the same mapping to
        // every list entry.
        return favoritesStorage.observeHotel(hotelId)
            .map { FavoriteDataItem(it.first.hotelData, it.second, it.first.serverId) }
    }

    override fun observe(): Observable<List<FavoriteDataItem>> {
        return favoritesStorage.observeHotels()
            .map { items -> items.map { FavoriteDataItem(it.first.hotelData, it.second, it.first.serverId) } }
    }

    override fun observeCity(cityId: Int): Observable<List<FavoriteDataItem>> {
        return favoritesStorage.observeHotels(cityId)
            .map { items -> items.map { FavoriteDataItem(it.first.hotelData, it.second, it.first.serverId) } }
    }

    override fun observeSizeChanges(): Observable<Int> {
        return favoritesStorage.observeHotelsCount()
    }

    override fun size() = favoritesStorage.hotelsCount()
}
