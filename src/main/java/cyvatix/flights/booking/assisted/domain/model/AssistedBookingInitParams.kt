/*
 * Carries the kotlinx-serializable parameters for starting an assisted booking: identifiers, buy
 * info, a ticket summary and airports keyed by string.
 */
package cyvatix.flights.booking.assisted.domain.model

import cyvatix.flights.booking.model.BuyInfo
import kotlinx.serialization.Serializable

@Serializable
public data class AssistedBookingInitParams(
    val searchId: String,
    val proposalId: Long,
    val marker: String,
    val buyInfo: BuyInfo,
    val ticket: Ticket,
    val airports: Map<String, Airport>
) {

    /**
     * Dates stay plain strings, and returnDate may be null.
     */
    @Serializable
    public data class Ticket(
        val departureIata: String,
        val arrivalIata: String,
        val departureDate: String,
        val returnDate: String?,
        val passengersCount: PassengersCount,
        val totalPrice: Price
    )

    /**
     * cityNamePr is optional, unlike name and cityName.
     */
    @Serializable
    public data class Airport(
        val name: String,
        val cityName: String,
        val cityNamePr: String?
    )
}
