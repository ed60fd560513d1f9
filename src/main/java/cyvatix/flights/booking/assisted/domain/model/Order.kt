/*
 * Models the states an assisted booking order can be in, and every state exposes the shared init
 * data. States from Booked onward also carry the book parameters and booked SSR list, and Paid and
 * ThreeDsRequired add one more result value each.
 */
package cyvatix.flights.booking.assisted.domain.model

import kotlinx.serialization.Serializable

sealed class Order {

    abstract val initData: AssistedBookingInitData

    data class Created(
        override val initData: AssistedBookingInitData
    ) : Order()

    /**
     * Only Booked has the Serializable annotation, so the other states get no generated
     * serializer.
     */
    @Serializable
    data class Booked(
        override val initData: AssistedBookingInitData,
        val bookParams: BookParams,
        val bookedSsr: List<Ssr>
    ) : Order()

    data class Paid(
        override val initData: AssistedBookingInitData,
        val bookParams: BookParams,
        val bookedSsr: List<Ssr>,
        val bookingReference: BookingReference
    ) : Order()

    data class ThreeDsRequired(
        override val initData: AssistedBookingInitData,
        val bookParams: BookParams,
        val bookedSsr: List<Ssr>,
        val threeDSecureVerificationParams: ThreeDSecureVerificationParams
    ) : Order()

    data class PaymentUnknown(
        override val initData: AssistedBookingInitData,
        val bookParams: BookParams,
        val bookedSsr: List<Ssr>
    ) : Order()

    /**
     * Like Created, Unavailable keeps only initData, so it holds no booking parameters or SSRs.
     */
    data class Unavailable(
        override val initData: AssistedBookingInitData,
    ) : Order()
}
