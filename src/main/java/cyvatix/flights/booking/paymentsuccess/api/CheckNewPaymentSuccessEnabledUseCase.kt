package cyvatix.flights.booking.paymentsuccess.api

/**
 * Tells whether a finished payment opens the new payment success screen.
 */
interface CheckNewPaymentSuccessEnabledUseCase {
    operator fun invoke(): Boolean
}
