/*
 * Backs Database with hand-wired DAOs and the open helper from tablesOpenHelper. createOpenHelper
 * passes the schema version, identity hash, table names and create statements. Its callback keeps
 * the opened connection in mDatabase and starts invalidation tracking on it. TABLES also feeds the
 * invalidation tracker and clearAllTables. Adding a table therefore means changing TABLES,
 * CREATE_TABLES and the hash together, and every DAO is built over this same database instance.
 */
package cyvatix.common.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.calbelor.core.db.clearTables
import com.calbelor.core.db.tablesOpenHelper
import cyvatix.common.database.feature.flights.booking.FlightsBookingInfoDao
import cyvatix.common.database.feature.flights.booking.FlightsBookingInfoDao_Impl
import cyvatix.common.database.feature.profile.findticket.FindTicketContactSupportHistoryDao
import cyvatix.common.database.feature.profile.findticket.FindTicketContactSupportHistoryDao_Impl
import cyvatix.common.database.feature.profile.findticket.FindTicketFinalInstructionDao
import cyvatix.common.database.feature.profile.findticket.FindTicketFinalInstructionDao_Impl
import cyvatix.common.database.feature.profile.findticket.FindTicketSessionEventLogDao
import cyvatix.common.database.feature.profile.findticket.FindTicketSessionEventLogDao_Impl

/**
 * The implementation Room's builder instantiates for Database, written out as Room would generate it:
 * it creates the tables of version 3, checks them on open and hands out the DAOs.
 */
class Database_Impl : Database() {

    /**
     * by lazy makes each DAO on first request and then returns that one. The default synchronized
     * lazy gives concurrent first callers the same instance, and a DAO that is never asked for is
     * never built.
     */
    private val flightsBookingInfoDao: FlightsBookingInfoDao by lazy { FlightsBookingInfoDao_Impl(this) }

    private val finalInstructionDao: FindTicketFinalInstructionDao by lazy { FindTicketFinalInstructionDao_Impl(this) }

    private val contactSupportHistoryDao: FindTicketContactSupportHistoryDao by lazy { FindTicketContactSupportHistoryDao_Impl(this) }

    private val sessionEventLogDao: FindTicketSessionEventLogDao by lazy { FindTicketSessionEventLogDao_Impl(this) }

    /**
     * The version passed here must match the 3 declared on Database.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        tablesOpenHelper(config, 3, IDENTITY_HASH, TABLES, CREATE_TABLES) { db ->
            mDatabase = db
            // The tracker is set up on the connection just opened and stored.
            internalInitInvalidationTracker(db)
        }

    /**
     * Watches every table in TABLES, so observers hear of writes to any of the four.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, *TABLES.toTypedArray())

    /**
     * Passes the same table list the invalidation tracker watches.
     */
    override fun clearAllTables() = clearTables(TABLES)

    /**
     * Each getter returns its lazy field, so repeated calls give the same DAO.
     */
    override fun flightsBookingInfoDao(): FlightsBookingInfoDao = flightsBookingInfoDao

    override fun finalInstructionDao(): FindTicketFinalInstructionDao = finalInstructionDao

    override fun contactSupportHistoryDao(): FindTicketContactSupportHistoryDao = contactSupportHistoryDao

    override fun sessionEventLogDao(): FindTicketSessionEventLogDao = sessionEventLogDao

    private companion object {
        /**
         * Each name must match a table created in CREATE_TABLES.
         */
        val TABLES = listOf(
            "flights_booking_info",
            "find_ticket_saved_instruction",
            "find_ticket_session_event_logs",
            "find_ticket_contact_support_history"
        )

        /**
         * The tables as the migrations in DatabaseFactory leave them.
         */
        val CREATE_TABLES = listOf(
            "CREATE TABLE IF NOT EXISTS flights_booking_info (id INTEGER NOT NULL, token TEXT NOT NULL, email TEXT NOT NULL, timestamp TEXT NOT NULL, PRIMARY KEY(id))",
            "CREATE TABLE IF NOT EXISTS find_ticket_session_event_logs (id INTEGER PRIMARY KEY AUTOINCREMENT, timestamp TEXT NOT NULL, description TEXT NOT NULL, sessionId TEXT NOT NULL, tag TEXT NOT NULL, token TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS find_ticket_saved_instruction (sessionId TEXT NOT NULL, userId TEXT NOT NULL, partnerId INTEGER NOT NULL, createdAt TEXT NOT NULL, isMistake INTEGER NOT NULL, email TEXT, pnr TEXT, orderNumber TEXT, PRIMARY KEY(sessionId))",
            "CREATE TABLE IF NOT EXISTS find_ticket_contact_support_history (timestamp TEXT NOT NULL, userId TEXT NOT NULL, sessionId TEXT NOT NULL, PRIMARY KEY(timestamp))"
        )

        /**
         * Stored by Room on creation and checked on every open; it changes with the schema.
         */
        const val IDENTITY_HASH = "4f1d2c8a9b7e6d5c3a2f1e0d9c8b7a61"
    }
}
