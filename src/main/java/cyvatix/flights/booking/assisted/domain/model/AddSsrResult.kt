/*
 * Models the outcome of adding SSR additional features. Callers get either Success or one of
 * several Failure variants, and per-feature error codes are read from strings by their serial
 * names.
 */
package cyvatix.flights.booking.assisted.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

sealed class AddSsrResult {

    object Success : AddSsrResult()

    sealed class Failure : AddSsrResult() {

        /**
         * Carries the updated tariff payment info so that the price can be shown again.
         */
        data class PriceChanged(
            val tariffPaymentInfo: AssistedBookingInitData.TariffPaymentInfo
        ) : Failure()

        /**
         * Holds a failure code for each SSR code.
         */
        data class AddSsrError(
            val ssrToErrorCode: Map<AdditionalFeatures.SsrCode, AddSsrErrorCode>
        ) : Failure()

        /**
         * Both fields are nullable, so the error may not name a field or a message.
         */
        data class ValidationError(
            val message: String?,
            val field: String?
        ) : Failure()

        data class GenericError(
            val message: String?
        ) : Failure()

        object NotAvailableError : Failure()

        object UnknownError : Failure()
    }

    /**
     * Only this enum is marked serializable. Each constant is read from and written to the string
     * given in its SerialName, not from its Kotlin name.
     */
    @Serializable
    enum class AddSsrErrorCode {
        @SerialName("ssr_unavailable")
        UNAVAILABLE,

        @SerialName("ssr_not_match")
        NOT_MATCH,

        @SerialName("ssr_already_added")
        ALREADY_ADDED,

        @SerialName("ssr_invalid_value")
        INVALID_VALUE,

        @SerialName("ssr_price_changed")
        PRICE_CHANGED,

        @SerialName("ssr_request_error")
        REQUEST_ERROR,

        /**
         * This is a regular constant that maps to the literal "unknown". It is not a fallback for
         * unrecognized strings.
         */
        @SerialName("unknown")
        UNKNOWN,
    }
}
