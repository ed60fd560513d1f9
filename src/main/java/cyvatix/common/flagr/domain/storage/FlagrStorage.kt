package cyvatix.common.flagr.domain.storage

import cyvatix.common.flagr.domain.model.Variant

/**
 * Variants set by hand (in developer settings) by flag key; they win over the fetched ones.
 */
interface FlagrStorage {

    fun set(key: String, value: Variant)

    fun get(key: String): Variant?

    fun remove(key: String)

    fun getAll(): Set<Variant>

    fun clear()
}
