/*
 * Room entity for session event logs. A null id lets Room generate the key on insert, matching the
 * AUTOINCREMENT column.
 */
package cyvatix.common.database.feature.profile.findticket

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.LocalDateTime

@Entity(tableName = "find_ticket_session_event_logs")
data class SessionEventLog(
	@PrimaryKey(autoGenerate = true) val id: Long?,
	val timestamp: LocalDateTime,
	val description: String,
	val sessionId: String,
	val tag: String,
	val token: String
)
