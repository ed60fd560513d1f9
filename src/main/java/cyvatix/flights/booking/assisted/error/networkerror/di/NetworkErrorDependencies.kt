package cyvatix.flights.booking.assisted.error.networkerror.di

import cyvatix.common.navigation.AppRouter
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics

/**
 * What the network error screen takes from the assisted booking graph.
 */
interface NetworkErrorDependencies {
    val appRouter: AppRouter
    val assistedBookingStatistics: AssistedBookingStatistics
}
