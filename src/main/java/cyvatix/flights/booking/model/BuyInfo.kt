/*
 * Immutable value bundling the identifiers, gate fields, passenger count, prices and assisted
 * flags that describe one purchase.
 */
package cyvatix.flights.booking.model

import kotlinx.serialization.Serializable

/**
 * Serializable through both kotlinx.serialization and java.io.Serializable; subscriptionTicketId
 * is the only nullable field.
 */
@Serializable
data class BuyInfo(
    val host: String,
    val source: String,
    val passengersCount: Int,
    val searchId: String,
    val proposalSign: String,
    val gateKey: String,
    val gateLabel: String,
    val isBrandTicket: Boolean,
    val isAssisted: Boolean,
    val assistedString: String,
    val offerKey: String,
    val url: Long,
    val unifiedPrice: Long,
    val price: Double,
    val currency: String,
    val assistedFallback: Boolean,
    val subscriptionTicketId: String?,
) : java.io.Serializable
