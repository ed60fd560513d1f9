package cyvatix.flights.booking.assisted.error.unavailable.di

import cyvatix.common.navigation.AppRouter
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics

/**
 * What the ticket unavailable screen takes from the assisted booking graph.
 */
interface TicketUnavailableErrorDependencies {
    val appRouter: AppRouter
    val assistedBookingStatistics: AssistedBookingStatistics
}
