/*
 * Implements the session event log DAO by hand. The two reads share one private select, which
 * appends a WHERE/ORDER fragment to a fixed column list. Insert and delete write through db.write.
 * Timestamps go through DateTimeConverters as text in both directions.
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
import io.reactivex.Single

/**
 * FindTicketSessionEventLogDao over the Room database, written out as Room would generate it.
 */
internal class FindTicketSessionEventLogDao_Impl(private val db: RoomDatabase) : FindTicketSessionEventLogDao {

    private val converters = DateTimeConverters()

    override fun insert(log: SessionEventLog): Completable = Completable.fromAction {
        val values = ContentValues().apply {
            // The id goes in only when the log already has one; otherwise the column is left out
            // of the insert.
            log.id?.let { put("id", it) }
            put("timestamp", converters.toText(log.timestamp))
            put("description", log.description)
            put("sessionId", log.sessionId)
            put("tag", log.tag)
            put("token", log.token)
        }
        // CONFLICT_ABORT matches the plain @Insert of the interface, so a clashing row is not
        // overwritten.
        db.write { insert("find_ticket_session_event_logs", SQLiteDatabase.CONFLICT_ABORT, values) }
    }

    override fun selectAllWithSessionId(sessionId: String): Single<List<SessionEventLog>> = Single.fromCallable {
        select("WHERE sessionId = ? ORDER BY timestamp, id", arrayOf(sessionId))
    }

    override fun selectLastEventByTag(tag: String, sessionId: String): Maybe<SessionEventLog> = Maybe.fromCallable {
        // Ties on timestamp go to the larger id. With no matching row, firstOrNull gives null and
        // the Maybe completes empty.
        select("WHERE tag = ? AND sessionId = ? ORDER BY timestamp DESC, id DESC LIMIT 1", arrayOf(tag, sessionId)).firstOrNull()
    }

    override fun removeSessionEventsWithTag(tag: String, sessionId: String): Completable = Completable.fromAction {
        // Deleting no rows is not an error; the Completable still completes.
        db.write { delete("find_ticket_session_event_logs", "tag = ? AND sessionId = ?", arrayOf(tag, sessionId)) }
    }

    /**
     * The where text is pasted into the SQL as is. Only the fixed fragments of this class are
     * passed here, with values bound through args.
     */
    private fun select(where: String, args: Array<Any>): List<SessionEventLog> =
        db.query(
            SimpleSQLiteQuery("SELECT id, timestamp, description, sessionId, tag, token FROM find_ticket_session_event_logs $where", args)
        ).use { cursor ->
            val result = ArrayList<SessionEventLog>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(
                    SessionEventLog(
                        cursor.getLong(0), converters.fromText(cursor.getString(1)), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5)
                    )
                )
            }
            result
        }
}
