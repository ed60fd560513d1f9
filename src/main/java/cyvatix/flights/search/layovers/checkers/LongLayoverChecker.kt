/*
 * Flags layovers over 240 whole minutes as long; exactly four hours is not.
 */
package cyvatix.flights.search.layovers.checkers

import cyvatix.flights.search.layovers.Layover

class LongLayoverChecker {

    fun isLong(layover: Layover): Boolean {
        val durationMinutes = layover.duration.toMinutes()
        return durationMinutes > 240
    }
}
