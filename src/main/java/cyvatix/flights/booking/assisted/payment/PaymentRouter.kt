/*
 * Holds the app router, payment-success navigator and string provider as public properties, with
 * no behaviour of its own.
 */
package cyvatix.flights.booking.assisted.payment

import cyvatix.common.navigation.AppRouter
import cyvatix.flights.booking.paymentsuccess.api.PaymentSuccessNavigator
import com.ixdelia.utils.resources.StringProvider

class PaymentRouter(
    val appRouter: AppRouter,
    val paymentSuccessNavigator: PaymentSuccessNavigator,
    val strings: StringProvider
)
