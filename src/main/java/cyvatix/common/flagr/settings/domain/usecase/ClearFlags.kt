package cyvatix.common.flagr.settings.domain.usecase

import cyvatix.common.flagr.settings.domain.repository.FlagsRepository

/**
 * Removes every flag set by hand; the caller goes through [flagsRepository].
 */
class ClearFlags(val flagsRepository: FlagsRepository)
