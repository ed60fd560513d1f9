/*
 * Runs the exact autocomplete query, keeping rows that pass whereQueryExistInIndexStrings for the
 * query and whose type is one of types. When inSearchableOnly is set, rows must also be
 * searchable. On a SQLException the error is logged and an empty list is returned instead of
 * failing.
 */
package cyvatix.common.places.service.repository

import cyvatix.common.places.service.db.DatabasePlaceData
import com.j256.ormlite.stmt.Where
import java.sql.SQLException
import java.util.concurrent.Callable
import timber.log.Timber

internal class GetAutocompletePlacesCallable(
    private val repository: PlacesRepository,
    private val types: Array<String>,
    private val query: String,
    private val inSearchableOnly: Boolean
) : Callable<List<DatabasePlaceData>> {

    override fun call(): List<DatabasePlaceData> {
        val database = repository.defaultAirportsModel

        var places: List<DatabasePlaceData> = ArrayList()
        try {
            val where: Where<DatabasePlaceData, Long> = database.getDao().queryBuilder().where()
            database.whereQueryExistInIndexStrings(where, query)
            database.whereTypeOneOf(where, types)
            // The count given to and() must equal the number of clauses added before it: three
            // with the searchable filter, two without.
            if (inSearchableOnly) {
                database.whereSearchable(where)
                where.and(3)
            } else {
                where.and(2)
            }
            places = where.query()
        } catch (e: SQLException) {
            Timber.e(e)
        }

        return places
    }
}
