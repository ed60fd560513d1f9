package cyvatix.common.flagr.settings.domain.usecase

import cyvatix.common.flagr.settings.domain.repository.FlagsRepository

/**
 * Stores an edited flag; the caller goes through [flagsRepository].
 */
class UpdateFlag(val flagsRepository: FlagsRepository)
