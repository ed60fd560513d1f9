/*
 * Declares what the payment success component gives out, a presenter, and what it needs from
 * outside: an app router and booking statistics.
 */
package cyvatix.flights.booking.assisted.success.di

import cyvatix.common.navigation.AppRouter
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics
import cyvatix.flights.booking.assisted.success.PaymentSuccessPresenter

internal interface PaymentSuccessComponent {

    val presenter: PaymentSuccessPresenter

    interface Dependencies {
        val appRouter: AppRouter
        val assistedBookingStatistics: AssistedBookingStatistics
    }
}
