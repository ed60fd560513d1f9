/*
 * Maps the developer-settings flag entities onto variants in the shared flag storage and back,
 * storing each flag under its flag key.
 */
package cyvatix.common.flagr.settings.data.repository

import cyvatix.common.flagr.domain.model.Variant
import cyvatix.common.flagr.domain.storage.FlagrStorage
import cyvatix.common.flagr.settings.domain.entity.Flag
import cyvatix.common.flagr.settings.domain.entity.FlagKey
import cyvatix.common.flagr.settings.domain.entity.VariantKey
import cyvatix.common.flagr.settings.domain.repository.FlagsRepository

/**
 * Keeps the flags as variants in [flagrStorage], where the flag requests find them.
 */
class FlagsRepositoryImpl(private val flagrStorage: FlagrStorage) : FlagsRepository {

    /**
     * Rebuilds each flag from a stored variant: the variant's flagKey becomes the flag key and its
     * key becomes the variant key.
     */
    override fun getFlags(): List<Flag> =
        flagrStorage.getAll().map { Flag(FlagKey(it.flagKey), VariantKey(it.key), it.attachment) }

    override fun setFlag(flag: Flag) {
        // The flag key is both the storage key and the variant's flagKey, so getFlags reads back
        // the same key.
        flagrStorage.set(flag.key.value, Variant(flag.key.value, flag.variantKey.value, flag.attachment))
    }

    override fun removeFlag(key: FlagKey) {
        flagrStorage.remove(key.value)
    }

    override fun clear() {
        flagrStorage.clear()
    }
}
