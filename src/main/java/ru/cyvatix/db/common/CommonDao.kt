/*
 * Wraps an ORMLite DAO for one entity class, looked up once at construction; a failed lookup is
 * logged and rethrown as DatabaseException. addAll inserts a list inside one batch task.
 */
package ru.cyvatix.db.common

import cyvatix.common.database.exceptions.DatabaseException
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.dao.Dao
import java.sql.SQLException
import java.util.concurrent.Callable
import timber.log.Timber

class CommonDao<T, ID>(var helper: OrmLiteSqliteOpenHelper, val klass: Class<T>) {
    val dao: Dao<T, ID> = try {
        // Unchecked cast: the ID type is whatever the caller declares.
        helper.getDao(klass) as Dao<T, ID>
    } catch (e: SQLException) {
        Timber.tag(TAG).e(e)
        throw DatabaseException(e)
    }

    fun addAll(objectList: List<T>) {
        try {
            // Per-item errors are logged and swallowed, so one bad row doesn't stop the rest; only
            // a failure of the batch call reaches the outer catch.
            dao.callBatchTasks<Any>(Callable {
                objectList.forEach { item ->
                    try {
                        dao.create(item)
                    } catch (e: SQLException) {
                        Timber.tag(TAG).e("Error adding to db " + item.toString(), e)
                    }
                }
            })
        } catch (e: SQLException) {
            handleSqlError(e)
        }
    }

    /**
     * Returns Nothing, so it always throws after logging.
     */
    fun handleSqlError(e: SQLException): Nothing {
        Timber.tag(TAG).e(e)
        throw DatabaseException(e)
    }

    companion object {
        const val TAG = "common_dao"
    }
}
