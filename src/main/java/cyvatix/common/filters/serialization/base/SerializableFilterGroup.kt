/*
 * Stores a group's snapshot as a map from each child's tag to that child's own snapshot. Only
 * available children that implement SerializableFilter take part.
 */
package cyvatix.common.filters.serialization.base

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.base.FilterGroup

abstract class SerializableFilterGroup<T, F : Filter<T>> : FilterGroup<T, F>(), SerializableFilter<T, Map<String, Any>> {

    @Suppress("UNCHECKED_CAST")
    fun serializableFilters() =
        availableFilters().filterIsInstance<SerializableFilter<*, *>>() as List<SerializableFilter<T, Any>>

    /**
     * True if at least one entry has a matching tag whose child accepts it; unknown tags are
     * ignored.
     */
    override fun canBeRestoredFromSnapshot(snapshot: Map<String, Any>): Boolean {
        val filters = serializableFilters().associateBy { it.tag }

        return snapshot.any { (tag, filterSnapshot) ->
            filters[tag]?.canBeRestoredFromSnapshot(filterSnapshot) == true
        }
    }

    override fun restoreStateFromSnapshot(snapshot: Map<String, Any>) {
        // When tags repeat, associateBy keeps the last child with that tag.
        val filters = serializableFilters().associateBy { it.tag }
        snapshot.forEach { (tag, filterSnapshot) ->
            filters[tag]
                ?.takeIf { it.canBeRestoredFromSnapshot(filterSnapshot) }
                ?.restoreStateFromSnapshot(filterSnapshot)
        }
    }

    /**
     * Only enabled children are saved, so restoring leaves the others untouched.
     */
    override fun takeSnapshot(): Map<String, Any> =
        serializableFilters()
            .asSequence()
            .filter { it.isEnabled }
            .associate { it.tag to it.takeSnapshot() }
}
