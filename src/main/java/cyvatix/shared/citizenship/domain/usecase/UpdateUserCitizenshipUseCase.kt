package cyvatix.shared.citizenship.domain.usecase

import cyvatix.shared.citizenship.domain.repository.CitizenshipRepository

/**
 * Stores the user's citizenship; the caller goes through [citizenshipRepository].
 */
class UpdateUserCitizenshipUseCase(val citizenshipRepository: CitizenshipRepository)
