/*
 * Holds an AppRouter and an AuthRouter as public properties, with no methods.
 */
package cyvatix.flights.booking.paymentsuccess.impl.navigation

import cyvatix.common.navigation.AppRouter
import cyvatix.profile.auth.api.AuthRouter

class PaymentSuccessRouter(
    val appRouter: AppRouter,
    val authRouter: AuthRouter
)
