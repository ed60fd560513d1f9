/*
 * Declares what the additional-services screen's component must offer and what it needs. It
 * exposes a ServicesPresenter to callers, and its nested Dependencies interface lists every object
 * that must be supplied from outside before that presenter can be built.
 */
package cyvatix.flights.booking.assisted.services.di

import cyvatix.common.navigation.AppRouter
import cyvatix.flights.booking.assisted.repository.AdditionalBaggageRepository
import cyvatix.flights.booking.assisted.repository.AdditionalServicesRepository
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository
import cyvatix.flights.booking.assisted.repository.BookingParamsRepository
import cyvatix.flights.booking.assisted.repository.InsurancesRepository
import cyvatix.flights.booking.assisted.services.ServicesPresenter
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics
import com.ixdelia.utils.resources.StringProvider

interface ServicesComponent {
    val presenter: ServicesPresenter

    /**
     * An implementer must provide all eight values, so adding a repository here forces every
     * implementation to supply it as well.
     */
    interface Dependencies {
        val stringProvider: StringProvider
        val appRouter: AppRouter
        val initDataRepository: AssistedBookingInitDataRepository
        val additionalServicesRepository: AdditionalServicesRepository
        val insurancesRepository: InsurancesRepository
        val bookingParamsRepository: BookingParamsRepository
        val additionalBaggageRepository: AdditionalBaggageRepository
        val assistedBookingStatistics: AssistedBookingStatistics
    }
}
