/*
 * Holds Room migrations that bring older database versions up to version 3. The created columns
 * must match the entity classes, because Room checks the schema after migrating.
 */
package cyvatix.common.database.di

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object DatabaseFactory {

	/**
	 * Adds the flights booking table that FlightsBookingInfoDto maps.
	 */
	val MIGRATION_1_2 = object : Migration(1, 2) {
		override fun migrate(database: SupportSQLiteDatabase) {
			database.execSQL("CREATE TABLE flights_booking_info (id INTEGER NOT NULL, token TEXT NOT NULL, email TEXT NOT NULL, timestamp TEXT NOT NULL, PRIMARY KEY(id));")
		}
	}

	/**
	 * Drops the old instruction table and creates the three find-ticket tables. The IF EXISTS and
	 * IF NOT EXISTS clauses keep each step harmless when a table is already in that state.
	 */
	val MIGRATION_2_3 = object : Migration(2, 3) {
		override fun migrate(database: SupportSQLiteDatabase) {
			database.execSQL("DROP TABLE IF EXISTS find_ticket_final_instruction")
			database.execSQL("CREATE TABLE IF NOT EXISTS find_ticket_session_event_logs (id INTEGER PRIMARY KEY AUTOINCREMENT, timestamp TEXT NOT NULL, description TEXT NOT NULL, sessionId TEXT NOT NULL, tag TEXT NOT NULL, token TEXT NOT NULL)")
			database.execSQL("CREATE TABLE IF NOT EXISTS find_ticket_saved_instruction (sessionId TEXT NOT NULL, userId TEXT NOT NULL, partnerId INTEGER NOT NULL, createdAt TEXT NOT NULL, isMistake INTEGER NOT NULL, email TEXT, pnr TEXT, orderNumber TEXT, PRIMARY KEY(sessionId))")
			database.execSQL("CREATE TABLE IF NOT EXISTS find_ticket_contact_support_history (timestamp TEXT NOT NULL, userId TEXT NOT NULL, sessionId TEXT NOT NULL, PRIMARY KEY(timestamp))")
		}
	}
}
