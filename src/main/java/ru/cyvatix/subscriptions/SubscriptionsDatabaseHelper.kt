/*
 * Opens the subscriptions SQLite database through ORMLite and creates each class in tables when
 * the database is first made. Moving from version 1 to 2 drops the flexible subscriptions table
 * and builds it again, so its stored rows are lost; other version pairs change nothing.
 */
package ru.cyvatix.subscriptions

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils
import java.sql.SQLException
import ru.cyvatix.subscriptions.model.FlexibleSubscriptionDatabaseModel
import timber.log.Timber

class SubscriptionsDatabaseHelper(context: Context) : OrmLiteSqliteOpenHelper(
    context, DATABASE_NAME, null, DATABASE_VERSION
) {

    companion object {
        const val DATABASE_NAME = "subscriptions.sqlite"
        const val DATABASE_VERSION = 2
    }

    /**
     * Filled in init, before the database is first opened and onCreate can run.
     */
    private val tables = ArrayList<Class<*>>()

    init {
        tables.add(FlexibleSubscriptionDatabaseModel::class.java)
    }

    override fun onCreate(database: SQLiteDatabase, connectionSource: ConnectionSource) {
        for (klass in tables) {
            try {
                TableUtils.createTableIfNotExists(connectionSource, klass)
            } catch (e: SQLException) {
                // A table that fails is logged and the loop goes on with the rest.
                Timber.e(e)
            }
        }
    }

    override fun onUpgrade(
        database: SQLiteDatabase, connectionSource: ConnectionSource,
        oldVersion: Int, newVersion: Int
    ) {
        if (oldVersion == 1 && newVersion == 2) {
            try {
                TableUtils.dropTable<FlexibleSubscriptionDatabaseModel, String>(connectionSource, FlexibleSubscriptionDatabaseModel::class.java, true)
                onCreate(database, connectionSource)
            } catch (e: SQLException) {
                Timber.e(e)
                // Rethrown rather than only logged, so opening the database fails instead of going
                // on after a half-done upgrade.
                throw RuntimeException(e)
            }

        }
    }
}
