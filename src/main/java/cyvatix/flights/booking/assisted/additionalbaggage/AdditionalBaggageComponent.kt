/*
 * Declares the graph that hands the additional-baggage screen its presenter, built from a parent
 * component that must expose the five dependencies below.
 */
package cyvatix.flights.booking.assisted.additionalbaggage

import cyvatix.common.navigation.AppRouter
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitParams
import cyvatix.flights.booking.assisted.repository.AdditionalBaggageRepository
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics

interface AdditionalBaggageComponent {
    val presenter: AdditionalBaggagePresenter

    /**
     * The fragment passes the hosting activity's component here, so that component has to provide
     * every property of this interface.
     */
    interface Dependencies {
        val appRouter: AppRouter
        val assistedBookingInitDataRepository: AssistedBookingInitDataRepository
        val additionalBaggageRepository: AdditionalBaggageRepository
        val assistedBookingStatistics: AssistedBookingStatistics
        val assistedBookingInitParams: AssistedBookingInitParams
    }
}
