/*
 * Builds a booking-info item from the caller's email, the device token and the current local time,
 * then hands it to the repository to save. An empty email yields a failed Completable instead.
 */
package cyvatix.profile.flightsbookinginfo.domain.usecase

import cyvatix.profile.flightsbookinginfo.domain.model.FlightsBookingInfoItem
import cyvatix.profile.flightsbookinginfo.domain.repository.FlightsBookingInfoRepository
import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletableError
import org.threeten.bp.LocalDateTime
import ru.cyvatix.repositories.date.LocalDateRepository
import ru.cyvatix.source.DeviceDataProvider

class SaveFlightsBookingInfoUseCase(
    val flightsBookingInfoRepository: FlightsBookingInfoRepository,
    val deviceDataProvider: DeviceDataProvider,
    val localDateRepository: LocalDateRepository
) {

    operator fun invoke(email: String): Completable {
        // Only the empty string is rejected, so an email made of spaces passes. The token is read
        // from deviceDataProvider at the moment of the call.
        return if (email.isNotEmpty()) {
            flightsBookingInfoRepository.addInfo(
                FlightsBookingInfoItem(
                    token = deviceDataProvider.token,
                    email = email,
                    timestamp = LocalDateTime.now()
                )
            )
        } else {
            // The error reaches the subscriber through onError: nothing is thrown here, and the
            // repository is never called.
            CompletableError(IllegalArgumentException("Email can't be empty"))
        }
    }
}
