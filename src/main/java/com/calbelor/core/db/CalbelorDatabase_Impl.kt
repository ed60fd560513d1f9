package com.calbelor.core.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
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

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        tablesOpenHelper(config, VERSION, IDENTITY_HASH, EntityColumns.TABLES, EntityColumns.CREATE_TABLES) { db ->
            mDatabase = db
            internalInitInvalidationTracker(db)
        }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, *EntityColumns.TABLES.toTypedArray())

    override fun clearAllTables() = clearTables(EntityColumns.TABLES)

    override fun favoritesDao(): FavoritesDao = favoritesDao

    override fun destinationHistoryDao(): DestinationHistoryDao = destinationHistoryDao

    private companion object {
        /**
         * Stored by Room on creation and checked on every open; it changes with the schema.
         */
        const val IDENTITY_HASH = "b7a1c6e95f0d4e3a8c2b9d7f6e5a4c31"
    }
}
