/*
 * Reads the visa flag already set on the layover; computes nothing.
 */
package cyvatix.flights.search.layovers.checkers

import cyvatix.flights.search.layovers.Layover

class VisaRequiredLayoverChecker {
    fun isVisaRequired(layover: Layover): Boolean = layover.isVisaRequired
}
