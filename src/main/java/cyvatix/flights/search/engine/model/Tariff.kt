/*
 * Holds a fare's terms as mutable fields set after construction, compared and hashed by value.
 * Baggage and handbags are lateinit, so equals, hashCode and toString throw until both are
 * assigned.
 */
package cyvatix.flights.search.engine.model

import cyvatix.flights.search.shared.searchparams.TripClass
import cyvatix.shared.price.Price

class Tariff {
    var code = ""
    var tripClass: TripClass? = null
    /**
     * Null means unknown; Proposal skips nulls when it takes the lowest seat count.
     */
    var seatsAvailable: Int? = null
    var marketingCarrier: Carrier? = null
    /**
     * Read by Proposal's minimum-baggage value, which compares baggage across all tariffs.
     */
    lateinit var baggage: Baggage
    lateinit var handbags: Baggage
    var isCharter = false
    var returnBeforeFlight: Price? = null
    var returnAfterFlight: Price? = null
    var changeBeforeFlight: Price? = null
    var changeAfterFlight: Price? = null
    var tags: List<Any>? = null

    /**
     * Two separately built tariffs with the same field values are equal, which lets them serve as
     * map keys or set members.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Tariff) {
            return false
        }
        // Uses every field, matching hashCode below, so equal tariffs always hash alike.
        return code.equals(other.code) &&
                this.tripClass == other.tripClass &&
                this.seatsAvailable == other.seatsAvailable &&
                this.marketingCarrier == other.marketingCarrier &&
                this.baggage == other.baggage &&
                this.handbags == other.handbags &&
                this.isCharter == other.isCharter &&
                this.returnBeforeFlight == other.returnBeforeFlight &&
                this.returnAfterFlight == other.returnAfterFlight &&
                this.changeBeforeFlight == other.changeBeforeFlight &&
                this.changeAfterFlight == other.changeAfterFlight &&
                this.tags == other.tags
    }

    /**
     * Shows code wrapped as TariffCode(origin=...) although code is stored as a plain String.
     */
    override fun toString() = "Tariff(code=TariffCode(origin=$code), tripClass=$tripClass, " +
            "seatsAvailable=$seatsAvailable, marketingCarrier=$marketingCarrier, " +
            "baggage=$baggage, handbags=$handbags, isCharter=$isCharter, " +
            "returnBeforeFlight=$returnBeforeFlight, returnAfterFlight=$returnAfterFlight, " +
            "changeBeforeFlight=$changeBeforeFlight, changeAfterFlight=$changeAfterFlight, " +
            "tags=$tags)"

    override fun hashCode(): Int {
        // Folds the same fields as equals in the same order with multiplier 31; each null field
        // contributes 0.
        var result = code.hashCode()
        result = 31 * result + (tripClass?.hashCode() ?: 0)
        result = 31 * result + (seatsAvailable?.hashCode() ?: 0)
        result = 31 * result + (marketingCarrier?.hashCode() ?: 0)

        result = 31 * result + baggage.hashCode()
        result = 31 * result + handbags.hashCode()

        // The charter flag adds 1 or 0 instead of calling Boolean.hashCode.
        result = 31 * result + (if (isCharter) 1 else 0)
        result = 31 * result + (returnBeforeFlight?.hashCode() ?: 0)
        result = 31 * result + (returnAfterFlight?.hashCode() ?: 0)
        result = 31 * result + (changeBeforeFlight?.hashCode() ?: 0)
        result = 31 * result + (changeAfterFlight?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }
}
