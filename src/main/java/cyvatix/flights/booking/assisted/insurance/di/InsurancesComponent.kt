/*
 * Declares the wiring for the insurance screen. A built component hands out an
 * InsurancesPresenter, and whoever builds it must supply everything listed in Dependencies: the
 * booking repositories, a router, a string provider and statistics.
 */
package cyvatix.flights.booking.assisted.insurance.di

import cyvatix.common.navigation.AppRouter
import cyvatix.flights.booking.assisted.insurance.InsurancesPresenter
import cyvatix.flights.booking.assisted.repository.AdditionalBaggageRepository
import cyvatix.flights.booking.assisted.repository.AdditionalServicesRepository
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository
import cyvatix.flights.booking.assisted.repository.BookingParamsRepository
import cyvatix.flights.booking.assisted.repository.InsurancesRepository
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics
import com.ixdelia.utils.resources.StringProvider

interface InsurancesComponent {
    val presenter: InsurancesPresenter

    /**
     * These are the inputs the component takes from outside. This interface only declares them and
     * creates none of them itself.
     */
    interface Dependencies {
        val insurancesRepository: InsurancesRepository
        val additionalServicesRepository: AdditionalServicesRepository
        val additionalBaggageRepository: AdditionalBaggageRepository
        val initDataRepository: AssistedBookingInitDataRepository
        val bookingParamsRepository: BookingParamsRepository

        val appRouter: AppRouter

        val stringProvider: StringProvider

        val assistedBookingStatistics: AssistedBookingStatistics
    }
}
