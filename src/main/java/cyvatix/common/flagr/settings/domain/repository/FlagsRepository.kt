package cyvatix.common.flagr.settings.domain.repository

import cyvatix.common.flagr.settings.domain.entity.Flag
import cyvatix.common.flagr.settings.domain.entity.FlagKey

/**
 * The flags set by hand in developer settings.
 */
interface FlagsRepository {

    fun getFlags(): List<Flag>

    /**
     * Adds the flag, or replaces the one with the same key.
     */
    fun setFlag(flag: Flag)

    fun removeFlag(key: FlagKey)

    fun clear()
}
