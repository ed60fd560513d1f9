package cyvatix.flights.booking.assisted.booking.usecase

import cyvatix.shared.profile.domain.repository.ProfileRepository
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.settings.SettingsRepository

/**
 * Holds the remote profile and local settings sources that LoggedInUserDataMapper reads.
 */
class ObserveUserDataUseCase(
    val profileStorage: ProfileStorage,
    val profileRepository: ProfileRepository,
    val settingsRepository: SettingsRepository
)
