/*
 * Builds a PaymentSuccessFragment from the given arguments and hands it to the AppRouter, either
 * as a full screen or as an overlay. Both paths share the same fragment construction.
 */
package cyvatix.flights.booking.paymentsuccess.impl.navigation

import cyvatix.common.navigation.AppRouter
import cyvatix.flights.booking.paymentsuccess.api.PaymentSuccessArguments
import cyvatix.flights.booking.paymentsuccess.api.PaymentSuccessNavigator
import cyvatix.flights.booking.paymentsuccess.impl.view.PaymentSuccessFragment
import cyvatix.flights.booking.paymentsuccess.impl.view.PaymentSuccessInitialParams

internal class PaymentSuccessNavigatorImpl(
    private val appRouter: AppRouter
) : PaymentSuccessNavigator {

    override fun openPaymentSuccessScreen(arguments: PaymentSuccessArguments) {
        val fragment = constructFragment(arguments)

        appRouter.openScreen(fragment)
    }

    override fun openPaymentSuccessScreenOverlay(arguments: PaymentSuccessArguments) {
        val fragment = constructFragment(arguments)

        appRouter.openOverlay(fragment)
    }

    private fun constructFragment(arguments: PaymentSuccessArguments): PaymentSuccessFragment {
        val params = PaymentSuccessInitialParams(
            email = arguments.email.orEmpty(),
            gateName = arguments.gateName.orEmpty()
        )

        // A new fragment is created on every call, and its params are set before the router
        // receives it.
        return PaymentSuccessFragment().apply { initialParams = params }
    }
}
