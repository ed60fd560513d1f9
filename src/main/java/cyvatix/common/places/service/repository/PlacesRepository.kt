/*
 * Looks up places by code in the places database and returns each result as an RxJava Maybe or
 * Single. Most lookups go through getPlace, which checks a size-bounded in-memory cache before
 * querying and stores each item it finds. The public methods chain getPlace calls: switchIfEmpty
 * supplies fallbacks, and flatMap follows a cityCode or countryCode to the related place. Most of
 * them end in an empty item rather than an error. The database model is chosen afresh on each
 * access, from the useTempDatabase flag.
 */
package cyvatix.common.places.service.repository

import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import cyvatix.common.places.service.db.DatabasePlaceData
import cyvatix.common.places.service.db.PlacesDatabaseModel
import cyvatix.common.places.service.entity.Cases
import cyvatix.common.places.service.params.PlaceParams
import cyvatix.library.collections.MaxSizeLinkedHashMap
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.sql.SQLException
import timber.log.Timber

class PlacesRepository(val placesModelsRepository: PlacesModelsRepository) {

    /**
     * Shared by every getPlace call on this instance and bounded by CACHED_AIRPORTS_MAX_SIZE; only
     * places that were found are ever stored.
     */
    val cachedAirports =
        MaxSizeLinkedHashMap<PlaceParams, PlaceAutocompleteItem>(CACHED_AIRPORTS_MAX_SIZE)

    /**
     * Fallback order: a searchable city with this code, then a searchable airport with it, then
     * the first row of any type or searchability whose city_code equals iata, else an empty item.
     */
    fun getPlaceByCityIataInSearchable(iata: String): Single<PlaceAutocompleteItem> {
        val byCityCode = getPlace(PlaceParams(iata, true, "city"))
            .switchIfEmpty(getPlace(PlaceParams(iata, true, "airport")))

        // Any place belonging to the city, searchable or not
        val byCityCodeNonSearchable = Maybe.fromCallable<DatabasePlaceData> {
            try {
                val database = defaultAirportsModel
                val where = database.getDao().queryBuilder().where()
                where.eq("city_code", iata)
                where.queryForFirst()
            } catch (e: SQLException) {
                Timber.e(e)
                null
            }
        }.map { it.toAutocompletePlacesData() }

        return byCityCode
            .switchIfEmpty(byCityCodeNonSearchable)
            .toSingle(PlaceAutocompleteItem.emptyData())
    }

    /**
     * Returns the first matching city, airport, railway station or bus station, subscribed on the
     * io scheduler.
     */
    fun getPlaceForIata(iata: String): Single<PlaceAutocompleteItem> =
        getPlace(PlaceParams(iata, "city", "airport", "railway_station", "bus_station"))
            .toSingle(PlaceAutocompleteItem.emptyData())
            .subscribeOn(Schedulers.io())

    /**
     * The airport with this code; the Single fails when the database has none.
     */
    fun getAirportForIata(iata: String): Single<PlaceAutocompleteItem> =
        getPlace(PlaceParams(iata, "airport")).toSingle()

    /**
     * For a transport code, follow its cityCode to the city; example: an airport whose cityCode is
     * "MOW" yields city "MOW". If that city is missing, or the code is not a transport place, try
     * the code as a city, then as an airport.
     */
    fun getCityForIata(iata: String): Single<PlaceAutocompleteItem> =
        getPlace(PlaceParams(iata, "airport", "railway_station", "bus_station"))
            .flatMap { getPlace(PlaceParams(it.cityCode, "city")) }
            .switchIfEmpty(getPlace(PlaceParams(iata, "city")))
            .switchIfEmpty(getPlace(PlaceParams(iata, "airport")))
            .toSingle(PlaceAutocompleteItem.emptyData())
            .subscribeOn(Schedulers.io())

