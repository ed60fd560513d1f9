/*
 * Names the kinds of request, and each one's wire value comes from its @SerialName.
 */
package cyvatix.flights.booking.assisted.statistics.param

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Request {
    /**
     * CLICK is written as "deeplink_request", so the wire value can't be read from the constant
     * name.
     */
    @SerialName("deeplink_request")
    CLICK,

    @SerialName("init")
    INIT,

    @SerialName("book")
    BOOK,

    @SerialName("add_ssr")
    ADD_SSR,

    @SerialName("pay")
    PAY,

    @SerialName("get_order")
    GET_ORDER,

    /**
     * A Kotlin identifier can't start with a digit, so the constant for "3ds_cancel" is spelled
     * out.
     */
    @SerialName("3ds_cancel")
    THREE_DS_CANCEL,
}
