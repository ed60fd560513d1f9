/*
 * Lets callers reach the four table DAOs without the Room class. Database implements it, and
 * Database_Impl returns one lazily made DAO per table.
 */
package cyvatix.common.database

import cyvatix.common.database.feature.flights.booking.FlightsBookingInfoDao
import cyvatix.common.database.feature.profile.findticket.FindTicketContactSupportHistoryDao
import cyvatix.common.database.feature.profile.findticket.FindTicketFinalInstructionDao
import cyvatix.common.database.feature.profile.findticket.FindTicketSessionEventLogDao

/**
 * The tables of the app's own database, one DAO each.
 */
interface DatabaseApi {

    /**
     * Booking infos, read back newest first by timestamp, then by id.
     */
    fun flightsBookingInfoDao(): FlightsBookingInfoDao

    fun finalInstructionDao(): FindTicketFinalInstructionDao

    fun contactSupportHistoryDao(): FindTicketContactSupportHistoryDao

    fun sessionEventLogDao(): FindTicketSessionEventLogDao
}
