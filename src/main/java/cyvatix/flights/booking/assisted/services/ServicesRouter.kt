/*
 * Holds an AppRouter for the services screen and adds no behavior.
 */
package cyvatix.flights.booking.assisted.services

import cyvatix.common.navigation.AppRouter

class ServicesRouter(val appRouter: AppRouter)
