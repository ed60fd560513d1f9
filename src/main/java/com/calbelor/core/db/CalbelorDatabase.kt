package com.calbelor.core.db

import androidx.room.RoomDatabase
import com.calbelor.core.db.dao.DestinationHistoryDao
import com.calbelor.core.db.dao.FavoritesDao

/**
 * The hotels database: favorite hotels with their searches, and the destination history. Its
 * implementation, CalbelorDatabase_Impl, is what Room's builder looks up.
 */
abstract class CalbelorDatabase : RoomDatabase() {

    internal abstract fun favoritesDao(): FavoritesDao

    internal abstract fun destinationHistoryDao(): DestinationHistoryDao

    companion object {
        const val VERSION = 9
    }
}
