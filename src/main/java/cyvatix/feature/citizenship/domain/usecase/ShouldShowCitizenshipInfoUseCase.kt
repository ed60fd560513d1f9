package cyvatix.feature.citizenship.domain.usecase

import cyvatix.feature.citizenship.domain.repository.CitizenshipInfoRepository
import cyvatix.shared.citizenship.domain.repository.CitizenshipRepository

/**
 * What decides whether the citizenship info screen is shown: the user's citizenship and whether
 * the screen was seen already. The caller reads both repositories.
 */
class ShouldShowCitizenshipInfoUseCase(
    val citizenshipRepository: CitizenshipRepository,
    val citizenshipInfoRepository: CitizenshipInfoRepository
)
