/*
 * Holds everything bind renders in one call: email, authorization block, hotel promo and loading
 * flag.
 */
package cyvatix.flights.booking.paymentsuccess.impl.presentation.model

data class PaymentSuccessViewState(
    val email: String,
    val authorizationBlockState: AuthorizationBlockState,
    val hotelPromoState: HotelPromoViewState,
    val isLoading: Boolean
)
