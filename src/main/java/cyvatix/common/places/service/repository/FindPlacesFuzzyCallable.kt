/*
 * Finds places whose index strings are close to a query despite typos. It reads up to 1500 rows of
 * the given types, optionally limited to searchable rows, through a streaming iterator. Each row's
 * comma-separated index strings are compared to the query, ignoring case. A row is kept when any
 * one of them is within a Levenshtein distance of 2. The iterator is always closed in the finally
 * block, and a failure to close is only logged.
 */
package cyvatix.common.places.service.repository

import cyvatix.common.places.service.db.DatabasePlaceData
import cyvatix.common.places.service.db.PlacesDatabaseModel
import java.io.IOException
import java.util.concurrent.Callable
import timber.log.Timber

internal class FindPlacesFuzzyCallable(
    private val repository: PlacesRepository,
    private val types: Array<String>,
    private val query: String,
    private val inSearchableOnly: Boolean
) : Callable<ArrayList<DatabasePlaceData>> {

    override fun call(): ArrayList<DatabasePlaceData> {
        val database = repository.defaultAirportsModel

        val suggestions = ArrayList<DatabasePlaceData>()

        val queryBuilder = database.getDao().queryBuilder()
        // The limit applies before fuzzy matching, so matching rows beyond the first 1500 fetched
        // are never considered.
        queryBuilder.limit(1500L)

        val where = queryBuilder.where()
        database.whereTypeOneOf(where, types)
        // With the searchable filter there are two clauses, and and(2) joins them; without it the
        // type clause stands alone.
        if (inSearchableOnly) {
            database.whereSearchable(where)
            where.and(2)
        }

        val searchIterator = where.iterator()
        if (searchIterator != null) {
            try {
                while (searchIterator.hasNext()) {
                    val item = searchIterator.next()
                    val indexStrings = item.indexStrings
                    // A null indexStrings becomes "", whose single empty part dropLastWhile
                    // removes, so that row is skipped; "moscow,msk," yields only "moscow" and
                    // "msk".
                    for (indexString in indexStrings.orEmpty().split(",".toRegex()).dropLastWhile { it.isEmpty() }) {
                        // Lengths too far apart cannot be within the allowed edit distance
                        if (Math.abs(indexString.length - query.length) > 2) {
                            continue
                        }

                        // Example: the query "mosow" against "moscow" has a length gap of 1, then
                        // a distance of 1, so the row is added.
                        val distance =
                            PlacesDatabaseModel.calculateLevenshteinDistance(indexString.toLowerCase(), query.toLowerCase())
                        if (distance <= 2) {
                            suggestions.add(item)
                            // Stop at the first match so each row is added at most once.
                            break
                        }
                    }
                }
            } finally {
                try {
                    searchIterator.close()
                } catch (e: IOException) {
                    Timber.e(e)
                }

            }
        }
        return suggestions
    }

}
