/*
 * Declares the contract of the fare selector component: it exposes a FareSelectorPresenter, and
 * its nested Dependencies interface lists the router, the two booking repositories and the
 * statistics object that whoever builds the component must supply.
 */
package cyvatix.flights.booking.assisted.fareselector.di

import cyvatix.common.navigation.AppRouter
import cyvatix.flights.booking.assisted.fareselector.FareSelectorPresenter
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository
import cyvatix.flights.booking.assisted.repository.BookingParamsRepository
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics

interface FareSelectorComponent {

    val presenter: FareSelectorPresenter

    interface Dependencies {
        val appRouter: AppRouter
        val assistedBookingInitDataRepository: AssistedBookingInitDataRepository
        val assistedBookingStatistics: AssistedBookingStatistics
        val bookingParamsRepository: BookingParamsRepository
    }
}
