package cyvatix.flights.booking.paymentsuccess.impl.navigation

import cyvatix.common.navigation.AppRouter
import cyvatix.profile.auth.api.AuthRouter

internal class PaymentSuccessRouter(
    private val appRouter: AppRouter,
    private val authRouter: AuthRouter
) {

}
