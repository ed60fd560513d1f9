package cyvatix.feature.citizenship.domain.usecase

import cyvatix.feature.citizenship.domain.repository.CitizenshipInfoRepository

/**
 * Marks the citizenship info screen as seen; the caller goes through [citizenshipInfoRepository].
 */
class SetCitizenshipInfoShownUseCase(val citizenshipInfoRepository: CitizenshipInfoRepository)
