package cyvatix.library.collections

/**
 * A map that keeps at most [maxSize] entries: adding one more drops the oldest.
 */
class MaxSizeLinkedHashMap<K, V>(private val maxSize: Int) : LinkedHashMap<K, V>() {

    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxSize
}
