/*
 * Use case that removes one hand-set flag by key, passing the key straight to the repository.
 */
package cyvatix.common.flagr.settings.domain.usecase

import cyvatix.common.flagr.settings.domain.entity.FlagKey
import cyvatix.common.flagr.settings.domain.repository.FlagsRepository

class RemoveFlag(private val flagsRepository: FlagsRepository) {

    operator fun invoke(key: FlagKey) {
        flagsRepository.removeFlag(key)
    }
}
