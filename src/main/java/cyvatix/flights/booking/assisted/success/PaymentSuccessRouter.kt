package cyvatix.flights.booking.assisted.success

import cyvatix.common.navigation.AppRouter

/**
 * Navigation of the payment success screen; the presenter closes the booking through appRouter.
 */
class PaymentSuccessRouter(val appRouter: AppRouter)
