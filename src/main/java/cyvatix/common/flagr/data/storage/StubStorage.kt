package cyvatix.common.flagr.data.storage

import cyvatix.common.flagr.domain.model.Variant
import cyvatix.common.flagr.domain.storage.FlagrStorage

/**
 * The storage of release builds, where flags cannot be set by hand: it keeps nothing.
 */
object StubStorage : FlagrStorage {

    override fun set(key: String, value: Variant) = Unit

    override fun get(key: String): Variant? = null

    override fun remove(key: String) = Unit

    override fun getAll(): Set<Variant> = emptySet()

    override fun clear() = Unit
}
