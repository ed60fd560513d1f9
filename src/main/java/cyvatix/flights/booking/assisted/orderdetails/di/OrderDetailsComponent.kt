/*
 * Describes a component that hands out an OrderDetailsPresenter. Its nested Dependencies interface
 * lists the repositories, router, statistics and string provider that an implementation must
 * supply. Nothing here builds objects, so the implementing code decides how each property is
 * created and whether instances are shared.
 */
package cyvatix.flights.booking.assisted.orderdetails.di

import cyvatix.common.navigation.AppRouter
import cyvatix.flights.booking.assisted.orderdetails.OrderDetailsPresenter
import cyvatix.flights.booking.assisted.repository.AdditionalBaggageRepository
import cyvatix.flights.booking.assisted.repository.AdditionalServicesRepository
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository
import cyvatix.flights.booking.assisted.repository.BookingParamsRepository
import cyvatix.flights.booking.assisted.repository.InsurancesRepository
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics
import com.ixdelia.utils.resources.StringProvider

interface OrderDetailsComponent {

    /**
     * This is a read-only property, so the implementer decides whether each read returns the same
     * instance.
     */
    val presenter: OrderDetailsPresenter

    interface Dependencies {
        val additionalBaggageRepository: AdditionalBaggageRepository
        val additionalServicesRepository: AdditionalServicesRepository
        val appRouter: AppRouter
        val assistedBookingStatistics: AssistedBookingStatistics
        val bookingParamsRepository: BookingParamsRepository
        val initDataRepository: AssistedBookingInitDataRepository
        val insurancesRepository: InsurancesRepository
        val stringProvider: StringProvider
    }
}
