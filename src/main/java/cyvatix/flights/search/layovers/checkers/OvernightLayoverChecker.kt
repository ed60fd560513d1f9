/*
 * Judges a layover overnight when it lasts at least two whole hours and its whole-hour span meets
 * the 2–5 o'clock window; a list counts if any member does.
 */
package cyvatix.flights.search.layovers.checkers

import cyvatix.flights.search.layovers.Layover
import java.util.concurrent.TimeUnit

class OvernightLayoverChecker {

    fun hasOvernightStops(layovers: List<Layover>): Boolean {
        return layovers.any { layover -> isOvernight(layover) }
    }

    fun isOvernight(
        layover: Layover
    ): Boolean {
        val arrivalTimeHour = layover.arrivalDateTime.hour
        val layoverHours = TimeUnit.MINUTES.toHours(layover.duration.toMinutes())
        // The layover touches the night hours if it starts or ends in them, or if it stretches across them
        val touchesNight = arrivalTimeHour in NIGHT ||
            (arrivalTimeHour + layoverHours) in NIGHT ||
            !(
                if (arrivalTimeHour < NIGHT.first) {
                    layoverHours < NIGHT.first - arrivalTimeHour
                } else {
                    // Hours left from arrival to the next day's 2:00; e.g. arriving at 23 for 4
                    // hours gives 27, which fails the range check, but 4 is not under 3, so it
                    // still counts.
                    arrivalTimeHour <= NIGHT.last || layoverHours < (24 - arrivalTimeHour) + NIGHT.first
                }
                )
        return touchesNight && layoverHours >= 2
    }

    private companion object {
        val NIGHT = 2..5
    }
}
