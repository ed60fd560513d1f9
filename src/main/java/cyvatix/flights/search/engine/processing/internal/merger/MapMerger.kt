package cyvatix.flights.search.engine.processing.internal.merger

import cyvatix.flights.search.engine.model.result.diff.CollectionDiff
import cyvatix.flights.search.engine.processing.internal.model.diff.MutableCollectionDiff

/**
 * Merges [source] into receiver(destination) map, but overrides only entries with keys which aren't set into [this] map yet.
 *
 * @return Set of added keys, if [computeDiff], or null.
 */
internal fun <K : Any, V> MutableMap<K, V>.mergeWith(
    source: Map<K, V>,
    computeDiff: Boolean,
): CollectionDiff<K>? {
    // Stays null until a key is added, so an empty diff is never returned.
    var diff: MutableCollectionDiff<K>? = null

    for ((key, value) in source) {
        // A key whose value is null counts as unset and is overwritten. Existing non-null values
        // are never replaced.
        if (this[key] == null) {
            if (computeDiff) {
                if (diff == null) {
                    diff = MutableCollectionDiff()
                }
                diff.add(key)
            }
            this[key] = value
        }
    }

    return diff
}
