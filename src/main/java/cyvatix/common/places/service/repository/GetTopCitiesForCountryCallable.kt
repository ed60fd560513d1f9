/*
 * Fetches at most MAX_CITIES_PER_COUNTRY rows whose type is "city" and whose country_code matches,
 * with the two clauses joined by and(). No ordering is set on the query. A SQLException is logged
 * and yields an empty list.
 */
package cyvatix.common.places.service.repository

import cyvatix.common.places.service.db.DatabasePlaceData
import java.sql.SQLException
import java.util.concurrent.Callable
import timber.log.Timber

internal class GetTopCitiesForCountryCallable(
    private val repository: PlacesRepository,
    private val countryCode: String
) : Callable<List<DatabasePlaceData>> {

    override fun call(): List<DatabasePlaceData> {
        val database = repository.defaultAirportsModel

        var places: List<DatabasePlaceData> = ArrayList()
        try {
            val queryBuilder = database.getDao().queryBuilder()
            queryBuilder.limit(MAX_CITIES_PER_COUNTRY)
            val where = queryBuilder.where()
            where.eq("type", "city")
            where.and().eq("country_code", countryCode)
            places = where.query()
        } catch (e: SQLException) {
            Timber.e(e)
        }

        return places
    }

    companion object {
        private const val MAX_CITIES_PER_COUNTRY = 20L
    }
}
