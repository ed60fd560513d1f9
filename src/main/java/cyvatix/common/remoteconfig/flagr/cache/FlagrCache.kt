package cyvatix.common.remoteconfig.flagr.cache

import cyvatix.common.flagr.domain.model.Variant

/**
 * Flag variants by flag key.
 */
interface FlagrCache {

    operator fun get(key: String): Variant?

    fun putAll(variants: Map<String, Variant>)
}
