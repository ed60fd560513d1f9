/*
 * Implements the support-history DAO by hand against the Room database. Insert writes one row
 * built from a ContactSupportItem, and the query reads a user's newest row back. Both go through
 * the same DateTimeConverters, so timestamps leave and return in one text form.
 */
package cyvatix.common.database.feature.profile.findticket

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import com.calbelor.core.db.write
import cyvatix.common.database.DateTimeConverters
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * FindTicketContactSupportHistoryDao over the Room database, written out as Room would generate it.
 */
internal class FindTicketContactSupportHistoryDao_Impl(private val db: RoomDatabase) : FindTicketContactSupportHistoryDao {

    private val converters = DateTimeConverters()

    /**
     * Nothing is written until the Completable is subscribed. CONFLICT_REPLACE matches the REPLACE
     * strategy of the interface.
     */
    override fun insert(item: ContactSupportItem): Completable = Completable.fromAction {
        val values = ContentValues().apply {
            put("timestamp", converters.toText(item.timestamp))
            put("userId", item.userId)
            put("sessionId", item.sessionId)
        }
        db.write { insert("find_ticket_contact_support_history", SQLiteDatabase.CONFLICT_REPLACE, values) }
    }

    override fun selectLastByUserId(userId: String): Maybe<ContactSupportItem> = Maybe.fromCallable {
        // Column indexes 0 to 2 follow the select list. No row gives null, which makes the Maybe
        // complete empty. The use block closes the cursor in every case.
        db.query(
            SimpleSQLiteQuery(
                "SELECT timestamp, userId, sessionId FROM find_ticket_contact_support_history WHERE userId = ? ORDER BY timestamp DESC LIMIT 1",
                arrayOf(userId)
            )
        ).use { cursor ->
            if (cursor.moveToFirst()) ContactSupportItem(converters.fromText(cursor.getString(0)), cursor.getString(1), cursor.getString(2)) else null
        }
    }
}
