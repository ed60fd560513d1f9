/*
 * Wraps an ORMLite DAO for the flexible subscriptions table behind a CommonDao, whose helper,
 * entity class and error handler the methods share. Reads, clearing and deletes catch SQLException
 * and pass it to commonDao.handleSqlError, while inserts are handed to commonDao.addAll.
 */
package ru.cyvatix.subscriptions

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.table.TableUtils
import java.sql.SQLException
import ru.cyvatix.db.common.CommonDao
import ru.cyvatix.subscriptions.model.FlexibleSubscriptionDatabaseModel

class FlexibleSubscriptionsDao(helper: OrmLiteSqliteOpenHelper) {
    val commonDao: CommonDao<FlexibleSubscriptionDatabaseModel, String> =
        CommonDao(helper, FlexibleSubscriptionDatabaseModel::class.java)
    val dao: Dao<FlexibleSubscriptionDatabaseModel, String> = commonDao.dao

    fun getAll(): List<FlexibleSubscriptionDatabaseModel> {
        try {
            return dao.queryForAll()
        } catch (e: SQLException) {
            // This branch returns no list, so for getAll to compile handleSqlError must be typed
            // Nothing and never return normally.
            commonDao.handleSqlError(e)
        }
    }

    fun removeAll() {
        try {
            // Empties the table's rows but keeps the table and its schema.
            TableUtils.clearTable(commonDao.helper.connectionSource, commonDao.klass)
        } catch (e: SQLException) {
            commonDao.handleSqlError(e)
        }
    }

    /** Inserts the rows one by one; a row that fails is logged and skipped. */
    fun addAll(subscriptions: List<FlexibleSubscriptionDatabaseModel>) {
        commonDao.addAll(subscriptions)
    }

    /** Deletes the rows with these ids; an empty set deletes nothing. */
    fun deleteSubscriptions(ids: Set<String>) {
        if (ids.isEmpty()) return
        try {
            dao.deleteIds(ids)
        } catch (e: SQLException) {
            commonDao.handleSqlError(e)
        }
    }
}
