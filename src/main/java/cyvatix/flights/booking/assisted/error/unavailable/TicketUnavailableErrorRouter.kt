/*
 * Holds an AppRouter, through which the view model reaches the current activity to finish it.
 */
package cyvatix.flights.booking.assisted.error.unavailable

import cyvatix.common.navigation.AppRouter

class TicketUnavailableErrorRouter(
    val appRouter: AppRouter
)
