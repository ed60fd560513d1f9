/*
 * Stores a proposal segment's flights in a form that a subscription can keep, and turns them back
 * into Flight objects on demand. The constructor converts each flight through FlightConverter.
 * toFlightsList converts them back in the same order and gives each flight the minutes between the
 * previous arrival and its own departure.
 */
package ru.cyvatix.api.subscriptions.objects

import cyvatix.common.date.legacy.DateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit
import ru.cyvatix.core.search.`object`.Flight
import ru.cyvatix.core.search.`object`.ProposalSegment
import ru.cyvatix.utils.Log

class TicketSubscriptionSegment(proposalSegment: ProposalSegment) {
    private val flights: List<FlightSubscriptionData>

    init {
        val proposalFlights = proposalSegment.flights

        // The !! throws when the segment has no flight list, and the list is presized to the
        // number of flights.
        val dbObjectFlights = ArrayList<FlightSubscriptionData>(proposalFlights!!.size)
        for (f in proposalFlights) {
            dbObjectFlights.add(FlightConverter.fromFlightToDbObject(f))
        }
        this.flights = dbObjectFlights
    }

    fun toFlightsList(): List<Flight> {
        var prevFlight: Flight? = null
        val flightsList = ArrayList<Flight>()
        for (f in flights) {
            val flight = FlightConverter.fromDbObjectToFlight(f)
            // The first flight has no predecessor, so its delay stays as the converter set it.
            if (prevFlight != null) {
                // Date and time are joined with " - " so that they match the pattern below.
                val arrivalDateFull = prevFlight.arrivalDate + " - " + prevFlight.arrivalTime
                val departureDateFull = flight.departureDate + " - " + flight.departureTime
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd - HH:mm")
                val prevDate = Calendar.getInstance()
                val currDate = Calendar.getInstance()
                try {
                    prevDate.time = simpleDateFormat.parse(arrivalDateFull)
                    currDate.time = simpleDateFormat.parse(departureDateFull)
                } catch (e: ParseException) {
                    Log.e(DateUtils::class.java.javaClass.simpleName, "ParsingException: " + e.message)
                }

                // Example: an arrival at 10:15 and a next departure at 12:05 on the same day give
                // 110 minutes.
                val delay = TimeUnit.MILLISECONDS.toMinutes(currDate.timeInMillis - prevDate.timeInMillis).toInt()
                flight.delay = delay
            }
            flightsList.add(flight)
            prevFlight = flight
        }
        return flightsList
    }
}