    /**
     * Every step is limited to searchable rows: a city with this code, then the city of a
     * transport place with it, then the airport itself.
     */
    fun getCityForIataInSearchable(iata: String): Single<PlaceAutocompleteItem> {
        val byCityCode =
            getPlace(PlaceParams(iata, true, "city"))

        val searchByAnything =
            getPlace(PlaceParams(iata, true, "airport", "railway_station", "bus_station"))
                .flatMap {
                    getPlace(PlaceParams(it.cityCode!!, true, "city"))
                }

        val searchByAnythingNonSearchable =
            getPlace(PlaceParams(iata, true, "airport"))

        return byCityCode
            .switchIfEmpty(searchByAnything)
            .switchIfEmpty(searchByAnythingNonSearchable)
            .toSingle(PlaceAutocompleteItem.emptyData())
    }

    /**
     * Empty string when no city is found or its name is null.
     */
    fun getCityNameForIata(iata: String): Single<String> {
        return getCityForIata(iata).map { it.cityName ?: "" }
    }

    fun getCityNameForIataInCase(
        iata: String,
        case: Cases.Case,
        fallbackValue: (PlaceAutocompleteItem) -> String = { it.cityName ?: "" }
    ): Single<String> {
        // The inflected form from cases is used when present; a null cases or a null value falls
        // back to fallbackValue.
        return getCityForIata(iata).map { it.cases?.getValue(case) ?: fallbackValue(it) }
    }

    fun getCountryForIata(iata: String): Single<PlaceAutocompleteItem> {
        return getPlace(PlaceParams(iata, false, "country"))
            .toSingle(PlaceAutocompleteItem.emptyData())
    }

    /**
     * City first, then the country named by its countryCode; a miss at either step gives an empty
     * item.
     */
    fun getCountryForCityIata(iata: String): Single<PlaceAutocompleteItem> {
        return getPlace(PlaceParams(iata, "city"))
            .flatMap { getPlace(PlaceParams(it.countryCode, "country")) }
            .toSingle(PlaceAutocompleteItem.emptyData())
    }

    /**
     * The cache is checked when the Maybe is subscribed, not when getPlace is called. A miss
     * queries for code equal to placeParams.code and a type from placeParams.type, optionally
     * searchable only. No row means an empty Maybe and nothing cached, so the next call queries
     * again.
     */
    fun getPlace(placeParams: PlaceParams): Maybe<PlaceAutocompleteItem> {
        return Maybe.just(cachedAirports)
            .flatMap<PlaceAutocompleteItem> { placeByCodeCache ->
                if (placeByCodeCache.containsKey(placeParams)) {
                    Maybe.just(placeByCodeCache[placeParams])
                } else {
                    Maybe.fromCallable<DatabasePlaceData> {
                        val db = defaultAirportsModel
                        try {
                            with(db.dao.queryBuilder().where()) {
                                eq("code", placeParams.code)
                                db.whereTypeOneOf(this, placeParams.type)
                                // Combine the preceding clauses with AND
                                if (placeParams.onlyInSearchable) {
                                    db.whereSearchable(this)
                                    and(3)
                                } else {
                                    and(2)
                                }
                                queryForFirst()
                            }
                        } catch (e: SQLException) {
                            Timber.e(e)
                            null
                        }
                    }.map { it.toAutocompletePlacesData() }
                        .doOnSuccess { cachedAirports[placeParams] = it }
                }
            }
    }

    /**
     * Flattens the list, converts each row and collects the results in the original order; an
     * empty list gives an empty list.
     */
    internal fun toAutocompletePlacesData(data: List<DatabasePlaceData>): Single<List<PlaceAutocompleteItem>> =
        Observable.just(data)
            .flatMapIterable { it }
            .map(DatabasePlaceData::toAutocompletePlacesData)
            .toList()

    /**
     * Read on every access, so changing useTempDatabase affects later queries, including Maybes
     * built earlier but subscribed after the change.
     */
    internal val defaultAirportsModel: PlacesDatabaseModel
        get() {
            with(placesModelsRepository) {
                return if (useTempDatabase) tempModel else defaultModel
            }
        }

    companion object {
        private const val CACHED_AIRPORTS_MAX_SIZE = 400
    }
}
