/*
 * Holds one connection between two flights, with its length derived from the arrival and departure
 * times.
 */
package cyvatix.flights.search.layovers

import cyvatix.flights.search.engine.model.tags.TransferTag
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime

data class Layover(
    val arrivalIata: String,
    val arrivalDateTime: LocalDateTime,
    val departureIata: String,
    val departureDateTime: LocalDateTime,
    val countryCode: String,
    val isVisaRequired: Boolean,
    val isBaggageRecheck: Boolean,
    val tags: List<TransferTag>,
) {

    /**
     * Computed once at construction and left out of the generated equals; it is negative if
     * departure precedes arrival.
     */
    val duration: Duration = Duration.between(arrivalDateTime, departureDateTime)
}
