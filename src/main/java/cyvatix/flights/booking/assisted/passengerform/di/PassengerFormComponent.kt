/*
 * Declares what is needed to build the passenger form screen. An implementation of
 * PassengerFormComponent supplies the PassengerFormPresenter, and whoever creates it must first
 * provide every object listed in Dependencies. Those objects include the Application and
 * SharedPreferences, navigation, locale and string lookup, booking repositories, statistics, the
 * camera controller, the Regula service, and profile and document storage.
 */
package cyvatix.flights.booking.assisted.passengerform.di

import android.app.Application
import android.content.SharedPreferences

import cyvatix.common.locale.LocaleRepository
import cyvatix.common.navigation.AppRouter
import cyvatix.flights.booking.assisted.passengerform.PassengerFormPresenter
import cyvatix.flights.booking.assisted.passengerform.documentscanner.PhotoCameraController
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository
import cyvatix.flights.booking.assisted.repository.BookingParamsRepository
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics

import com.ixdelia.utils.resources.StringProvider

import ru.cyvatix.api.regula.RegulaService
import ru.cyvatix.repositories.countries.CountryRepository
import ru.cyvatix.repositories.documents.DocumentsRepository
import ru.cyvatix.repositories.profile.ProfileDocumentsRepository
import ru.cyvatix.repositories.profile.ProfileStorage

internal interface PassengerFormComponent {

    val presenter: PassengerFormPresenter

    /**
     * Each property here is abstract, so adding one forces every class that implements
     * Dependencies to supply the new object.
     */
    interface Dependencies {
        val localeRepository: LocaleRepository
        val stringsProvider: StringProvider
        val application: Application
        val appRouter: AppRouter
        val assistedBookingInitDataRepository: AssistedBookingInitDataRepository
        val assistedBookingStatistics: AssistedBookingStatistics
        val countryRepository: CountryRepository
        val camera: PhotoCameraController
        val regulaService: RegulaService
        val bookingParamsRepository: BookingParamsRepository
        val documentsRepository: DocumentsRepository
        val preferences: SharedPreferences
        val profileStorage: ProfileStorage
        val profileDocumentsRepository: ProfileDocumentsRepository
    }
}
