/*
 * Room data access for the event log of find-ticket sessions. It appends events, reads a session's
 * events or its latest event with a tag, and deletes a tag's events in a session.
 */
package cyvatix.common.database.feature.profile.findticket

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface FindTicketSessionEventLogDao {

    /**
     * With no conflict strategy Room uses abort, so inserting a row that clashes on a key fails
     * instead of replacing the stored row.
     */
    @Insert
    fun insert(log: SessionEventLog): Completable

    /**
     * The events of one session in the order they happened.
     */
    @Query("SELECT * FROM find_ticket_session_event_logs WHERE sessionId = :sessionId ORDER BY timestamp, id")
    fun selectAllWithSessionId(sessionId: String): Single<List<SessionEventLog>>

    @Query("SELECT * FROM find_ticket_session_event_logs WHERE tag = :tag AND sessionId = :sessionId ORDER BY timestamp DESC, id DESC LIMIT 1")
    fun selectLastEventByTag(tag: String, sessionId: String): Maybe<SessionEventLog>

    @Query("DELETE FROM find_ticket_session_event_logs WHERE tag = :tag AND sessionId = :sessionId")
    fun removeSessionEventsWithTag(tag: String, sessionId: String): Completable
}
