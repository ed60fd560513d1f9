package com.calbelor.core.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.calbelor.core.db.dao.DestinationHistoryDao
import com.calbelor.core.db.dao.DestinationHistoryDao_Impl
import com.calbelor.core.db.dao.FavoritesDao
import com.calbelor.core.db.dao.FavoritesDao_Impl
import com.calbelor.core.db.entity.EntityColumns

/**
 * The implementation Room's builder instantiates for CalbelorDatabase, written out as Room would
 * generate it: it creates the tables, checks them on open and hands out the DAOs.
 */
class CalbelorDatabase_Impl : CalbelorDatabase() {

    private val favoritesDao: FavoritesDao by lazy { FavoritesDao_Impl(this) }

    private val destinationHistoryDao: DestinationHistoryDao by lazy { DestinationHistoryDao_Impl(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val openHelperCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(VERSION) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                EntityColumns.CREATE_TABLES.forEach(db::execSQL)
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                EntityColumns.TABLES.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
            }

            override fun onCreate(db: SupportSQLiteDatabase) = Unit

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }

            /**
             * The schema is valid when every table exists.
             */
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val missing = EntityColumns.TABLES.filterNot { table ->
                    db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf(table))
                        .use { it.moveToFirst() }
                }
                return RoomOpenHelper.ValidationResult(missing.isEmpty(), missing.takeIf { it.isNotEmpty() }?.let { "Missing tables: $it" })
            }
        }, IDENTITY_HASH, IDENTITY_HASH)
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(openHelperCallback)
            .build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, *EntityColumns.TABLES.toTypedArray())

    override fun clearAllTables() {
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            EntityColumns.TABLES.forEach { db.execSQL("DELETE FROM `$it`") }
            setTransactionSuccessful()
        } finally {
            endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    override fun favoritesDao(): FavoritesDao = favoritesDao

    override fun destinationHistoryDao(): DestinationHistoryDao = destinationHistoryDao

    private companion object {
        /**
         * Stored by Room on creation and checked on every open; it changes with the schema.
         */
        const val IDENTITY_HASH = "b7a1c6e95f0d4e3a8c2b9d7f6e5a4c31"
    }
}
