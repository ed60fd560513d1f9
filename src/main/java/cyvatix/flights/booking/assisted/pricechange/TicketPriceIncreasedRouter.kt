/*
 * Holds the app router that the view model uses to go back or finish the activity.
 */
package cyvatix.flights.booking.assisted.pricechange

import cyvatix.common.navigation.AppRouter

class TicketPriceIncreasedRouter(val appRouter: AppRouter) {
}
