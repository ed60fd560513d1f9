/*
 * Stores destinations in destination_data and reads them back as a live list, newest created_at
 * first. The list is queried again each time the table changes.
 */
package com.calbelor.core.db.dao

import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import com.calbelor.core.db.write
import com.calbelor.core.db.entity.DestinationDataEntity
import com.calbelor.core.db.entity.EntityColumns
import com.calbelor.core.db.entity.EntityColumns.DESTINATION_DATA
import com.calbelor.core.db.observeQuery
import io.reactivex.Flowable

/**
 * DestinationHistoryDao over the Room database, written out as Room would generate it.
 */
internal class DestinationHistoryDao_Impl(private val db: RoomDatabase) : DestinationHistoryDao {

    override fun addItem(item: DestinationDataEntity) {
        // Inserts with replace on the id key, so choosing a destination again overwrites its row,
        // and its new created_at decides its place in the history.
        db.write { insert(DESTINATION_DATA, SQLiteDatabase.CONFLICT_REPLACE, EntityColumns.destinationDataValues(item)) }
    }

    override fun getDestinationHistory(): Flowable<List<DestinationDataEntity>> = db.observeQuery(arrayOf(DESTINATION_DATA)) {
        // Reads every row with no limit. When nothing is stored the result is an empty list, which
        // is still emitted.
        db.query(SimpleSQLiteQuery("SELECT * FROM $DESTINATION_DATA ORDER BY created_at DESC")).use { cursor ->
            val result = ArrayList<DestinationDataEntity>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(EntityColumns.readDestinationData(cursor))
            }
            result
        }
    }
}
