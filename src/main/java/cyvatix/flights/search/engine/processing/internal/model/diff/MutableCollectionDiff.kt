/*
 * Collection diff that forwards all MutableCollection calls to the diffs list it wraps.
 */
package cyvatix.flights.search.engine.processing.internal.model.diff

import cyvatix.flights.search.engine.model.result.diff.CollectionDiff

internal class MutableCollectionDiff<T : Any>(
    val diffs: MutableList<T> = ArrayList()
) : CollectionDiff<T>, MutableCollection<T> by diffs
