/*
 * Declares a Dagger component whose only exposed object is the booking presenter. No modules are
 * listed, so everything it can inject comes from the getters of a Dependencies implementation
 * handed to the generated component. Any type the presenter's graph needs must appear among those
 * getters, or Dagger reports a missing binding when it generates code.
 */
package cyvatix.flights.booking.assisted.booking.di

import cyvatix.common.navigation.AppRouter
import cyvatix.flights.booking.assisted.booking.BookingPresenter
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitParams
import cyvatix.flights.booking.assisted.domain.repository.AssistedBookingRepository
import cyvatix.flights.booking.assisted.repository.AdditionalBaggageRepository
import cyvatix.flights.booking.assisted.repository.AdditionalServicesRepository
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository
import cyvatix.flights.booking.assisted.repository.BookingParamsRepository
import cyvatix.flights.booking.assisted.repository.ClickDataRepository
import cyvatix.flights.booking.assisted.repository.InsurancesRepository
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics
import cyvatix.profile.auth.api.AuthRouter
import cyvatix.shared.profile.domain.repository.ProfileRepository
import com.ixdelia.utils.resources.StringProvider
import dagger.Component
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.settings.SettingsRepository

@Component(dependencies = [BookingComponent.Dependencies::class])
internal interface BookingComponent {

    /**
     * Each property here becomes a binding of its type inside the component, so two getters of the
     * same type would conflict.
     */
    interface Dependencies {

        val settingsRepository: SettingsRepository

        val bookingParamsRepository: BookingParamsRepository

        val assistedBookingRepository: AssistedBookingRepository

        val profileRepository: ProfileRepository

        val assistedBookingInitDataRepository: AssistedBookingInitDataRepository

        val clickDataRepository: ClickDataRepository

        val assistedBookingStatistics: AssistedBookingStatistics

        val insurancesRepository: InsurancesRepository

        /**
         * AppRouter, AuthRouter and StringProvider are the three types BookingRouter's constructor
         * takes.
         */
        val appRouter: AppRouter

        val authRouter: AuthRouter

        val profileStorage: ProfileStorage

        val stringProvider: StringProvider

        val assistedBookingInitParams: AssistedBookingInitParams

        val additionalBaggageRepository: AdditionalBaggageRepository

        val additionalServicesRepository: AdditionalServicesRepository

    }

    /**
     * Reading this builds the presenter from the bindings that Dependencies provides.
     */
    val presenter: BookingPresenter

}
