/*
 * Lists the reasons for leaving the flow as serializable values. Each value is encoded as its
 * SerialName string, so renaming a constant keeps the encoded form.
 */
package cyvatix.flights.booking.assisted.statistics.param

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AssistedExitSource {
    @SerialName("assisted_loading_error")
    ASSISTED_LOADING_ERROR,

    @SerialName("has_special_requests")
    HAS_SPECIAL_REQUESTS,

    @SerialName("close")
    CLOSE,

    @SerialName("payment_error")
    PAYMENT_ERROR,

    @SerialName("tariff_changed")
    TARIFF_CHANGED,

    @SerialName("price_changed")
    PRICE_CHANGED,

    /**
     * PRICE_CHANGED and PAYMENT_PRICE_CHANGED encode to different strings, so encoded data keeps
     * the two cases apart.
     */
    @SerialName("payment_price_changed")
    PAYMENT_PRICE_CHANGED,

    @SerialName("error_go_back")
    ERROR_GO_BACK,

    @SerialName("error_try_redirect")
    ERROR_TRY_REDIRECT,
}
