/*
 * Holds the airport code of a stop and compares two stops by wrapping both codes in LocationIata.
 */
package cyvatix.flights.search.engine.model

import cyvatix.shared.places.LocationIata

class TechnicalStop {
    var airport = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TechnicalStop) {
            return false
        }
        // Both strings are wrapped before comparing, so equality follows LocationIata's own
        // equals.
        return LocationIata(airport) == LocationIata(other.airport)
    }

    override fun hashCode() = airport.hashCode()

    override fun toString() = "TechnicalStop(airport=${LocationIata(airport)})"
}
