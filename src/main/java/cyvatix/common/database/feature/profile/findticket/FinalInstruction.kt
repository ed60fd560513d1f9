/*
 * Room entity for saved instructions with one row per sessionId. isMistake fills the INTEGER
 * column, and email, pnr and orderNumber may be null.
 */
package cyvatix.common.database.feature.profile.findticket

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.LocalDateTime

@Entity(tableName = "find_ticket_saved_instruction")
data class FinalInstruction(
	@PrimaryKey val sessionId: String,
	val userId: String,
	val partnerId: Long,
	val createdAt: LocalDateTime,
	val isMistake: Boolean,
	val email: String?,
	val pnr: String?,
	val orderNumber: String?,
)
