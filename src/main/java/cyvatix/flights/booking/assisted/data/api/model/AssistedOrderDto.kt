/*
 * Models a serializable assisted order record: its init result and status, plus optional booking,
 * SSR, 3-DS, payment and return-URL data.
 */
package cyvatix.flights.booking.assisted.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if init_result or status is absent; every other key may be missing and then
 * yields null.
 */
@Serializable
data class AssistedOrderDto(
    @SerialName("book_params") val bookParams: BookParamsDto? = null,
    @SerialName("booked_ssr") val bookedSsr: AddSsrParamsDto? = null,
    @SerialName("init_result") val initResult: InitResponse.InitSuccessDto,
    @SerialName("three_ds_info") val threeDsInfo: PayResponse.ThreeDsInfoDto? = null,
    @SerialName("pay_result") val payResult: PayResponse.PaySuccessDto? = null,
    @SerialName("status") val status: BookingStatusDto,
    @SerialName("return_url") val returnUrl: String? = null,
)
