package cyvatix.common.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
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

    private val flightsBookingInfoDao: FlightsBookingInfoDao by lazy { FlightsBookingInfoDao_Impl(this) }

    private val finalInstructionDao: FindTicketFinalInstructionDao by lazy { FindTicketFinalInstructionDao_Impl(this) }

    private val contactSupportHistoryDao: FindTicketContactSupportHistoryDao by lazy { FindTicketContactSupportHistoryDao_Impl(this) }

    private val sessionEventLogDao: FindTicketSessionEventLogDao by lazy { FindTicketSessionEventLogDao_Impl(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val openHelperCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(3) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                CREATE_TABLES.forEach(db::execSQL)
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                TABLES.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
            }

            override fun onCreate(db: SupportSQLiteDatabase) = Unit

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }

            /**
             * The schema is valid when every table exists.
             */
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val missing = TABLES.filterNot { table ->
                    db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf(table))
                        .use { it.moveToFirst() }
                }
                return RoomOpenHelper.ValidationResult(missing.isEmpty(), missing.takeIf { it.isNotEmpty() }?.let { "Missing tables: $it" })
            }
        }, IDENTITY_HASH, IDENTITY_HASH)
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(openHelperCallback)
            .build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, *TABLES)

    override fun clearAllTables() {
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            TABLES.forEach { db.execSQL("DELETE FROM `$it`") }
            setTransactionSuccessful()
        } finally {
            endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    override fun flightsBookingInfoDao(): FlightsBookingInfoDao = flightsBookingInfoDao

    override fun finalInstructionDao(): FindTicketFinalInstructionDao = finalInstructionDao

    override fun contactSupportHistoryDao(): FindTicketContactSupportHistoryDao = contactSupportHistoryDao

    override fun sessionEventLogDao(): FindTicketSessionEventLogDao = sessionEventLogDao

    private companion object {
        val TABLES = arrayOf(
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
