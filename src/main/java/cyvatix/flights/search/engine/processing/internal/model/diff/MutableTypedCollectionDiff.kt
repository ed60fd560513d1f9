/*
 * Typed diff map that forwards all MutableMap calls to diffs; the default LinkedHashMap keeps
 * insertion order, and each item maps to one DiffType.
 */
package cyvatix.flights.search.engine.processing.internal.model.diff

import cyvatix.flights.search.engine.model.result.diff.Diff
import cyvatix.flights.search.engine.model.result.diff.TypedCollectionDiff
import cyvatix.flights.search.engine.model.result.diff.TypedCollectionDiff.DiffType

internal class MutableTypedCollectionDiff<T : Any, D : Diff>(
    val diffs: MutableMap<T, DiffType<D>> = LinkedHashMap()
) : TypedCollectionDiff<T, D>,
    MutableMap<T, DiffType<D>> by diffs
