/*
 * Changes the user's citizenship. It stores the value through the citizenship repository as soon
 * as invoke runs. If the user is logged in, it then sends the citizenship name to the profile
 * repository; otherwise the returned Completable just completes.
 */
package cyvatix.shared.profile.domain.usecase

import cyvatix.shared.auth.domain.repository.AuthRepository
import cyvatix.shared.citizenship.domain.entity.Citizenship
import cyvatix.shared.citizenship.domain.usecase.UpdateUserCitizenshipUseCase
import cyvatix.shared.profile.domain.repository.ProfileRepository
import io.reactivex.Completable

class UpdateUserProfileCitizenshipUseCase(
    private val updateUserCitizenshipUseCase: UpdateUserCitizenshipUseCase,
    private val authRepository: AuthRepository,
    private val profileRepository: ProfileRepository
) {
    operator fun invoke(citizenship: Citizenship): Completable {
        updateUserCitizenshipUseCase.citizenshipRepository.setUserCitizenship(citizenship)
        // defer checks the login state when the Completable is subscribed, not when invoke is
        // called.
        return Completable.defer {
            if (authRepository.isUserLoggedIn()) {
                profileRepository.updateCitizenship(citizenship.name)
            } else {
                Completable.complete()
            }
        }
    }
}
