/*
 * Loads citizenships for the current language and returns them ordered by name.
 */
package cyvatix.shared.citizenship.domain.usecase

import cyvatix.common.locale.LocaleRepository
import cyvatix.shared.citizenship.domain.entity.Citizenship
import cyvatix.shared.citizenship.domain.repository.CitizenshipRepository
import io.reactivex.Single

class GetAvailableCitizenshipsUseCase(
    private val citizenshipRepository: CitizenshipRepository,
    private val localeRepository: LocaleRepository
) {

    operator fun invoke(): Single<List<Citizenship>> =
        citizenshipRepository.getAvailableCitizenships(localeRepository.getCurrentLanguage())
            .map { citizenships -> citizenships.sortedBy { it.name } }
}
