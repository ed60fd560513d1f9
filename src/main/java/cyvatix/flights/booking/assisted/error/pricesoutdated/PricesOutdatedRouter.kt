/*
 * Holds the AppRouter through which the view model reaches the current activity.
 */
package cyvatix.flights.booking.assisted.error.pricesoutdated

import cyvatix.common.navigation.AppRouter

class PricesOutdatedRouter(val appRouter: AppRouter)
