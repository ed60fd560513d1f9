package cyvatix.common.devsettings.ui.payment

import cyvatix.flights.booking.paymentsuccess.api.PaymentSuccessNavigator

/**
 * Opens the payment success screen for the dev settings through the app's navigator.
 */
class PaymentSuccessDevSettingsRouter(val delegate: PaymentSuccessNavigator)
