/*
 * Stores saved filter settings keyed by a direction hash through the inherited mDao. saveFilters
 * looks up the existing row via getSavedFilters, then updates it with the new data or creates a
 * new row. Every SQL error is rethrown as DatabaseException.
 */
package ru.cyvatix.db.model

import cyvatix.common.database.exceptions.DatabaseException
import cyvatix.common.database.model.CommonDatabaseModel
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import ru.cyvatix.db.objects.FiltersDatabaseObject

class FiltersDatabaseModel @Throws(DatabaseException::class) constructor(dbHelper: OrmLiteSqliteOpenHelper) : CommonDatabaseModel<FiltersDatabaseObject, Int?>(dbHelper, FiltersDatabaseObject::class.java) {

    @Throws(DatabaseException::class)
    fun getSavedFilters(directionHash: String?): FiltersDatabaseObject? {
        try {
            val where = mDao.queryBuilder().where()
            where.eq("direction_id", directionHash)
            val dbFilters = where.query()
            // An empty result yields null; if several rows share the hash, only the first returned
            // is used.
            return if (dbFilters.isEmpty()) null else dbFilters[0]
        } catch (e: java.sql.SQLException) {
            throw DatabaseException(e)
        }
    }

    @Throws(DatabaseException::class)
    fun saveFilters(directionHash: String, filters: Map<String, Any?>) {
        try {
            val filtersObject = getSavedFilters(directionHash)
            // Updating the found row keeps one row per hash instead of adding duplicates.
            if (filtersObject != null) {
                filtersObject.setDataAndSerialize(filters)
                mDao.update(filtersObject)
            } else {
                mDao.create(FiltersDatabaseObject(directionHash, filters))
            }
        } catch (e: java.sql.SQLException) {
            throw DatabaseException(e)
        }
    }
}
