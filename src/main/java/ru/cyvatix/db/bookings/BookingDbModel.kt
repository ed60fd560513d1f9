/*
 * Maps a booking to the ORMLite "booking" table, keeping class and passenger counts in plain
 * columns and storing segments and ticket as Gson JSON strings. The full constructor serializes
 * both lists at creation; the empty constructor is what ORMLite uses for rows read back. On a
 * loaded row only the JSON column is filled, so segments are parsed from it on access. The ticket
 * is written as JSON and never parsed back here.
 */
package ru.cyvatix.db.bookings

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

import java.util.Date

import ru.cyvatix.api.bookings.entity.BookingApiModel

@DatabaseTable(tableName = "booking")
class BookingDbModel {

    /**
     * Filled by the database on insert; it stays 0 on an object that was never saved.
     */
    @DatabaseField(generatedId = true)
    private var id: Int = 0
    @DatabaseField(columnName = "server_id")
    private var serverId: String? = null
    @DatabaseField(columnName = "booked_at")
    private var bookingDate: Date? = null
    @DatabaseField(columnName = "trip_class")
    private var tripClass: String? = null
    @DatabaseField(columnName = "adults")
    private var adults: Int = 0
    @DatabaseField(columnName = "children")
    private var children: Int = 0
    @DatabaseField(columnName = "infants")
    private var infants: Int = 0
    /**
     * JSON array of segments, the only source of segments for an object built by a query.
     */
    @DatabaseField(columnName = "segments")
    private var segmentsString: String? = null
    @DatabaseField(columnName = "ticket")
    private var ticketString: String? = null

    /**
     * A row read back holds only the JSON column; the segments are parsed from it.
     */
    var segments: List<BookingApiModel.Segment>? = null
        get() = field ?: segmentsString?.let {
            // The TypeToken keeps the element type so Gson builds Segment objects instead of
            // generic maps; the result is not stored in field, so each read on a loaded row parses
            // again.
            Gson().fromJson<List<BookingApiModel.Segment>>(it, object : TypeToken<List<BookingApiModel.Segment>>() {}.type)
        }

    /**
     * ORMLite creates loaded rows through this, then fills the annotated fields.
     */
    constructor() {}

    constructor(
        serverId: String,
        bookingDate: Date?,
        tripClass: String,
        adults: Int,
        children: Int,
        infants: Int,
        segments: List<BookingApiModel.Segment>,
        ticket: BookingApiModel.Ticket
    ) {
        val gson = Gson()
        this.serverId = serverId
        this.bookingDate = bookingDate
        this.tripClass = tripClass
        this.adults = adults
        this.children = children
        this.infants = infants
        this.segments = segments
        // Serialized alongside the in-memory list, so for a new object both views match.
        segmentsString = gson.toJson(segments)
        ticketString = gson.toJson(ticket)
    }
}
