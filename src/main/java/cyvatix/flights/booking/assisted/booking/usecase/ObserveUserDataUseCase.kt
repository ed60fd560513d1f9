package cyvatix.flights.booking.assisted.booking.usecase

import cyvatix.flights.booking.assisted.booking.model.UserDataModel
import cyvatix.shared.profile.domain.repository.ProfileRepository
import io.reactivex.Observable
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.settings.SettingsRepository

/**
 * Holds the remote profile and local settings sources that LoggedInUserDataMapper reads.
 */
class ObserveUserDataUseCase(
    val profileStorage: ProfileStorage,
    val profileRepository: ProfileRepository,
    val settingsRepository: SettingsRepository
) {
    /**
     * Emits the user data again each time the auth status changes; a newer status drops the
     * profile request of an older one.
     */
    operator fun invoke(): Observable<UserDataModel> =
        profileStorage.observeAuthStatus()
            .map(AuthStatusToLoggedInMapper)
            .switchMapSingle(LoggedInUserDataMapper(this))
}
