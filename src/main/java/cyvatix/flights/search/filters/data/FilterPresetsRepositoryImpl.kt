/*
 * Keeps filter presets in a concurrent map that every caller shares; add overwrites the value
 * already stored under the same key.
 */
package cyvatix.flights.search.filters.data

import java.util.concurrent.ConcurrentHashMap

class FilterPresetsRepositoryImpl : FilterPresetsRepository {

    private val presets = ConcurrentHashMap<String, String>()

    /**
     * A copy, so later changes do not reach the caller's map.
     */
    override fun getAll(): Map<String, String> = HashMap(presets)

    override fun add(key: String, value: String) {
        presets[key] = value
    }

    override fun clear() {
        presets.clear()
    }

    /**
     * The parameter has the same name as the field, so the field is reached through this.presets.
     */
    override fun clearAndAddAll(presets: Map<String, String>) {
        this.presets.clear()
        this.presets.putAll(presets)
    }
}
