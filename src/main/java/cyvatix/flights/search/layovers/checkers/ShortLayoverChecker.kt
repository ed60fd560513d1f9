/*
 * Flags layovers under 60 whole minutes as short; exactly one hour is not.
 */
package cyvatix.flights.search.layovers.checkers

import cyvatix.flights.search.layovers.Layover

class ShortLayoverChecker {

    fun isShort(layover: Layover): Boolean {
        val durationMinutes = layover.duration.toMinutes()
        return durationMinutes < 60
    }
}
