/*
 * Declares Room's database over the four entity tables and serves their DAOs through DatabaseApi.
 */
package cyvatix.common.database

import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import cyvatix.common.database.feature.flights.booking.FlightsBookingInfoDto
import cyvatix.common.database.feature.profile.findticket.ContactSupportItem
import cyvatix.common.database.feature.profile.findticket.FinalInstruction
import cyvatix.common.database.feature.profile.findticket.SessionEventLog

/**
 * The app's Room database, "cyvatix.db". Versions 1 to 3 are reached through the migrations in
 * DatabaseFactory.
 */
@androidx.room.Database(
    entities = [
        FlightsBookingInfoDto::class,
        FinalInstruction::class,
        SessionEventLog::class,
        ContactSupportItem::class
    ],
    version = 3,
    exportSchema = false
)
/**
 * Lets the entities' LocalDateTime fields live in TEXT columns, the type their date columns are
 * created with.
 */
@TypeConverters(DateTimeConverters::class)
abstract class Database : RoomDatabase(), DatabaseApi
