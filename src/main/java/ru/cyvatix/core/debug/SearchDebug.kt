package ru.cyvatix.core.debug

import ru.cyvatix.core.search.`object`.SearchData

/**
 * Collects, for the developer settings, how each gate answered the last search.
 */
class SearchDebug private constructor() {

    private val gates = LinkedHashMap<String, GateDebugInfo>()

    /**
     * The gates of the last search in the order they first answered.
     */
    val metaData: List<GateDebugInfo>
        @Synchronized get() = ArrayList(gates.values)

    @Synchronized
    fun clearDebugStats() {
        gates.clear()
    }

    /**
     * Takes the gate answers of a chunk of results; a later answer of a gate replaces the earlier.
     */
    @Synchronized
    fun addDebugStats(searchData: SearchData) {
        searchData.gatesMeta.forEach { info ->
            if (info.label.isEmpty()) {
                info.label = searchData.gatesInfo[info.id]?.label.orEmpty()
            }
            gates[info.id] = info
        }
    }

    @Synchronized
    fun isContainsSearchMetaInf(): Boolean = gates.isNotEmpty()

    companion object {
        private val INSTANCE = SearchDebug()

        @JvmStatic
        fun getInstance(): SearchDebug = INSTANCE
    }
}
