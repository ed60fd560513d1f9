/*
 * Value type for a stop within one flight, holding an airport code and an optional city name;
 * equality and hashing cover both fields.
 */
package cyvatix.flights.search.ticket.domain.model

class TechnicalStop(val airportCode: String, val cityName: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TechnicalStop) return false

        if (airportCode != other.airportCode) return false
        if (cityName != other.cityName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = airportCode.hashCode()
        // A null cityName contributes 0 to the hash instead of failing.
        result = 31 * result + (cityName?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "TechnicalStop(airportCode=$airportCode, cityName=$cityName)"
    }
}
