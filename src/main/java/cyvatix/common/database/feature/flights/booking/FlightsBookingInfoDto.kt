/*
 * Room entity for flights_booking_info, created by MIGRATION_1_2, whose timestamp column is NOT
 * NULL TEXT.
 */
package cyvatix.common.database.feature.flights.booking

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.LocalDateTime

@Entity(
	tableName = "flights_booking_info"
)
data class FlightsBookingInfoDto(
	@PrimaryKey(autoGenerate = true)
	val id: Long,
	val token: String,
	val email: String,
	val timestamp: LocalDateTime
)
