package cyvatix.common.remoteconfig.flagr.cache

import cyvatix.common.flagr.domain.model.Variant
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps variants in memory for the life of the process.
 */
class RuntimeCache : FlagrCache {

    private val variants = ConcurrentHashMap<String, Variant>()

    override fun get(key: String): Variant? = variants[key]

    override fun putAll(variants: Map<String, Variant>) {
        this.variants.putAll(variants)
    }
}
