/*
 * Stores favourite hotels and the search parameters used with them through FavoritesDao, offering
 * reactive streams plus synchronous lookups. A subscription started in init keeps an in-memory set
 * of favourite hotel ids in step with each emission of dao.hotelsIds and pushes its size to a
 * relay, so isFavorite and hotelsCount answer without touching the database. The observe methods
 * map DAO entities to pairs of FavoriteHotelData and optional SearchParams, while the add and
 * remove methods wrap single DAO writes in Completables. All DAO work is subscribed on the io
 * scheduler.
 */
package com.calbelor.core.db.storage

import com.calbelor.api.model.format.ServerDateFormatter
import com.calbelor.core.db.api.storage.FavoritesStorage
import com.calbelor.core.db.api.storage.data.FavoriteHotelData
import com.calbelor.core.db.dao.FavoritesDao
import com.calbelor.core.db.entity.HotelDataEntity
import com.calbelor.core.db.entity.SearchParamsEntity
import com.calbelor.core.db.entity.combined.HotelDataWithSearchParamsEntity
import com.calbelor.core.db.entity.embedded.HotelEntity
import com.calbelor.sdk.model.SearchParams
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

internal class FavoritesStorageImpl(
    private val dao: FavoritesDao,
    private val rxSchedulers: RxSchedulers,
) : FavoritesStorage {
    /**
     * BehaviorRelay replays the latest count to new subscribers and never terminates; until the
     * first id list arrives it holds no value, so observers wait rather than see zero.
     */
    private val hotelsCountStream = BehaviorRelay.create<Int>()
    /**
     * The set is replaced whole on each emission and never mutated, so readers on other threads
     * see either the old or the new set through this volatile field.
     */
    @Volatile
    private var idCache: Set<Int> = setOf()

    init {
        // This subscription is never disposed, so it lasts as long as the storage object; an error
        // is only logged and stops the updates, after which the cache and count keep their last
        // values.
        dao.hotelsIds()
            .subscribeOn(rxSchedulers.io())
            .subscribeBy(
                onNext = { list ->
                    idCache = list.toHashSet()
                    hotelsCountStream.accept(idCache.size)
                },
                onError = { error -> Timber.e(error) }
            )
    }

    /**
     * Reads the cache, so it returns false until the first id list has loaded, even for a stored
     * favourite.
     */
    override fun isFavorite(hotelId: Int): Boolean {
        return idCache.contains(hotelId)
    }

    override fun observeIsFavorite(hotelId: Int): Observable<Boolean> {
        return dao.isFavorite(hotelId)
            .toObservable()
            .subscribeOn(rxSchedulers.io())
    }

    /**
     * Returns 0 before the first load, while observeHotelsCount emits nothing until then.
     */
    override fun hotelsCount(): Int {
        return idCache.size
    }

    override fun observeHotelsCount(): Observable<Int> {
        return hotelsCountStream
    }

    override fun observeHotel(hotelId: Int): Observable<Pair<FavoriteHotelData, SearchParams?>> {
        return dao.hotel(hotelId)
            .toObservable()
            .map { entity -> entity.toHotelDataWithSearchParams() }
            .subscribeOn(rxSchedulers.io())
    }

    override fun observeHotels(): Observable<List<Pair<FavoriteHotelData, SearchParams?>>> {
        return dao.hotels().toObservable().map {
            it.map(HotelDataWithSearchParamsEntity::toHotelDataWithSearchParams)
        }.subscribeOn(rxSchedulers.io())
    }

    override fun observeHotels(cityId: Int): Observable<List<Pair<FavoriteHotelData, SearchParams?>>> {
        return dao.hotels(cityId)
            .toObservable()
            .map { it.map(HotelDataWithSearchParamsEntity::toHotelDataWithSearchParams) }
            .subscribeOn(rxSchedulers.io())
    }

    override fun addHotel(item: FavoriteHotelData): Completable {
        return Completable.fromAction {
            // checkNotNull makes the Completable fail with IllegalStateException when the item has
            // no hotel data, so nothing is written.
            val hotelData = checkNotNull(item.hotelData)
            val serverId = item.serverId
            val hotelDataEntity = HotelDataEntity(
                hotel = HotelEntity.create(hotelData.hotel),
                badges = hotelData.badges,
                rank = hotelData.hotelRank,
                serverId = serverId
            )

            dao.addHotel(hotelDataEntity)
        }.subscribeOn(rxSchedulers.io())
    }

    override fun addSearchParams(item: SearchParams): Completable {
        return Completable.fromAction {
            // Searches are kept per city, so a search around a bare point is not kept.
            val cityId = item.destinationData.cityId ?: return@fromAction
            // Dates pass through ServerDateFormatter, so stored check-in and check-out use the
            // server string format.
            val searchParamEntity = SearchParamsEntity(
                cityId = cityId,
                checkIn = ServerDateFormatter.toServerFormat(item.calendarData.checkIn),
                checkOut = ServerDateFormatter.toServerFormat(item.calendarData.checkOut),
                adults = item.guestsData.adults,
                kids = item.guestsData.kids,
                currency = item.additionalData.currency
            )
            dao.addSearchParams(searchParamEntity)
        }.subscribeOn(rxSchedulers.io())
    }

    /**
     * The id cache and count change only through the hotelsIds subscription in init, not here.
     */
    override fun removeHotel(hotelId: Int): Completable {
        return Completable.fromAction {
            dao.removeHotel(hotelId)
        }.subscribeOn(rxSchedulers.io())
    }
}
