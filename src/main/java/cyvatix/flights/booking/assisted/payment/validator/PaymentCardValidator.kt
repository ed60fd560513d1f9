package cyvatix.flights.booking.assisted.payment.validator

import ru.cyvatix.preferences.DevSettings

/**
 * Tells the payment screen which card checks to skip. Only the card number check can be turned
 * off, from the developer settings, so test cards can be used.
 */
class PaymentCardValidator(
    private val devSettings: DevSettings
) {
    val isCardNumberValidationDisabled: Boolean
        get() = devSettings.assistedBookingDisableCardNumberValidation.get()
}
