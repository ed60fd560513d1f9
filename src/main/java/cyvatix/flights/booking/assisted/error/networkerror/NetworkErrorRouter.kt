/*
 * Holds the app router that the view model uses for navigation.
 */
package cyvatix.flights.booking.assisted.error.networkerror

import cyvatix.common.navigation.AppRouter

class NetworkErrorRouter(
    val appRouter: AppRouter
)
