/*
 * Passes the repository's citizenship stream through unchanged. SettingsInteractor receives one
 * from the profile home component.
 */
package cyvatix.shared.citizenship.domain.usecase

import cyvatix.shared.citizenship.domain.entity.Citizenship
import cyvatix.shared.citizenship.domain.repository.CitizenshipRepository
import io.reactivex.Observable

/**
 * The user's citizenship, now and after every change.
 */
class ObserveUserCitizenshipUseCase(private val citizenshipRepository: CitizenshipRepository) {

    operator fun invoke(): Observable<Citizenship> = citizenshipRepository.observeUserCitizenship()
}
