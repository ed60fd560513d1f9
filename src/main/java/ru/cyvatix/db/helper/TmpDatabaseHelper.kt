/*
 * SQLite open helper for a separate database file holding only the DatabasePlaceData table.
 * onCreate creates that table; onUpgrade drops and recreates it, so any version change discards
 * stored rows. SQL failures are logged and rethrown as RuntimeException, which aborts opening the
 * database.
 */
package ru.cyvatix.db.helper

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import cyvatix.common.places.service.db.DatabasePlaceData
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils
import java.sql.SQLException
import timber.log.Timber

class TmpDatabaseHelper(context: Context) : OrmLiteSqliteOpenHelper(
    context,
    DATABASE_NAME,
    null,
    DATABASE_VERSION
) {
    override fun onCreate(db: SQLiteDatabase, source: ConnectionSource) {
        try {
            // Uses the helper's own connection source, not the passed one
            TableUtils.createTable(connectionSource, DatabasePlaceData::class.java)
        } catch (e: SQLException) {
            Timber.tag(CYVATIX_DB_HELPER_TAG).d(e, " Can't create database")
            throw RuntimeException(e)
        }
    }

    override fun onUpgrade(
        db: SQLiteDatabase,
        source: ConnectionSource,
        oldVer: Int,
        newVer: Int
    ) {
        try {
            // The true flag ignores errors, so a missing table doesn't abort the upgrade.
            TableUtils.dropTable<DatabasePlaceData, Any>(source, DatabasePlaceData::class.java, true)
            // Recreates the table with the same schema onCreate uses.
            onCreate(db, source)
        } catch (e: SQLException) {
            Timber.tag(CYVATIX_DB_HELPER_TAG).d(e, "Can't drop databases")
            throw RuntimeException(e)
        }
    }

    companion object {
        private const val DATABASE_NAME = "cyvatix_tmp.sqlite"
        /**
         * Any change to this number from the installed one triggers onUpgrade and wipes the table.
         */
        private const val DATABASE_VERSION = 20210222
        private const val CYVATIX_DB_HELPER_TAG = "cyvatix tmp helper"
    }
}
