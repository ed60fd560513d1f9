/*
 * Implements the booking info DAO over the RoomDatabase. Both methods defer their work until
 * subscription and convert timestamps through DateTimeConverters.
 */
package cyvatix.common.database.feature.flights.booking

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import com.calbelor.core.db.write
import cyvatix.common.database.DateTimeConverters
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * FlightsBookingInfoDao over the Room database, written out as Room would generate it.
 */
internal class FlightsBookingInfoDao_Impl(private val db: RoomDatabase) : FlightsBookingInfoDao {

    private val converters = DateTimeConverters()

    override fun insert(info: FlightsBookingInfoDto): Completable = Completable.fromAction {
        val values = ContentValues().apply {
            // Leaving id out lets the INTEGER PRIMARY KEY take the next rowid, for example 1 in an
            // empty table; any other id is written as given.
            if (info.id != 0L) put("id", info.id)
            put("token", info.token)
            put("email", info.email)
            put("timestamp", converters.toText(info.timestamp))
        }
        db.write { insert("flights_booking_info", SQLiteDatabase.CONFLICT_ABORT, values) }
    }

    override fun selectLast(): Maybe<FlightsBookingInfoDto> = Maybe.fromCallable {
        // ISO text sorts in time order, so timestamp DESC puts the newest first, and id DESC picks
        // the larger id among equal timestamps.
        db.query(SimpleSQLiteQuery("SELECT id, token, email, timestamp FROM flights_booking_info ORDER BY timestamp DESC, id DESC LIMIT 1"))
            .use { cursor ->
                if (cursor.moveToFirst()) {
                    FlightsBookingInfoDto(cursor.getLong(0), cursor.getString(1), cursor.getString(2), converters.fromText(cursor.getString(3)))
                } else {
                    // A null from fromCallable completes the Maybe empty when the table has no
                    // rows.
                    null
                }
            }
    }
}
