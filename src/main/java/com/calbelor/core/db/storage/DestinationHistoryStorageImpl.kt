/*
 * Keeps a history of chosen search destinations in the database through DestinationHistoryDao and
 * turns it back into DestinationData for callers. addItem maps each of the three supported
 * destination kinds to one DestinationDataEntity, whose string id is prefixed by kind and which
 * carries a creation timestamp, then hands it to the DAO. observeHistory maps every list the DAO
 * emits back into domain objects, picking the embedded city, hotel or poi part by the entity type.
 * Both do their database work on the io scheduler from the constructor, and neither does anything
 * until subscribed.
 */
package com.calbelor.core.db.storage

import com.calbelor.core.db.api.storage.DestinationHistoryStorage
import com.calbelor.core.db.dao.DestinationHistoryDao
import com.calbelor.core.db.entity.DestinationDataEntity
import com.calbelor.core.db.entity.embedded.CityEntity
import com.calbelor.core.db.entity.embedded.HotelEntity
import com.calbelor.core.db.entity.embedded.PoiEntity
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.model.params.DestinationType
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Completable
import io.reactivex.Observable

internal class DestinationHistoryStorageImpl(
    private val historyDao: DestinationHistoryDao,
    private val rxSchedulers: RxSchedulers,
) : DestinationHistoryStorage {

    /**
     * Built lazily with fromCallable, so the mapping and insert run only on subscription; an
     * unsupported DestinationData subtype makes the Completable fail with IllegalArgumentException
     * instead of throwing at the call site.
     */
    override fun addItem(item: DestinationData) = Completable.fromCallable {
        // Ids carry the kind as a prefix, so a city and a hotel that share the numeric id 5 get
        // the distinct keys city_5 and hotel_5.
        val data = when (item) {
            is DestinationData.City -> DestinationDataEntity(
                id = "city_${item.city.id}",
                type = DestinationType.CITY,
                city = CityEntity(
                    item.city.id,
                    item.city.code,
                    item.city.name,
                    item.city.latinName,
                    item.city.fullName,
                    item.city.parentNames,
                    item.city.latinFullName,
                    item.city.countryId,
                    item.city.countryCode,
                    item.city.countryName,
                    item.city.latinCountryName,
                    item.city.centerCoordinates,
                    item.city.iatas,
                    item.city.seasons,
                    item.city.hotelsCount,
                    ""
                ),
                metaSearchRequired = item.city.metaSearchRequired,
                createdAt = System.currentTimeMillis()
            )
            is DestinationData.Hotel -> DestinationDataEntity(
                id = "hotel_${item.hotel.id}",
                type = DestinationType.HOTEL,
                hotel = HotelEntity.create(item.hotel),
                metaSearchRequired = item.hotel.metaSearchRequired,
                createdAt = System.currentTimeMillis()
            )
            is DestinationData.Poi -> DestinationDataEntity(
                id = "poi_${item.location}",
                type = DestinationType.LOCATION_POI,
                poi = PoiEntity(
                    item.poiData.id,
                    item.poiData.name,
                    item.poiData.category,
                    item.poiData.coordinates,
                    null
                ),
                metaSearchRequired = item.poiData.metaSearchRequired,
                createdAt = System.currentTimeMillis()
            )
            else -> throw IllegalArgumentException("invalid destination type ${item.type}")
        }
        historyDao.addItem(data)
    }.subscribeOn(rxSchedulers.io())

    /**
     * Each DAO emission is a whole list, mapped entry by entry in DAO order; one malformed entry
     * fails the whole stream, because error() throws IllegalStateException inside map.
     */
    override fun observeHistory(): Observable<List<DestinationData>> = historyDao.getDestinationHistory().toObservable().map {
        it.map { entity ->
            // Matched by ordinal: 0 is a city, 1 a hotel, 4 and 5 are poi entries; any other type is invalid
            when (entity.type.ordinal) {
                0 -> {
                    // A city entry without its embedded city part counts as corrupt and ends the
                    // stream with an error, as do the hotel and poi branches below.
                    val city = entity.city ?: error("invalid entity data")
                    // Entries stored without the flag are treated as requiring meta search
                    val metaSearchRequired = entity.metaSearchRequired ?: true
                    DestinationData.City(city.createCity(metaSearchRequired))
                }
                1 -> {
                    val hotel = entity.hotel ?: error("invalid entity data")
                    val metaSearchRequired = entity.metaSearchRequired ?: true
                    DestinationData.Hotel(hotel.createHotel(metaSearchRequired))
                }
                4,
                5 -> {
                    // Both poi-type ordinals read the same embedded poi part, so they come back as
                    // the same DestinationData.Poi shape.
                    val poi = entity.poi ?: error("invalid entity data")
                    val metaSearchRequired = entity.metaSearchRequired ?: true
                    DestinationData.Poi(poi.createPoi(metaSearchRequired))
                }
                else -> error("invalid entity data")
            }
        }
    }.subscribeOn(rxSchedulers.io())
}
