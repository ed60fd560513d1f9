package cyvatix.flights.search.engine.model.result.diff

/**
 * Keys or items added to (or removed from) a collection by one merge.
 */
interface CollectionDiff<T : Any> : Collection<T>
