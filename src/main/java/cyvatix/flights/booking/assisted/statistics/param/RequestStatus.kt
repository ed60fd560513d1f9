/*
 * Lists the possible outcomes of a request as one closed set of statuses. Outcomes without details
 * are singleton objects. Outcomes that carry details are serializable data classes whose JSON keys
 * are set with SerialName. The sealed base class itself is not marked Serializable, so only those
 * data classes can be encoded on their own.
 */
package cyvatix.flights.booking.assisted.statistics.param

import cyvatix.flights.booking.assisted.domain.model.AddSsrResult
import cyvatix.flights.booking.assisted.domain.model.AdditionalFeatures
import cyvatix.flights.booking.assisted.domain.model.Price
import cyvatix.flights.booking.assisted.domain.model.RedirectToAgencySiteParams
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Being sealed, a when over RequestStatus can be exhaustive without an else branch.
 */
sealed class RequestStatus {

    object Success : RequestStatus()
    object Unknown : RequestStatus()
    object Unavailable : RequestStatus()
    object PaymentError : RequestStatus()
    object PaymentUnknown : RequestStatus()
    object ThreeDs : RequestStatus()

    @Serializable
    data class GoToAgentSite(
        @SerialName("type")
        val reason: RedirectToAgencySiteParams.RedirectToAgencySiteReason,
    ) : RequestStatus()

    @Serializable
    data class Error(val message: String?) : RequestStatus()

    @Serializable
    data class ValidationError(val field: String?, val message: String?) : RequestStatus()

    @Serializable
    data class PriceChange(
        @SerialName("new_price")
        val newPrice: Price,
    ) : RequestStatus()

    @Serializable
    data class AddSsrError(
        @SerialName("ssr_map")
        val ssrToErrorCode: Map<AdditionalFeatures.SsrCode, AddSsrResult.AddSsrErrorCode>,
    ) : RequestStatus()

    object Created : RequestStatus()
    object Booked : RequestStatus()
    object Paid : RequestStatus()
}
