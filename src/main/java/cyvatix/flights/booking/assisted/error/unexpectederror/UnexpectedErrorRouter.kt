/*
 * Carries the app router and the assisted-booking init parameters as two public properties.
 */
package cyvatix.flights.booking.assisted.error.unexpectederror

import cyvatix.common.navigation.AppRouter
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitParams

internal class UnexpectedErrorRouter(
    val appRouter: AppRouter,
    val initParams: AssistedBookingInitParams
)
