package cyvatix.flights.booking.paymentsuccess.api

/**
 * Opens the payment success screen, either as a screen of the current tab or as an overlay.
 */
interface PaymentSuccessNavigator {
    fun openPaymentSuccessScreen(arguments: PaymentSuccessArguments)

    fun openPaymentSuccessScreenOverlay(arguments: PaymentSuccessArguments)
}
