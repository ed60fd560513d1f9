package cyvatix.flights.search.engine.model.result.diff

/**
 * Per-key changes of a keyed collection: each key was either added or changed in a described way.
 */
interface TypedCollectionDiff<T : Any, D : Diff> : Map<T, TypedCollectionDiff.DiffType<D>> {

    sealed class DiffType<D : Diff> {
        class Added<D : Diff> : DiffType<D>()
        class Changed<D : Diff>(val diff: D) : DiffType<D>()
    }
}
