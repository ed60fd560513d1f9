package cyvatix.flights.search.engine.model.result.diff

/**
 * Common type of every change record produced while merging search results.
 */
interface Diff
