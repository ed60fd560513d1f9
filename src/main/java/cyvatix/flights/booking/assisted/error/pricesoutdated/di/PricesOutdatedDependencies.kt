package cyvatix.flights.booking.assisted.error.pricesoutdated.di

import cyvatix.common.navigation.AppRouter
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics

/**
 * What the prices outdated screen takes from the assisted booking graph.
 */
interface PricesOutdatedDependencies {
    val appRouter: AppRouter
    val assistedBookingStatistics: AssistedBookingStatistics
}
