/*
 * The four values the host component must supply. Compared with the other error screens'
 * dependencies, this one adds the booking's init params and the click data repository.
 */
package cyvatix.flights.booking.assisted.error.unexpectederror.di

import cyvatix.common.navigation.AppRouter
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitParams
import cyvatix.flights.booking.assisted.repository.ClickDataRepository
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics

/**
 * What the unexpected error screen takes from the assisted booking graph.
 */
interface UnexpectedErrorDependencies {
    val appRouter: AppRouter
    val assistedBookingInitParams: AssistedBookingInitParams
    val assistedBookingStatistics: AssistedBookingStatistics
    val clickDataRepository: ClickDataRepository
}
