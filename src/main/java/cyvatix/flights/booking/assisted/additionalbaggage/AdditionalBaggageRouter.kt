package cyvatix.flights.booking.assisted.additionalbaggage

import cyvatix.common.navigation.AppRouter

/**
 * Navigation of the additional baggage screen; it only ever leaves the screen through appRouter.
 */
class AdditionalBaggageRouter(val appRouter: AppRouter)
