package cyvatix.common.flagr.settings.domain.usecase

import cyvatix.common.flagr.settings.domain.entity.Flag
import cyvatix.common.flagr.settings.domain.repository.FlagsRepository

/**
 * The flags set by hand, ordered by key.
 */
class GetSortedFlagrFlags(private val flagsRepository: FlagsRepository) {

    operator fun invoke(): List<Flag> = flagsRepository.getFlags().sortedWith(FlagKeyComparator())
}
